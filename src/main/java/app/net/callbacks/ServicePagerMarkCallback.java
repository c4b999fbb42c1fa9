package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that passes a fetched ServicePagerData to the notification service's local database via
 * updateSms.
 */
public class ServicePagerMarkCallback implements Callback<ServicePagerData> {
    public final NotificationService notificationService;

    public ServicePagerMarkCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }


    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        ServicePagerData data = response.body();
        // Non-2xx or empty replies yield a null body, and then nothing is updated.
        if (data != null) {
            notificationService.localDatabase.updateSms(data);
        }
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
