package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ServiceCategoryList;

// Callback receiving sms categories
public class SmsCategoryCallback implements Callback<ServiceCategoryList> {


    public final SplashActivity activity;

    public SmsCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores SMS category rows, then sends the next request with SmsCallback. A false response.isSuccessful()
     * ends the chain through reportError.
     */
    @Override
    public void onResponse(Call<ServiceCategoryList> call, Response<ServiceCategoryList> response) {
        if (response.isSuccessful()) {
            // save sms categories data
            ServiceCategoryList serviceCategoryList = response.body();
            // A null list skips storing, but the next request is still sent; each item is inserted
            // separately.
            if (serviceCategoryList != null) {
                for (ServiceData serviceData : serviceCategoryList.getList()) {
                    activity.dbHelper.insertSmsCategory(serviceData);
                }
            }
            // Sms data loading and api request
            activity.apiService.getSms(activity.token).enqueue(new SmsCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "sms category");
        }
    }

    @Override
    public void onFailure(Call<ServiceCategoryList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "sms category");
    }
}
