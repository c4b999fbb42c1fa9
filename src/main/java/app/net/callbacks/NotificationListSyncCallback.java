/*
 * Drives the check service's sync. Each entry of a fetched notification list is passed to
 * handleNotification. A database-versions request is then sent with the stored auth token, and
 * DatabaseVersionCheckCallback stores the first version from its reply.
 */
package app.net.callbacks;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.prefs.AppPrefs;
import uz.pdp.ussdnewkoduzbekistan.models.Notification;
import uz.pdp.ussdnewkoduzbekistan.models.api.NotificationList;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

public class NotificationListSyncCallback implements Callback<NotificationList> {
    public final CheckDbService checkDbService;

    public NotificationListSyncCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
        NotificationList list = response.body();
        if (list != null) {
            List<Notification> notificationList = list.getList();
            for (Notification notification : notificationList) {
                // Each entry's type, its table id as text and its table name are handled in list
                // order.
                checkDbService.handleNotification( notification.getType(),
                        String.valueOf(notification.getTableId()), notification.getTableName());
            }
            // The auth token is read from AppPrefs through the service's context just before the
            // request is made.
            AppPrefs appPrefs = AppPrefs.getInstance(checkDbService.context);
            String token = appPrefs.getAuthToken();
            // The request is enqueued only after the loop has passed on every entry. A null list
            // body sends no version request at all.
            checkDbService.api.getDatabaseVersions(token).enqueue(new DatabaseVersionCheckCallback(checkDbService));
        }
    }

    @Override
    public void onFailure(Call<NotificationList> call, Throwable t) {

    }
}
