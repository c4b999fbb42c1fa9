package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that passes a fetched ServiceData to the notification service's local database via
 * updateSmsCategory.
 */
public class ServiceDataSyncCallback implements Callback<ServiceData> {
    public final NotificationService notificationService;

    public ServiceDataSyncCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }


    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        ServiceData data = response.body();
        // Retrofit yields a null body for non-2xx or empty replies, and then nothing is updated.
        if (data != null) {
            notificationService.localDatabase.updateSmsCategory(data);
        }
    }

    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
