/*
 * Runs the startup screen. On first launch it downloads operator data and then news from the
 * server. On later launches it waits two seconds. Either way it ends by opening the next screen.
 * The preference flag "dataApi" chooses the path, and only finishSplash sets it, so every launch
 * repeats the download until that method runs. The download goes through loadDataFromApi, which
 * may log in, save a token and call itself again, and then loadData, which stores operators and
 * passes the news request to NewsCallback. Errors go through showError, which closes the activity.
 */
package uz.pdp.ussdnewkoduzbekistan.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import app.splash.sync.NewsCallback;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.database.LocalDatabase;
import app.prefs.AppPrefs;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.models.OperatorData;
import uz.pdp.ussdnewkoduzbekistan.models.api.OperatorDataList;
import uz.pdp.ussdnewkoduzbekistan.models.api.TokenData;
import uz.pdp.ussdnewkoduzbekistan.models.api.UserModel;

public class SplashActivity extends AppCompatActivity {
    /**
     * Made visible only when a login is needed and made invisible in finishSplash; its starting
     * visibility comes from the layout.
     */
    public ProgressBar progressBar;

    /**
     * Authorization value set in loadDataFromApi. loadData sends it with both the operator and
     * news requests, so loadDataFromApi has to run first.
     */
    public String token;
    public ApiService apiService;
    /**
     * Taken from the static LocalDatabase.instance in onCreate, so that field must already be set
     * when this screen starts; loadData writes operator rows through it.
     */
    public LocalDatabase dbHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progress);
        dbHelper = LocalDatabase.instance;
        apiService = RetrofitClient.getRetrofit().create(ApiService.class);

        // False on a fresh install, and true once finishSplash has run after a full download.
        Boolean dataApi = AppPrefs.getInstance(SplashActivity.this).preferences.getBoolean("dataApi", false);

        if (dataApi) {
            // Waits 2000 ms with a tick every 1000 ms; the ticks do nothing and only onFinish
            // acts.
            new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    openNextScreen();
                }
            }.start();
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only a null active network counts as offline; a non-null network is not checked
            // further for being connected.
            boolean connected = connectivityManager.getActiveNetworkInfo() != null;
            if (connected) {
                loadDataFromApi();
            } else {
                Toast.makeText(this, "Ma'lumotlarni yuklash uchun internetni yoqing!", Toast.LENGTH_LONG).show();
                // Without a network the screen closes at once and no next screen is opened.
                finish();
            }

        }
    }

    /**
     * check open language activity or not
     */
    public final void openNextScreen() {
        Intent intent;
        // When the "ussdnew" flag is true the user goes to MainActivity; when it is false or was
        // never written, the user goes to LangActivity.
        if (AppPrefs.getInstance(this).preferences.getBoolean("ussdnew", false)) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LangActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }

    public final void loadDataFromApi() {
        AppPrefs appPrefs = AppPrefs.getInstance(this);
        // Sets the token field that loadData later reads. On the second pass after a login this
        // re-reads the value through getAuthToken, which must then differ from a bare "Bearer " or
        // the login runs again.
        token = appPrefs.getAuthToken();
        // a bare "Bearer " means no token has been saved yet, so log in first
        if (token.equals("Bearer ")) {
            progressBar.setVisibility(View.VISIBLE);
            Toast.makeText(SplashActivity.this, "Malumotlar yuklanmoqda! Iltimos kuting!", Toast.LENGTH_SHORT).show();
            UserModel userModel = new UserModel("admin", "YOUR_PASSWORD");
            // The login runs asynchronously, and Retrofit delivers both callbacks on the main
            // thread after onCreate has returned.
            apiService.login(userModel).enqueue(new Callback<TokenData>() {
                @Override
                public void onResponse(Call<TokenData> call, Response<TokenData> response) {
                    if (response.body() != null) {
                        AppPrefs prefs = AppPrefs.getInstance(SplashActivity.this);
                        String newToken = response.body().getToken();
                        // A fresh editor is taken for each write. apply updates the in-memory
                        // preferences at once, so the recursive call below already sees the new
                        // "token" value.
                        prefs.editor = prefs.preferences.edit();
                        prefs.editor.putString("token", newToken);
                        prefs.editor.apply();
                        loadDataFromApi();
                    } else {
                        // A missing body, as with an error status, is reported with an empty
                        // Throwable whose message is null, so the first toast in showError shows
                        // "null".
                        showError(new Throwable(), "data from API " + "0");
                    }
                }

                @Override
                public void onFailure(Call<TokenData> call, Throwable t) {
                    showError(t, "data from Api " + 1);
                }
            });
        } else {
            loadData();
        }
    }

    private void loadData() {
        apiService.getOperators(token).enqueue(new Callback<OperatorDataList>() {
            @Override
            public void onResponse(Call<OperatorDataList> call, Response<OperatorDataList> response) {
                if (response.body() != null) {
                    List<OperatorData> list = response.body().getList();
                    for (OperatorData data : list) {
                        // Each operator becomes one insert into the "operator" table through
                        // operatorToValues; the row id that insert returns is not checked.
                        dbHelper.database.insert("operator", null, dbHelper.operatorToValues(data));
                    }
                    // The news request starts only after every operator row is written. From here
                    // NewsCallback holds the activity and is left to finish the flow.
                    apiService.getNews(token).enqueue(new NewsCallback(SplashActivity.this));
                } else {
                    // e.g. a saved token the server no longer accepts
                    showError(new Throwable(response.message()), "get operator");
                }
            }

            @Override
            public void onFailure(Call<OperatorDataList> call, Throwable t) {
                showError(t, "get operator");
            }

        });
    }

    /**
     * Shows the throwable's message, then a fixed prompt. It prints both messages to standard
     * output and finishes the activity, so a failed download never reaches openNextScreen or sets
     * "dataApi". Joining with "" turns a null message into the text "null".
     */
    public final void showError(Throwable t, String message) {
        Toast.makeText(SplashActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
        System.out.println(t.getLocalizedMessage());
        System.out.println("Error: " + message + ":" + t.getMessage());
        Toast.makeText(this, "Xatolik yuz berdi qaytadan urunib ko'ring.", Toast.LENGTH_SHORT).show();
        finish();
    }


    /**
     * Marks the download as done by saving "dataApi" as true, so the next launch takes the
     * two-second timer path. It then hides the progress bar and moves on.
     */
    public final void finishSplash() {
        Log.d("FINISH", "finish");
        AppPrefs appPrefs = AppPrefs.getInstance(this);
        appPrefs.editor = appPrefs.preferences.edit();
        appPrefs.editor.putBoolean("dataApi", true);
        appPrefs.editor.apply();
        progressBar.setVisibility(View.INVISIBLE);
        openNextScreen();
    }

    /**
     * Static forwarder to showError for code that holds a SplashActivity reference.
     */
    public static void reportError(SplashActivity activity, Throwable t, String message) {
        activity.showError(t, message);
    }

    /**
     * Static forwarder to finishSplash; calling it ends the download path with success.
     */
    public static void finishSplashFrom(SplashActivity activity) {
        activity.finishSplash();
    }
}
