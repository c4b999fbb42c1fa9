/*
 * Inserts a fetched UssdData into the check service's local database through insertUssd, once for
 * each reply that carries a body.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that inserts a fetched UssdData through the check service's local database.
 */
public class UssdDataInsertCallback implements Callback<UssdData> {
    /**
     * The service whose localDatabase receives the insert; it is assigned at construction.
     */
    public final CheckDbService checkDbService;

    public UssdDataInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<UssdData> call, Response<UssdData> response) {
        UssdData data = response.body();
        // Non-2xx replies yield a null body, so no insert happens.
        if (data != null) {
            checkDbService.localDatabase.insertUssd(data);
        }
    }

    @Override
    public void onFailure(Call<UssdData> call, Throwable t) {

    }
}
