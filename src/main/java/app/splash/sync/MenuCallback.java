package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import app.database.LocalDatabase;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.api.MenuDataList;
import uz.pdp.ussdnewkoduzbekistan.models.api.MenuItem;

// Callback receiving menus data
public class MenuCallback implements d_2<MenuDataList> {


    public final SplashActivity activity;

    public MenuCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores menu rows, then sends the next request with UssdCallback. A false response.a() stops
     * the chain without calling reportError.
     */
    @Override
    public void a(b_2<MenuDataList> call, d0<MenuDataList> response) {
        if (response.a()) {
            // save menu data
            MenuDataList menuDataList = response.b;
            if (menuDataList != null) {
                for (MenuItem menu : menuDataList.getList()) {
                    // Menu rows are written straight into the "menu" table via menuToValues, one
                    // insert per item.
                    LocalDatabase dbHelper = activity.dbHelper;
                    dbHelper.database.insert("menu", null, dbHelper.menuToValues(menu));
                }
            }
            // Ussd data loading and api request
            activity.apiService.getMenu(activity.token).a(new UssdCallback(activity));
        }
    }

    @Override
    public void a(b_2<MenuDataList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "menu");
    }
}
