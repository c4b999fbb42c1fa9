package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.database.LocalDatabase;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.DatabaseVersion;

// Callback receiving database version info
public class DatabaseVersionCallback implements Callback<java.util.List<DatabaseVersion>> {

    public final SplashActivity activity;

    public DatabaseVersionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Last step of the splash sync chain: it stores the version and then leaves the splash screen.
     */
    @Override
    public void onResponse(Call<List<DatabaseVersion>> call, Response<List<DatabaseVersion>> response) {
        // finishSplashFrom runs only when response.isSuccessful() is true; otherwise the error is
        // reported.
        if (response.isSuccessful()) {
            // Only the first version entry is stored. An empty list or a null body stores nothing
            // but still finishes the splash.
            if (response.body() != null && response.body().size() > 0) {
                LocalDatabase dbHelper = activity.dbHelper;
                DatabaseVersion version = response.body().get(0);
                dbHelper.database.insert("databaseVersion", null, dbHelper.versionToValues(version));
            }
            SplashActivity.finishSplashFrom(activity);
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "db version");
        }
    }

    @Override
    public void onFailure(Call<java.util.List<DatabaseVersion>> call, Throwable t) {
        SplashActivity.reportError(activity, t, "db version");
    }
}
