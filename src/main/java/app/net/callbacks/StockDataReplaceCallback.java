package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.StockData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that passes a fetched StockData to the local database's updateStock.
 */
public class StockDataReplaceCallback implements Callback<StockData> {
    public final CheckDbService checkDbService;

    public StockDataReplaceCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<StockData> call, Response<StockData> response) {
        StockData data = response.body();
        // A null body, from a non-2xx or empty reply, skips the update.
        if (data != null) {
            checkDbService.localDatabase.updateStock(data);
        }
    }

    @Override
    public void onFailure(Call<StockData> call, Throwable t) {

    }
}
