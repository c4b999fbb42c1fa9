package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.models.ContactData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Inserts a non-null response.body() as a contact. The Throwable overload is empty, so a failure
 * changes nothing.
 */
public class ContactNotifyCallback implements Callback<ContactData> {
    public final NotificationService service;

    public ContactNotifyCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ContactData> call, Response<ContactData> response) {
        if (response.body() != null) {
            service.localDatabase.insertContact(response.body());
        }

    }

    @Override
    public void onFailure(Call<ContactData> call, Throwable t) {

    }
}
