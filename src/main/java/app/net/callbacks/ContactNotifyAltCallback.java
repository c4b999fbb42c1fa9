package app.net.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.models.ContactData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Passes a non-null response.b to updateContact. The Throwable overload does nothing, so a failure
 * changes nothing.
 */
public class ContactNotifyAltCallback implements d_2<ContactData> {
    public final NotificationService service;

    public ContactNotifyAltCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void a(b_2<ContactData> call, d0<ContactData> response) {
        if (response.b != null) {
            service.database.updateContact(response.b);
        }

    }

    @Override
    public void a(b_2<ContactData> call, Throwable t) {

    }
}
