package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;
import uz.pdp.ussdnewkoduzbekistan.models.api.TarifList;

// Callback receiving tariff data
public class TariffCallback implements d_2<TarifList> {

    public final SplashActivity activity;

    public TariffCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores tariff rows, then sends the next request with NetworkCategoryCallback. A false
     * response.a() stops the chain silently.
     */
    @Override
    public void a(b_2<TarifList> call, d0<TarifList> response) {
        if (response.a()) {
//            save tariff data
            TarifList tarifList = response.b;
            // A null or empty list stores nothing, and the chain still continues.
            if (tarifList != null) {
                for (TarifData tarifData : tarifList.getList()) {
                    activity.dbHelper.insertTarif(tarifData);
                }
            }
            // network category data loading and api calling
            activity.apiService.getTariffs(activity.token).a(new NetworkCategoryCallback(activity));
        }
    }

    @Override
    public void a(b_2<TarifList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "tariff");
    }
}
