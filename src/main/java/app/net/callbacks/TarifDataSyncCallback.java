package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that passes a fetched TarifData to the notification service's local database via
 * updateTarif.
 */
public class TarifDataSyncCallback implements Callback<TarifData> {
    public final NotificationService notificationService;

    public TarifDataSyncCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<TarifData> call, Response<TarifData> response) {
        TarifData data = response.body();
        // Non-2xx or empty replies give a null body, and the local database is not updated.
        if (data != null) {
            notificationService.localDatabase.updateTarif(data);
        }
    }

    @Override
    public void onFailure(Call<TarifData> call, Throwable t) {

    }
}
