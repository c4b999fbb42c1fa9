package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceCategoryList;

// Callback receiving services categories
public class ServiceCategoryCallback implements Callback<ServiceCategoryList> {

    public final SplashActivity activity;

    public ServiceCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores service category rows, then sends the next request with ServicePagerCallback. A false
     * response.isSuccessful() reports the error and ends the chain.
     */
    @Override
    public void onResponse(Call<ServiceCategoryList> call, Response<ServiceCategoryList> response) {
        if (response.isSuccessful()) {
            // save service categories data
            ServiceCategoryList serviceList = response.body();
            // A null list skips storing, but the next request is still sent; each item is inserted
            // separately.
            if (serviceList != null) {
                for (ServiceData pagerData : serviceList.getList()) {
                    activity.dbHelper.insertServiceCategory(pagerData);
                }
            }
            // service pager data loading and api request
            activity.apiService.getServices(activity.token).enqueue(new ServicePagerCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "service category");
        }
    }

    @Override
    public void onFailure(Call<ServiceCategoryList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "service category");
    }
}
