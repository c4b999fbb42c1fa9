package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceList;

// Callback receiving daqiqa data
public class DaqiqaCallback implements Callback<ServiceList> {


    public final SplashActivity activity;

    public DaqiqaCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores daqiqa rows, then sends the next request with SmsCategoryCallback. A false
     * response.isSuccessful() reports the error and ends the chain.
     */
    @Override
    public void onResponse(Call<ServiceList> call, Response<ServiceList> response) {
        if (response.isSuccessful()) {
            // save daqiqa data
            ServiceList daqiqaList = response.body();
            // A null or empty list stores nothing, and the chain still continues.
            if (daqiqaList != null) {
                for (ServicePagerData daqiqaData : daqiqaList.getList()) {
                    activity.dbHelper.insertDaqiqa(daqiqaData);
                }
            }
            // Sms category data loading and api request
            activity.apiService.getSmsCategories(activity.token).enqueue(new SmsCategoryCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "daqiqa");
        }
    }

    @Override
    public void onFailure(Call<ServiceList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "daqiqa");
    }
}
