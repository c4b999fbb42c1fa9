package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.models.api.NetworkList;

// Callback receiving network data
public class NetworkCallback implements d_2<NetworkList> {


    public final SplashActivity activity;

    public NetworkCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores network rows, then sends the next request with ServiceCategoryCallback. A false
     * response.a() stops the chain without reporting.
     */
    @Override
    public void a(b_2<NetworkList> call, d0<NetworkList> response) {
        if (response.a()) {
//            save network data
            NetworkList networkList = response.b;
            // A null or empty list stores nothing, and the chain still continues.
            if (networkList != null) {
                for (NetworkPagerData network : networkList.getList()) {
                    activity.dbHelper.insertNetwork(network);
                }
            }
            // service category data loading and api request
            activity.apiService.getNetworks(activity.token).a(new ServiceCategoryCallback(activity));
        }
    }

    @Override
    public void a(b_2<NetworkList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "network");
    }
}
