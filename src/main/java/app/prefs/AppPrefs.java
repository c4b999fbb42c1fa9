/*
 * Keeps app settings in a private SharedPreferences file named after this class, through a
 * singleton built lazily by the first getInstance call, whose Context is the one kept. Language is
 * stored under "lang" with "en" as the default, and getAuthToken prefixes the stored "token" with
 * "Bearer ".
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public static AppPrefs instance;

    public AppPrefs(Context context) {
        preferences = context.getSharedPreferences(AppPrefs.class.getName(), Context.MODE_PRIVATE);
    }

    public static AppPrefs getInstance(Context context) {
        if (instance != null)
            return instance;
        instance = new AppPrefs(context);
        return instance;
    }

    public String getLang() {
        return preferences.getString("lang", "en");
    }

    public void setLang(String lang) {
        editor = preferences.edit();
        editor.putString("lang", lang);
        editor.apply();
    }

    public String getAuthToken() {
        return "Bearer ".concat(preferences.getString("token", ""));
    }

}
