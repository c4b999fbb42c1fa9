package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.StockData;
import uz.pdp.ussdnewkoduzbekistan.models.api.StockDataList;

// Callback receiving stock data
public class StockCallback implements d_2<StockDataList> {

    public final SplashActivity activity;

    public StockCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stock step of the splash sync chain. It runs after SmsCallback and hands off to
     * DatabaseVersionCallback, the final step.
     */
    @Override
    public void a(b_2<StockDataList> call, d0<StockDataList> response) {
        // If response.a() is false, the chain ends here without any error report.
        if (response.a()) {
            StockDataList stockDataList = response.b;
            // A null response.b skips storing, but the next request is still sent.
            if (stockDataList != null) {
                for (StockData stockData : stockDataList.getList()) {
                    activity.dbHelper.insertStock(stockData);
                }
            }
            // Database version data loading and api request
            activity.apiService
                    .getStocks(activity.token)
                    .a(new DatabaseVersionCallback(activity));
        }
    }

    @Override
    public void a(b_2<StockDataList> call, Throwable t) {
    }
}
