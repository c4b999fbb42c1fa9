package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceCategoryList;

// Callback receiving daqiqa categories
public class DaqiqaCategoryCallback implements d_2<ServiceCategoryList> {


    public final SplashActivity activity;

    public DaqiqaCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores daqiqa category rows, then sends the next request with DaqiqaCallback. A false
     * response.a() ends the chain without reporting.
     */
    @Override
    public void a(b_2<ServiceCategoryList> call, d0<ServiceCategoryList> response) {
        if (response.a()) {
            // save daqiqa categories data
            ServiceCategoryList daqiqaCategoryList = response.b;
            // A null list skips storing, but the next request is still sent; each item is inserted
            // separately.
            if (daqiqaCategoryList != null) {
                for (ServiceData serviceData : daqiqaCategoryList.getList()) {
                    activity.dbHelper.insertDaqiqaCategory(serviceData);
                }
            }
            // Daqiqa data loading and api request
            activity.apiService.getDaqiqaCategories(activity.token).a(new DaqiqaCallback(activity));
        }
    }

    @Override
    public void a(b_2<ServiceCategoryList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "daqiqa category");
    }
}
