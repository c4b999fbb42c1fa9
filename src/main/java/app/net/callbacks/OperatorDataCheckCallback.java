package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.OperatorData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that updates a fetched OperatorData through the check service's local database.
 */
public class OperatorDataCheckCallback implements Callback<OperatorData> {
    public final CheckDbService checkDbService;

    public OperatorDataCheckCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<OperatorData> call, Response<OperatorData> response) {
        OperatorData data = response.body();
        // Non-2xx or empty replies leave the body null, so no row is updated then.
        if (data != null) {
            checkDbService.localDatabase.updateOperator(data);
        }
    }

    @Override
    public void onFailure(Call<OperatorData> call, Throwable t) {

    }
}
