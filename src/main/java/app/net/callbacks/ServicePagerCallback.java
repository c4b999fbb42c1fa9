/*
 * Stores a ServicePagerData download. A response with a non-null body is passed to insertDaqiqa on
 * the CheckDbService's local database. A null body, which Retrofit also returns for non-2xx
 * statuses, or a failed call writes nothing.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

public class ServicePagerCallback implements Callback<ServicePagerData> {

    public final CheckDbService dbService;

    public ServicePagerCallback(CheckDbService dbService) {
        this.dbService = dbService;
    }

    @Override
    public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
        if (response.body() != null)
            dbService.localDatabase.insertDaqiqa(response.body());
    }

    @Override
    public void onFailure(Call<ServicePagerData> call, Throwable t) {

    }
}
