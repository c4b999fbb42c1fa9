/*
 * Saves a fetched UssdData into the notification service's local database through insertUssd, once
 * for each reply that carries a body.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that saves a fetched UssdData into the notification service's local database.
 */
public class UssdDataNotifyCallback implements Callback<UssdData> {
    /**
     * The notification service holding the localDatabase being written; it is fixed in the
     * constructor.
     */
    public final NotificationService notificationService;

    public UssdDataNotifyCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }


    @Override
    public void onResponse(Call<UssdData> call, Response<UssdData> response) {
        UssdData data = response.body();
        // The insert is skipped for a null body, which Retrofit returns on non-2xx replies.
        if (data != null) {
            notificationService.localDatabase.insertUssd(data);
        }
    }

    @Override
    public void onFailure(Call<UssdData> call, Throwable t) {

    }
}
