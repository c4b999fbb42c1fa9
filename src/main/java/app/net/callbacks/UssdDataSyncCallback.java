/*
 * Overwrites a stored USSD entry in the notification service's local database with the fetched
 * UssdData, through updateUssd.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that passes a fetched UssdData to the notification service's local database via
 * updateUssd.
 */
public class UssdDataSyncCallback implements Callback<UssdData> {
    /**
     * The service whose localDatabase receives the update; it is set once at construction.
     */
    public final NotificationService notificationService;

    public UssdDataSyncCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<UssdData> call, Response<UssdData> response) {
        UssdData data = response.body();
        // A null body, as for a non-2xx reply, means the stored entry stays as it was.
        if (data != null) {
            notificationService.localDatabase.updateUssd(data);
        }
    }

    @Override
    public void onFailure(Call<UssdData> call, Throwable t) {

    }
}
