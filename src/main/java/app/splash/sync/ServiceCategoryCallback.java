package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceCategoryList;

// Callback receiving services categories
public class ServiceCategoryCallback implements d_2<ServiceCategoryList> {

    public final SplashActivity activity;

    public ServiceCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores service category rows, then sends the next request with ServicePagerCallback. A false
     * response.a() ends the chain with no report.
     */
    @Override
    public void a(b_2<ServiceCategoryList> call, d0<ServiceCategoryList> response) {
        if (response.a()) {
            // save service categories data
            ServiceCategoryList serviceList = response.b;
            // A null list skips storing, but the next request is still sent; each item is inserted
            // separately.
            if (serviceList != null) {
                for (ServiceData pagerData : serviceList.getList()) {
                    activity.dbHelper.insertServiceCategory(pagerData);
                }
            }
            // service pager data loading and api request
            activity.apiService.getServiceCategories(activity.token).a(new ServicePagerCallback(activity));
        }
    }

    @Override
    public void a(b_2<ServiceCategoryList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "service category");
    }
}
