package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;
import uz.pdp.ussdnewkoduzbekistan.models.api.UssdDataList;

// Callback receiving ussd list data
public class UssdCallback implements Callback<UssdDataList> {

    public final SplashActivity activity;

    public UssdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores USSD rows, then sends the next request with TariffCallback. A false response.isSuccessful()
     * stops the chain through reportError.
     */
    @Override
    public void onResponse(Call<UssdDataList> call, Response<UssdDataList> response) {
        if (response.isSuccessful()) {
//            save ussd data
            UssdDataList ussdDataList = response.body();
            // A null list skips storing, but the next request is still sent.
            if (ussdDataList != null) {
                for (UssdData ussdData : ussdDataList.getList()) {
                    activity.dbHelper.insertUssd(ussdData);
                }
            }
            // Tariff data loading and api request
            activity.apiService.getTarifs(activity.token).enqueue(new TariffCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "ussd");
        }
    }

    @Override
    public void onFailure(Call<UssdDataList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "ussd");
    }
}
