/*
 * Inserts a fetched TarifData into the check service's local database through insertTarif, once
 * for each reply that carries a body.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that inserts a fetched TarifData through the check service's local database.
 */
public class TarifDataInsertCallback implements Callback<TarifData> {
    /**
     * The service that owns the localDatabase receiving the insert; it is fixed at construction.
     */
    public final CheckDbService checkDbService;

    public TarifDataInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<TarifData> call, Response<TarifData> response) {
        TarifData data = response.body();
        // Non-2xx replies give a null body, and then nothing is inserted.
        if (data != null) {
            checkDbService.localDatabase.insertTarif(data);
        }
    }

    @Override
    public void onFailure(Call<TarifData> call, Throwable t) {

    }
}
