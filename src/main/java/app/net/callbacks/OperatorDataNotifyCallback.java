/*
 * Applies an operator record fetched over the network to the notification service's local database
 * through updateOperator.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.OperatorData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that saves a fetched OperatorData into the notification service's local database.
 */
public class OperatorDataNotifyCallback implements Callback<OperatorData> {
    /**
     * The service holding the localDatabase that is written; it is set once in the constructor.
     */
    public final NotificationService notificationService;

    public OperatorDataNotifyCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<OperatorData> call, Response<OperatorData> response) {
        OperatorData data = response.body();
        // The write is skipped when Retrofit gives a null body, as it does for non-2xx replies.
        if (data != null) {
            notificationService.localDatabase.updateOperator(data);
        }
    }

    @Override
    public void onFailure(Call<OperatorData> call, Throwable t) {

    }
}
