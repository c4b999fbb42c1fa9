package app.net.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Passes a non-null response.b to updateNetwork. The Throwable overload does nothing, so a failure
 * writes nothing.
 */
public class NetworkPagerNotifyAltCallback implements d_2<NetworkPagerData> {
    public final NotificationService service;

    public NetworkPagerNotifyAltCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void a(b_2<NetworkPagerData> call, d0<NetworkPagerData> response) {
        if (response.b != null) {
            service.database.updateNetwork(response.b);
        }

    }

    @Override
    public void a(b_2<NetworkPagerData> call, Throwable t) {

    }
}
