/*
 * Writes a contact fetched over the network into the local database held by the check service,
 * calling insertContact once for each reply that carries a body.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ContactData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that inserts a fetched ContactData through the check service's local database.
 */
public class ContactDataInsertCallback implements Callback<ContactData> {
    /**
     * The check service whose localDatabase receives the insert; it is set once in the
     * constructor.
     */
    public final CheckDbService checkDbService;

    public ContactDataInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<ContactData> call, Response<ContactData> response) {
        ContactData data = response.body();
        // Retrofit gives a null body for non-2xx replies, so those replies skip the insert.
        if (data != null) {
            checkDbService.localDatabase.insertContact(data);
        }
    }

    @Override
    public void onFailure(Call<ContactData> call, Throwable t) {

    }
}
