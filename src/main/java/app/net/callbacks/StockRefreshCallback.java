/*
 * Updates stored stock data from the server: a response with a non-null body goes to updateStock
 * on the NotificationService's local database, where StockSaveCallback calls insertStock instead.
 * A null body, as from a non-2xx status, or a failure changes nothing.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussdnewkoduzbekistan.models.StockData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

public class StockRefreshCallback implements Callback<StockData> {

    public final NotificationService notificationService;

    public StockRefreshCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<StockData> call, Response<StockData> response) {
        if (response.body() != null)
            notificationService.localDatabase.updateStock(response.body());
    }

    @Override
    public void onFailure(Call<StockData> call, Throwable t) {

    }
}
