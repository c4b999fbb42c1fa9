/*
 * Receives a FirebaseTokenData response but does nothing with it: the constructor ignores its
 * MainActivity argument, and both callback methods have empty bodies, so success and failure alike
 * are dropped.
 */
package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.models.FirebaseTokenData;

public class FirebaseTokenCallback implements Callback<FirebaseTokenData> {

    public FirebaseTokenCallback(MainActivity mainActivity) {
    }

    @Override
    public void onResponse(Call<FirebaseTokenData> call, Response<FirebaseTokenData> response) {

    }

    @Override
    public void onFailure(Call<FirebaseTokenData> call, Throwable t) {

    }
}
