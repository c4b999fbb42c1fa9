package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that applies a fetched ServicePagerData through the local database's
 * insertService.
 */
public class ServiceInsertCallback implements Callback<ServicePagerData> {
    public final CheckDbService checkDbService;

    public ServiceInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        ServicePagerData data = response.body();
        // A null body, as Retrofit gives for non-2xx or empty replies, skips the insert.
        if (data != null) {
            checkDbService.localDatabase.insertService(data);
        }
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
