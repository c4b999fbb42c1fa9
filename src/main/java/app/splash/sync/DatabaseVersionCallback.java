package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import app.database.LocalDatabase;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.DatabaseVersion;

// Callback receiving database version info
public class DatabaseVersionCallback implements d_2<java.util.List<DatabaseVersion>> {

    public final SplashActivity activity;

    public DatabaseVersionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Last step of the splash sync chain: it stores the version and then leaves the splash screen.
     */
    @Override
    public void a(b_2<List<DatabaseVersion>> call, d0<List<DatabaseVersion>> response) {
        // finishSplashFrom runs only when response.a() is true; otherwise the splash is never
        // finished from here.
        if (response.a()) {
            // Only the first version entry is stored. An empty list stores nothing but still
            // finishes the splash.
            if (response.b.size() > 0) {
                LocalDatabase dbHelper = activity.dbHelper;
                DatabaseVersion version = response.b.get(0);
                dbHelper.database.insert("databaseVersion", null, dbHelper.versionToValues(version));
            }
            SplashActivity.finishSplashFrom(activity);
        }
    }

    @Override
    public void a(b_2<java.util.List<DatabaseVersion>> call, Throwable t) {
        SplashActivity.reportError(activity, t, "db version");
    }
}
