package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.database.LocalDatabase;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.api.MenuDataList;
import uz.pdp.ussdnewkoduzbekistan.models.api.MenuItem;

// Callback receiving menus data
public class MenuCallback implements Callback<MenuDataList> {


    public final SplashActivity activity;

    public MenuCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores menu rows, then sends the next request with UssdCallback. A false response.isSuccessful() stops
     * the chain through reportError.
     */
    @Override
    public void onResponse(Call<MenuDataList> call, Response<MenuDataList> response) {
        if (response.isSuccessful()) {
            // save menu data
            MenuDataList menuDataList = response.body();
            if (menuDataList != null) {
                for (MenuItem menu : menuDataList.getList()) {
                    // Menu rows are written straight into the "menu" table via menuToValues, one
                    // insert per item.
                    LocalDatabase dbHelper = activity.dbHelper;
                    dbHelper.database.insert("menu", null, dbHelper.menuToValues(menu));
                }
            }
            // Ussd data loading and api request
            activity.apiService.getUssd(activity.token).enqueue(new UssdCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "menu");
        }
    }

    @Override
    public void onFailure(Call<MenuDataList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "menu");
    }
}
