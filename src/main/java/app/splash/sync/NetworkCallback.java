package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.models.api.NetworkList;

// Callback receiving network data
public class NetworkCallback implements Callback<NetworkList> {


    public final SplashActivity activity;

    public NetworkCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores network rows, then sends the next request with ServiceCategoryCallback. A false
     * response.isSuccessful() reports the error and ends the chain.
     */
    @Override
    public void onResponse(Call<NetworkList> call, Response<NetworkList> response) {
        if (response.isSuccessful()) {
//            save network data
            NetworkList networkList = response.body();
            // A null or empty list stores nothing, and the chain still continues.
            if (networkList != null) {
                for (NetworkPagerData network : networkList.getList()) {
                    activity.dbHelper.insertNetwork(network);
                }
            }
            // service category data loading and api request
            activity.apiService.getServiceCategories(activity.token).enqueue(new ServiceCategoryCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "network");
        }
    }

    @Override
    public void onFailure(Call<NetworkList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "network");
    }
}
