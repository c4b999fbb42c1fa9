package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceList;

// Callback receiving services data
public class ServicePagerCallback implements Callback<ServiceList> {


    public final SplashActivity activity;

    public ServicePagerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores service rows, then sends the next request with ContactCallback. A false response.isSuccessful()
     * stops the chain through reportError.
     */
    @Override
    public void onResponse(Call<ServiceList> call, Response<ServiceList> response) {
        if (response.isSuccessful()) {
//            save service data
            ServiceList serviceList = response.body();
            // A null or empty list stores nothing, and the chain still continues.
            if (serviceList != null) {
                for (ServicePagerData pagerData : serviceList.getList()) {
                    activity.dbHelper.insertService(pagerData);
                }
            }
            // contact data loading and api request
            activity.apiService.getContacts(activity.token).enqueue(new ContactCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "service");
        }
    }

    @Override
    public void onFailure(Call<ServiceList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "service");
    }
}
