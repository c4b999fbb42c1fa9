package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that passes a fetched TarifData to the local database's updateTarif.
 */
public class TarifDataReplaceCallback implements Callback<TarifData> {
    public final CheckDbService checkDbService;

    public TarifDataReplaceCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<TarifData> call, Response<TarifData> response) {
        TarifData data = response.body();
        // A null body, from a non-2xx or empty reply, skips the update.
        if (data != null) {
            checkDbService.localDatabase.updateTarif(data);
        }
    }

    @Override
    public void onFailure(Call<TarifData> call, Throwable t) {

    }
}
