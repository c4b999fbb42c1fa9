package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.models.ContactData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Passes a non-null response.body() to updateContact. The Throwable overload does nothing, so a failure
 * changes nothing.
 */
public class ContactSyncCallback implements Callback<ContactData> {
    public final NotificationService service;

    public ContactSyncCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ContactData> call, Response<ContactData> response) {
        if (response.body() != null) {
            service.localDatabase.updateContact(response.body());
        }

    }

    @Override
    public void onFailure(Call<ContactData> call, Throwable t) {

    }
}
