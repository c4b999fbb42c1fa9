package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Inserts a non-null response.body() as a network category. The Throwable overload is empty, so a
 * failure writes nothing.
 */
public class NetworkCategoryInsertCallback implements Callback<ServiceData> {
    public final CheckDbService service;

    public NetworkCategoryInsertCallback(CheckDbService service) {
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
