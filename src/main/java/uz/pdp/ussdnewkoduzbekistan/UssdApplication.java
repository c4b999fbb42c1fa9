package uz.pdp.ussdnewkoduzbekistan;

import a.c.a.e0;
import a.c.a.t;
import a.c.a.u;

import android.app.Application;
import android.database.SQLException;
import android.util.Log;

import app.database.LocalDatabase;

public class UssdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // The builder accepts only one downloader. A second assignment throws before build.
        u.b_2 picasso = new u.b_2(this);
        t downloader = new t(e0.b(this), Integer.MAX_VALUE);
        // Only one downloader may be set on the builder
        if (picasso.b != null) {
            throw new IllegalStateException("Downloader already set.");
        }
        picasso.b = downloader;
        u built = picasso.a();
        built.l = false;
        built.m = true;
        u.a(built);

        LocalDatabase localDatabase;
        // MainActivity reads LocalDatabase.instance directly and relies on it being set here.
        if (LocalDatabase.instance == null) {
            LocalDatabase.instance = new LocalDatabase(this);
        }
        localDatabase = LocalDatabase.instance;

        localDatabase.flush();
        try {
            // The database is created first. Then the helper is closed and a fresh readable handle
            // is kept in database.
            localDatabase.helper.createDatabase();
            localDatabase.helper.close();
            localDatabase.database = localDatabase.helper.getReadableDatabase();
        } catch (SQLException e) {
            // The error is logged and rethrown, so a database that can't be opened stops app
            // startup.
            Log.e("TAG", "open >>" + e.toString());
            throw e;
        }

    }
}
