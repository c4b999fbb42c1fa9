package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that passes a fetched ServicePagerData to the notification service's local database via
 * insertSms.
 */
public class ServicePagerAddCallback implements Callback<ServicePagerData> {
    public final NotificationService notificationService;

    public ServicePagerAddCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }


    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        ServicePagerData data = response.body();
        // A null body, as Retrofit gives for non-2xx or empty replies, leaves the local database untouched.
        if (data != null) {
            notificationService.localDatabase.insertSms(data);
        }
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
