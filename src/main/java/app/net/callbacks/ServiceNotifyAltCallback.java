package app.net.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Inserts a non-null response.b as a network category. The Throwable overload is empty, so a
 * failure writes nothing.
 */
public class ServiceNotifyAltCallback implements d_2<ServiceData> {
    public final NotificationService service;

    public ServiceNotifyAltCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void a(b_2<ServiceData> call, d0<ServiceData> response) {
        if (response.b != null) {
            service.database.insertNetworkCategory(response.b);
        }

    }

    @Override
    public void a(b_2<ServiceData> call, Throwable t) {

    }
}
