package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceCategoryList;

// Callback receiving sms categories
public class SmsCategoryCallback implements d_2<ServiceCategoryList> {


    public final SplashActivity activity;

    public SmsCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores SMS category rows, then sends the next request with SmsCallback. A false response.a()
     * ends the chain without calling reportError.
     */
    @Override
    public void a(b_2<ServiceCategoryList> call, d0<ServiceCategoryList> response) {
        if (response.a()) {
            // save sms categories data
            ServiceCategoryList serviceCategoryList = response.b;
            // A null list skips storing, but the next request is still sent; each item is inserted
            // separately.
            if (serviceCategoryList != null) {
                for (ServiceData serviceData : serviceCategoryList.getList()) {
                    activity.dbHelper.insertSmsCategory(serviceData);
                }
            }
            // Sms data loading and api request
            activity.apiService.getSmsCategories(activity.token).a(new SmsCallback(activity));
        }
    }

    @Override
    public void a(b_2<ServiceCategoryList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "sms category");
    }
}
