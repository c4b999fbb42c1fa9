package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;
import uz.pdp.ussdnewkoduzbekistan.models.api.UssdDataList;

// Callback receiving ussd list data
public class UssdCallback implements d_2<UssdDataList> {

    public final SplashActivity activity;

    public UssdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores USSD rows, then sends the next request with TariffCallback. A false response.a()
     * stops the chain without reporting.
     */
    @Override
    public void a(b_2<UssdDataList> call, d0<UssdDataList> response) {
        if (response.a()) {
//            save ussd data
            UssdDataList ussdDataList = response.b;
            // A null list skips storing, but the next request is still sent.
            if (ussdDataList != null) {
                for (UssdData ussdData : ussdDataList.getList()) {
                    activity.dbHelper.insertUssd(ussdData);
                }
            }
            // Tariff data loading and api request
            activity.apiService.getUssd(activity.token).a(new TariffCallback(activity));
        }
    }

    @Override
    public void a(b_2<UssdDataList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "ussd");
    }
}
