/*
 * Adds a fetched ServiceData to the check service's local database through insertServiceCategory,
 * once for each reply that carries a body.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that inserts a fetched ServiceData through the check service's local database.
 */
public class ServiceDataInsertCallback implements Callback<ServiceData> {
    /**
     * The service whose localDatabase receives the insert; it is assigned once at construction.
     */
    public final CheckDbService checkDbService;

    public ServiceDataInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        ServiceData data = response.body();
        // A null body, as for a non-2xx reply, means nothing is inserted.
        if (data != null) {
            checkDbService.localDatabase.insertServiceCategory(data);
        }
    }

    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
