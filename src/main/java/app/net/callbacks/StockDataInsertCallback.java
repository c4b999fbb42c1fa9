/*
 * Inserts a fetched StockData into the check service's local database through insertStock, once
 * for each reply that carries a body.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.StockData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that inserts a fetched StockData through the check service's local database.
 */
public class StockDataInsertCallback implements Callback<StockData> {
    /**
     * The service whose localDatabase is written; it is assigned in the constructor.
     */
    public final CheckDbService checkDbService;

    public StockDataInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<StockData> call, Response<StockData> response) {
        StockData data = response.body();
        // A null body, as for a non-2xx reply, means no insert takes place.
        if (data != null) {
            checkDbService.localDatabase.insertStock(data);
        }
    }

    @Override
    public void onFailure(Call<StockData> call, Throwable t) {
    }
}
