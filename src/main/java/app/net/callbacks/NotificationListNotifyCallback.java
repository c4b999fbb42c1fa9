/*
 * Processes a fetched list of change notifications. Each entry's type, table id and table name go
 * to the notification service's handleEvent. After the whole list is handled, the service's
 * checkVersion runs once.
 */
package app.net.callbacks;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.Notification;
import uz.pdp.ussdnewkoduzbekistan.models.api.NotificationList;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

public class NotificationListNotifyCallback implements Callback<NotificationList> {
    public final NotificationService notificationService;

    public NotificationListNotifyCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
        NotificationList list = response.body();
        if (list != null) {
            List<Notification> notificationList = list.getList();
            // Entries are dispatched in list order. The table id is turned into text with
            // String.valueOf, so an id of 42 is passed as "42".
            for (Notification notification : notificationList) {
                notificationService.handleEvent( notification.getType(),
                            String.valueOf(notification.getTableId()), notification.getTableName());
            }
            // The version check comes after the loop, so it starts only once every entry has been
            // dispatched. A null body skips both the loop and the check.
            notificationService.checkVersion();
        }
    }

    @Override
    public void onFailure(Call<NotificationList> call, Throwable t) {

    }
}
