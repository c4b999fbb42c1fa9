/*
 * Saves a fetched TarifData into the notification service's local database through insertTarif,
 * once for each reply that carries a body.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that saves a fetched TarifData into the notification service's local database.
 */
public class TarifDataNotifyCallback implements Callback<TarifData> {
    /**
     * The notification service whose localDatabase receives the row; it is set once in the
     * constructor.
     */
    public final NotificationService notificationService;

    public TarifDataNotifyCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<TarifData> call, Response<TarifData> response) {
        TarifData data = response.body();
        // A null body, which Retrofit gives for non-2xx replies, leaves the local database
        // unchanged.
        if (data != null) {
            notificationService.localDatabase.insertTarif(data);
        }
    }

    @Override
    public void onFailure(Call<TarifData> call, Throwable t) {

    }
}
