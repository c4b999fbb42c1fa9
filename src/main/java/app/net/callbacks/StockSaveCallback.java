/*
 * Inserts a fetched StockData into the NotificationService's local database through insertStock
 * when the Retrofit response carries a body; the refresh counterpart calls updateStock instead. A
 * null body or a failed call stores nothing.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussdnewkoduzbekistan.models.StockData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

public class StockSaveCallback implements Callback<StockData> {

    public final NotificationService notificationService;

    public StockSaveCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<StockData> call, Response<StockData> response) {
        if (response.body() != null)
            notificationService.localDatabase.insertStock(response.body());
    }

    @Override
    public void onFailure(Call<StockData> call, Throwable t) {

    }
}
