/*
 * Inserts a fetched ServicePagerData into the check service's local database through insertSms,
 * once for each reply that carries a body.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that inserts a fetched ServicePagerData through the check service's local database.
 */
public class ServicePagerInsertCallback implements Callback<ServicePagerData> {
    /**
     * The check service whose localDatabase receives the rows; it is set once at construction.
     */
    public final CheckDbService checkDbService;

    public ServicePagerInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        ServicePagerData data = response.body();
        // The insert runs only for a non-null body. A non-2xx reply yields null, so the database
        // is left as it was.
        if (data != null) {
            checkDbService.localDatabase.insertSms(data);
        }
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
