package app.net.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Passes a non-null response.b to updateNetwork. The Throwable overload does nothing, so a failure
 * writes nothing.
 */
public class NetworkPagerDbAltCallback implements d_2<NetworkPagerData> {
    public final CheckDbService service;

    public NetworkPagerDbAltCallback(CheckDbService service) {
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
