package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceList;

// Callback receiving sms data
public class SmsCallback implements d_2<ServiceList> {


    public final SplashActivity activity;

    public SmsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores SMS rows, then sends the next request with StockCallback, which leads to the final
     * version step.
     */
    @Override
    public void a(b_2<ServiceList> call, d0<ServiceList> response) {
        if (response.a()) {
            // save sms data
            ServiceList smsList = response.b;
            // A null or empty list stores nothing, and the chain still continues.
            if (smsList != null) {
                for (ServicePagerData smsData : smsList.getList()) {
                    activity.dbHelper.insertSms(smsData);
                }
            }
            // Stock data loading and api request
            activity.apiService.getSms(activity.token).a(new StockCallback(activity));
        }
    }

    @Override
    public void a(b_2<ServiceList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "sms");
    }
}
