/*
 * Applies a menu item fetched over the network to the notification service's local database
 * through updateMenu, once for each reply that carries a body.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.api.MenuItem;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that passes a fetched MenuItem to the notification service's local database via
 * updateMenu.
 */
public class MenuItemNotifyCallback implements Callback<MenuItem> {
    /**
     * The service that owns the localDatabase being updated; it is fixed at construction.
     */
    public final NotificationService notificationService;

    public MenuItemNotifyCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<MenuItem> call, Response<MenuItem> response) {
        MenuItem item = response.body();
        // A null body, which Retrofit returns for non-2xx replies, leaves the stored menu
        // unchanged.
        if (item != null) {
            notificationService.localDatabase.updateMenu(item);
        }
    }

    @Override
    public void onFailure(Call<MenuItem> call, Throwable t) {

    }
}
