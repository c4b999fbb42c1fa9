package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that passes a fetched ServiceData to the notification service's local database via
 * insertSmsCategory.
 */
public class SmsCategoryNotifyCallback implements Callback<ServiceData> {
    public final NotificationService notificationService;

    public SmsCategoryNotifyCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }


    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        ServiceData data = response.body();
        // Non-2xx or empty replies give a null body, so the local database is left unchanged.
        if (data != null) {
            notificationService.localDatabase.insertSmsCategory(data);
        }
    }

    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
