/*
 * Retrofit callback that stores one fetched network item through the localDatabase of the
 * NotificationService it holds. Retrofit calls it once the request is enqueued and answered, so
 * the service's localDatabase must already be set by then.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Passes a non-null response.body() to updateNetwork. The Throwable overload does nothing, so a failure
 * writes nothing.
 */
public class NetworkPagerSyncCallback implements Callback<NetworkPagerData> {
    /**
     * Used only to reach its localDatabase in onResponse; a null service or localDatabase throws
     * when a body arrives.
     */
    public final NotificationService service;

    public NetworkPagerSyncCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<NetworkPagerData> call, Response<NetworkPagerData> response) {
        if (response.body() != null) {
            service.localDatabase.updateNetwork(response.body());
        }

    }

    @Override
    public void onFailure(Call<NetworkPagerData> call, Throwable t) {

    }
}
