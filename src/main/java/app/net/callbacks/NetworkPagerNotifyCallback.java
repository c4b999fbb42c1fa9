/*
 * Retrofit callback that writes a fetched NetworkPagerData into the NotificationService's local
 * database through insertNetwork. It keeps only the service reference, and Retrofit calls one of
 * its two methods per request.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Passes a non-null response.body() to insertNetwork. The Throwable overload does nothing, so a failure
 * writes nothing.
 */
public class NetworkPagerNotifyCallback implements Callback<NetworkPagerData> {
    /**
     * Supplies localDatabase, which must be ready when a response arrives.
     */
    public final NotificationService service;

    public NetworkPagerNotifyCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<NetworkPagerData> call, Response<NetworkPagerData> response) {
        // A non-2xx reply has a null body, so it is skipped.
        if (response.body() != null) {
            service.localDatabase.insertNetwork(response.body());
        }

    }

    @Override
    public void onFailure(Call<NetworkPagerData> call, Throwable t) {

    }
}
