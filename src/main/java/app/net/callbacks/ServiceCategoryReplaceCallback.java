package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that passes a fetched ServiceData to the local database's updateServiceCategory.
 */
public class ServiceCategoryReplaceCallback implements Callback<ServiceData> {
    public final CheckDbService checkDbService;

    public ServiceCategoryReplaceCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        ServiceData data = response.body();
        // A null body, from a non-2xx or empty reply, updates nothing.
        if (data != null) {
            checkDbService.localDatabase.updateServiceCategory(data);
        }
    }

    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
