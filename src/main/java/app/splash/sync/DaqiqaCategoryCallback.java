package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceCategoryList;

// Callback receiving daqiqa categories
public class DaqiqaCategoryCallback implements Callback<ServiceCategoryList> {


    public final SplashActivity activity;

    public DaqiqaCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores daqiqa category rows, then sends the next request with DaqiqaCallback. A false
     * response.isSuccessful() reports the error and ends the chain.
     */
    @Override
    public void onResponse(Call<ServiceCategoryList> call, Response<ServiceCategoryList> response) {
        if (response.isSuccessful()) {
            // save daqiqa categories data
            ServiceCategoryList daqiqaCategoryList = response.body();
            // A null list skips storing, but the next request is still sent; each item is inserted
            // separately.
            if (daqiqaCategoryList != null) {
                for (ServiceData serviceData : daqiqaCategoryList.getList()) {
                    activity.dbHelper.insertDaqiqaCategory(serviceData);
                }
            }
            // Daqiqa data loading and api request
            activity.apiService.getDaqiqa(activity.token).enqueue(new DaqiqaCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "daqiqa category");
        }
    }

    @Override
    public void onFailure(Call<ServiceCategoryList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "daqiqa category");
    }
}
