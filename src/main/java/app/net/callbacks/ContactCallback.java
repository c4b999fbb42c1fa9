/*
 * Saves a ContactData reply through updateContact on the CheckDbService's local database, but only
 * when the Retrofit response has a body. A null body, as Retrofit gives for non-2xx statuses, or a
 * failed call writes nothing.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussdnewkoduzbekistan.models.ContactData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

public class ContactCallback implements Callback<ContactData> {

    public final CheckDbService dbService;

    public ContactCallback(CheckDbService dbService) {
        this.dbService = dbService;
    }

    @Override
    public void onResponse(Call<ContactData> call, Response<ContactData> response) {
        if (response.body() != null)
            dbService.localDatabase.updateContact(response.body());

    }

    @Override
    public void onFailure(Call<ContactData> call, Throwable t) {

    }
}
