package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ContactData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ContactList;

// Callback receiving contacts data
public class ContactCallback implements Callback<ContactList> {


    public final SplashActivity activity;

    public ContactCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores contact rows, then sends the next request with DaqiqaCategoryCallback. A false
     * response.isSuccessful() reports the error and ends the chain.
     */
    @Override
    public void onResponse(Call<ContactList> call, Response<ContactList> response) {
        if (response.isSuccessful()) {
            // save contact data
            ContactList contactList = response.body();
            // A null list skips storing, but the next request is still sent.
            if (contactList != null) {
                for (ContactData contactData : contactList.getList()) {
                    activity.dbHelper.insertContact(contactData);
                }
            }
            // Daqiqa category data loading and api request
            activity.apiService.getDaqiqaCategories(activity.token).enqueue(new DaqiqaCategoryCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "contact");
        }
    }

    @Override
    public void onFailure(Call<ContactList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "contact");
    }
}
