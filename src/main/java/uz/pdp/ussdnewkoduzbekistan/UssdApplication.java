/*
 * Prepares process-wide resources before any activity starts: a Picasso singleton backed by an
 * OkHttp3 downloader, and the LocalDatabase singleton that MainActivity later reads directly. The
 * database is flushed, opened through its helper, closed, and then taken again as a readable
 * handle. An SQLException in that sequence is logged and rethrown, which stops startup.
 */
package uz.pdp.ussdnewkoduzbekistan;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import android.app.Application;
import android.database.SQLException;
import android.util.Log;

import app.database.LocalDatabase;

public class UssdApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        Picasso.Builder builder = new Picasso.Builder(this);
        OkHttp3Downloader downloader = new OkHttp3Downloader(this, Integer.MAX_VALUE);
        builder.downloader(downloader);
        Picasso picasso = builder.build();
        picasso.setIndicatorsEnabled(false);
        picasso.setLoggingEnabled(true);
        // This must run before any Picasso.get() call; otherwise Picasso creates a default
        // instance and this call throws.
        Picasso.setSingletonInstance(picasso);

        LocalDatabase localDatabase;
        if (LocalDatabase.instance == null) {
            LocalDatabase.instance = new LocalDatabase(this);
        }
        localDatabase = LocalDatabase.instance;

        localDatabase.flush();
        try {
            localDatabase.helper.openDatabase();
            localDatabase.helper.close();
            localDatabase.database = localDatabase.helper.getReadableDatabase();
        } catch (SQLException e) {
            Log.e("TAG", "open >>" + e.toString());
            throw e;
        }

    }
}
