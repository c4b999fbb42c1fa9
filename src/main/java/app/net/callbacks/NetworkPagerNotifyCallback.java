package app.net.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Passes a non-null response.b to insertNetwork. The Throwable overload does nothing, so a failure
 * writes nothing.
 */
public class NetworkPagerNotifyCallback implements d_2<NetworkPagerData> {
    public final NotificationService service;

    public NetworkPagerNotifyCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void a(b_2<NetworkPagerData> call, d0<NetworkPagerData> response) {
        if (response.b != null) {
            service.database.insertNetwork(response.b);
        }

    }

    @Override
    public void a(b_2<NetworkPagerData> call, Throwable t) {

    }
}
