/*
 * Retrofit callback that writes one fetched daqiqa entry into the local database of a
 * NotificationService. The service is kept from construction, and only its localDatabase is used.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Passes a non-null response.body() to updateDaqiqa. The Throwable overload does nothing, so a failure
 * writes nothing.
 */
public class DaqiqaSyncCallback implements Callback<ServicePagerData> {
    public final NotificationService service;

    public DaqiqaSyncCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        // Retrofit yields a null body for non-2xx responses, so those leave the stored entry as it
        // was.
        if (response.body() != null) {
            service.localDatabase.updateDaqiqa(response.body());
        }

    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
