package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that passes a fetched ServicePagerData to the local database's updateService.
 */
public class ServicePagerReplaceCallback implements Callback<ServicePagerData> {
    public final CheckDbService checkDbService;

    public ServicePagerReplaceCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        ServicePagerData data = response.body();
        // A null body, as given for non-2xx or empty replies, skips the update.
        if (data != null) {
            checkDbService.localDatabase.updateService(data);
        }
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
