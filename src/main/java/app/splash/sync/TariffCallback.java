package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;
import uz.pdp.ussdnewkoduzbekistan.models.api.TarifList;

// Callback receiving tariff data
public class TariffCallback implements Callback<TarifList> {

    public final SplashActivity activity;

    public TariffCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores tariff rows, then sends the next request with NetworkCategoryCallback. A false
     * response.isSuccessful() reports the error and ends the chain.
     */
    @Override
    public void onResponse(Call<TarifList> call, Response<TarifList> response) {
        if (response.isSuccessful()) {
//            save tariff data
            TarifList tarifList = response.body();
            // A null or empty list stores nothing, and the chain still continues.
            if (tarifList != null) {
                for (TarifData tarifData : tarifList.getList()) {
                    activity.dbHelper.insertTarif(tarifData);
                }
            }
            // network category data loading and api calling
            activity.apiService.getNetworkCategories(activity.token).enqueue(new NetworkCategoryCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "tariff");
        }
    }

    @Override
    public void onFailure(Call<TarifList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "tariff");
    }
}
