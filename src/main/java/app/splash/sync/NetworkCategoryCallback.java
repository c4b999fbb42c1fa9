package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.api.NetworkCategoryList;

// Callback receiving network categories
public class NetworkCategoryCallback implements d_2<NetworkCategoryList> {

    public final SplashActivity activity;

    public NetworkCategoryCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores network category rows, then sends the next request with NetworkCallback. A false
     * response.a() ends the chain with no report.
     */
    @Override
    public void a(b_2<NetworkCategoryList> call, d0<NetworkCategoryList> response) {
        if (response.a()) {
            // save network categories data
            NetworkCategoryList networkCategoryList = response.b;
            // A null list skips storing, but the next request is still sent; each item is inserted
            // separately.
            if (networkCategoryList != null) {
                for (ServiceData networkCategory : networkCategoryList.getList()) {
                    activity.dbHelper.insertNetworkCategory(networkCategory);
                }
            }
            // Network data loading and api request
            activity.apiService.getNetworkCategories(activity.token).a(new NetworkCallback(activity));
        }
    }

    @Override
    public void a(b_2<NetworkCategoryList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "network category");
    }
}
