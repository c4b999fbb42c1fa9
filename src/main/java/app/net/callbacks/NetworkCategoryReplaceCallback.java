/*
 * Retrofit callback that writes one fetched network category into the local database of a
 * CheckDbService. The service is fixed at construction, and only its localDatabase is used.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Passes a non-null response.body() to updateNetworkCategory. The Throwable overload is empty, so a
 * failure writes nothing.
 */
public class NetworkCategoryReplaceCallback implements Callback<ServiceData> {
    public final CheckDbService service;

    public NetworkCategoryReplaceCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        if (response.body() != null) {
            // Retrofit returns a null body for non-2xx responses, so those leave the stored
            // category as it was.
            service.localDatabase.updateNetworkCategory(response.body());
        }

    }

    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
