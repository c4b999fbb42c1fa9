package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that hands a fetched ServiceData to the notification service's local database via
 * updateNetworkCategory.
 */
public class ServiceDataNotifyCallback implements Callback<ServiceData> {
    public final NotificationService notificationService;

    public ServiceDataNotifyCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        ServiceData data = response.body();
        // Non-2xx or empty replies yield a null body and leave the local database unchanged.
        if (data != null) {
            notificationService.localDatabase.updateNetworkCategory(data);
        }
    }

    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
