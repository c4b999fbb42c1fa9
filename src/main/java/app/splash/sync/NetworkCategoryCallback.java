package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.api.NetworkCategoryList;

// Callback receiving network categories
public class NetworkCategoryCallback implements Callback<NetworkCategoryList> {

    public final SplashActivity activity;

    public NetworkCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores network category rows, then sends the next request with NetworkCallback. A false
     * response.isSuccessful() reports the error and ends the chain.
     */
    @Override
    public void onResponse(Call<NetworkCategoryList> call, Response<NetworkCategoryList> response) {
        if (response.isSuccessful()) {
            // save network categories data
            NetworkCategoryList networkCategoryList = response.body();
            // A null list skips storing, but the next request is still sent; each item is inserted
            // separately.
            if (networkCategoryList != null) {
                for (ServiceData networkCategory : networkCategoryList.getList()) {
                    activity.dbHelper.insertNetworkCategory(networkCategory);
                }
            }
            // Network data loading and api request
            activity.apiService.getNetworks(activity.token).enqueue(new NetworkCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "network category");
        }
    }

    @Override
    public void onFailure(Call<NetworkCategoryList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "network category");
    }
}
