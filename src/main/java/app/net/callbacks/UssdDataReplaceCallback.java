package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that passes a fetched UssdData to the local database's updateUssd.
 */
public class UssdDataReplaceCallback implements Callback<UssdData> {
    public final CheckDbService checkDbService;

    public UssdDataReplaceCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<UssdData> call, Response<UssdData> response) {
        UssdData data = response.body();
        // A null body, from a non-2xx or empty reply, skips the update.
        if (data != null) {
            checkDbService.localDatabase.updateUssd(data);
        }
    }

    @Override
    public void onFailure(Call<UssdData> call, Throwable t) {

    }
}
