package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.StockData;
import uz.pdp.ussdnewkoduzbekistan.models.api.StockDataList;

// Callback receiving stock data
public class StockCallback implements Callback<StockDataList> {

    public final SplashActivity activity;

    public StockCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stock step of the splash sync chain. It runs after SmsCallback and hands off to
     * DatabaseVersionCallback, the final step.
     */
    @Override
    public void onResponse(Call<StockDataList> call, Response<StockDataList> response) {
        // If response.isSuccessful() is false, the error is reported and the chain ends here.
        if (response.isSuccessful()) {
            StockDataList stockDataList = response.body();
            // A null response.body() skips storing, but the next request is still sent.
            if (stockDataList != null) {
                for (StockData stockData : stockDataList.getList()) {
                    activity.dbHelper.insertStock(stockData);
                }
            }
            // Database version data loading and api request
            activity.apiService
                    .getDatabaseVersions(activity.token)
                    .enqueue(new DatabaseVersionCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "stock");
        }
    }

    @Override
    public void onFailure(Call<StockDataList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "stock");
    }
}
