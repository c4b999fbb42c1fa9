/*
 * Handles the SMS step of the splash sync chain: each item of a successful body is stored via
 * insertSms, then the stock request is enqueued with StockCallback.
 */
package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceList;

// Callback receiving sms data
public class SmsCallback implements Callback<ServiceList> {


    public final SplashActivity activity;

    public SmsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServiceList> call, Response<ServiceList> response) {
        if (response.isSuccessful()) {
            // save sms data
            ServiceList smsList = response.body();
            // A null body skips storing, but the stock request is still sent.
            if (smsList != null) {
                for (ServicePagerData smsData : smsList.getList()) {
                    activity.dbHelper.insertSms(smsData);
                }
            }
            // Stock data loading and api request
            activity.apiService.getStocks(activity.token).enqueue(new StockCallback(activity));
        } else {
            // A non-success status wraps response.message() in a Throwable so it takes the same
            // reportError path as a network failure in onFailure; the chain stops here.
            SplashActivity.reportError(activity, new Throwable(response.message()), "sms");
        }
    }

    @Override
    public void onFailure(Call<ServiceList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "sms");
    }
}
