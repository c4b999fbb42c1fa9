package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Inserts a non-null response.body() as a network category. The Throwable overload is empty, so a
 * failure writes nothing.
 */
public class NetworkCategoryNotifyCallback implements Callback<ServiceData> {
    public final NotificationService service;

    public NetworkCategoryNotifyCallback(NotificationService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        if (response.body() != null) {
            service.localDatabase.insertNetworkCategory(response.body());
        }

    }

    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
