package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that passes a fetched ServicePagerData to the notification service's local database via
 * insertService.
 */
public class ServiceNotifyCallback implements Callback<ServicePagerData> {
    public final NotificationService notificationService;

    public ServiceNotifyCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        ServicePagerData data = response.body();
        // Non-2xx or empty replies leave the body null and the local database unchanged.
        if (data != null) {
            notificationService.localDatabase.insertService(data);
        }
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
