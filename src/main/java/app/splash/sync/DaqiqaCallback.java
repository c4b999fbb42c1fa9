package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceList;

// Callback receiving daqiqa data
public class DaqiqaCallback implements d_2<ServiceList> {


    public final SplashActivity activity;

    public DaqiqaCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores daqiqa rows, then sends the next request with SmsCategoryCallback. A false
     * response.a() stops the chain with no report.
     */
    @Override
    public void a(b_2<ServiceList> call, d0<ServiceList> response) {
        if (response.a()) {
            // save daqiqa data
            ServiceList daqiqaList = response.b;
            // A null or empty list stores nothing, and the chain still continues.
            if (daqiqaList != null) {
                for (ServicePagerData daqiqaData : daqiqaList.getList()) {
                    activity.dbHelper.insertDaqiqa(daqiqaData);
                }
            }
            // Sms category data loading and api request
            activity.apiService.getDaqiqa(activity.token).a(new SmsCategoryCallback(activity));
        }
    }

    @Override
    public void a(b_2<ServiceList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "daqiqa");
    }
}
