package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ContactData;
import uz.pdp.ussdnewkoduzbekistan.models.api.ContactList;

// Callback receiving contacts data
public class ContactCallback implements d_2<ContactList> {


    public final SplashActivity activity;

    public ContactCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores contact rows, then sends the next request with DaqiqaCategoryCallback. A false
     * response.a() stops the chain silently.
     */
    @Override
    public void a(b_2<ContactList> call, d0<ContactList> response) {
        if (response.a()) {
            // save contact data
            ContactList contactList = response.b;
            // A null list skips storing, but the next request is still sent.
            if (contactList != null) {
                for (ContactData contactData : contactList.getList()) {
                    activity.dbHelper.insertContact(contactData);
                }
            }
            // Daqiqa category data loading and api request
            activity.apiService.getContacts(activity.token).a(new DaqiqaCategoryCallback(activity));
        }
    }

    @Override
    public void a(b_2<ContactList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "contact");
    }
}
