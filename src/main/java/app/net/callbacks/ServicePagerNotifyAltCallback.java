package app.net.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Passes a non-null response.b to updateDaqiqa. The Throwable overload does nothing, so a failure
 * writes nothing.
 */
public class ServicePagerNotifyAltCallback implements d_2<ServicePagerData> {
    public final NotificationService service;

    public ServicePagerNotifyAltCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void a(b_2<ServicePagerData> call, d0<ServicePagerData> response) {
        if (response.b != null) {
            service.database.updateDaqiqa(response.b);
        }

    }

    @Override
    public void a(b_2<ServicePagerData> call, Throwable t) {

    }
}
