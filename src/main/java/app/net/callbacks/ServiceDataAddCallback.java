package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that passes a fetched ServiceData to the notification service's local database via
 * insertServiceCategory.
 */
public class ServiceDataAddCallback implements Callback<ServiceData> {
    public final NotificationService notificationService;

    public ServiceDataAddCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }


    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        ServiceData data = response.body();
        // Non-2xx or empty replies yield a null body, so the local database is not touched.
        if (data != null) {
            notificationService.localDatabase.insertServiceCategory(data);
        }
    }

    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
