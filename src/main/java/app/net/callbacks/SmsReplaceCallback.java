package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that passes a fetched ServicePagerData to the local database's updateSms.
 */
public class SmsReplaceCallback implements Callback<ServicePagerData> {
    public final CheckDbService checkDbService;

    public SmsReplaceCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        ServicePagerData data = response.body();
        // A null body, from a non-2xx or empty reply, updates nothing.
        if (data != null) {
            checkDbService.localDatabase.updateSms(data);
        }
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
