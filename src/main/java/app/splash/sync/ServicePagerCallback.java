package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceList;

// Callback receiving services data
public class ServicePagerCallback implements d_2<ServiceList> {


    public final SplashActivity activity;

    public ServicePagerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores service rows, then sends the next request with ContactCallback. A false response.a()
     * stops the chain without calling reportError.
     */
    @Override
    public void a(b_2<ServiceList> call, d0<ServiceList> response) {
        if (response.a()) {
//            save service data
            ServiceList serviceList = response.b;
            // A null or empty list stores nothing, and the chain still continues.
            if (serviceList != null) {
                for (ServicePagerData pagerData : serviceList.getList()) {
                    activity.dbHelper.insertService(pagerData);
                }
            }
            // contact data loading and api request
            activity.apiService.getServices(activity.token).a(new ContactCallback(activity));
        }
    }

    @Override
    public void a(b_2<ServiceList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "service");
    }
}
