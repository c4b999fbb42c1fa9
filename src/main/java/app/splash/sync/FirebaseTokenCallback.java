package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.models.FirebaseTokenData;

/**
 * Callback for a FirebaseTokenData request. The activity argument is not kept, and both handlers
 * do nothing.
 */
public class FirebaseTokenCallback implements d_2<FirebaseTokenData> {

    public FirebaseTokenCallback(MainActivity mainActivity) {
    }

    @Override
    public void a(b_2<FirebaseTokenData> call, d0<FirebaseTokenData> response) {

    }

    @Override
    public void a(b_2<FirebaseTokenData> call, Throwable t) {

    }
}
