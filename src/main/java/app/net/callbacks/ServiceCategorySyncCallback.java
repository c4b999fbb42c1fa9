package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that passes a fetched ServiceData to the notification service's local database via
 * updateServiceCategory.
 */
public class ServiceCategorySyncCallback implements Callback<ServiceData> {
    public final NotificationService notificationService;

    public ServiceCategorySyncCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }


    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        ServiceData data = response.body();
        // A null body, from a non-2xx or empty reply, leaves the local database unchanged.
        if (data != null) {
            notificationService.localDatabase.updateServiceCategory(data);
        }
    }

    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
