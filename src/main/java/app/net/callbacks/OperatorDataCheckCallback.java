package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.OperatorData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that inserts a fetched OperatorData through the check service's dao.
 */
public class OperatorDataCheckCallback implements Callback<OperatorData> {
    public final CheckDbService checkDbService;

    public OperatorDataCheckCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<OperatorData> call, Response<OperatorData> response) {
        OperatorData data = response.body();
        // Non-2xx or empty replies leave the body null, so no row is inserted then.
        if (data != null) {
            checkDbService.dao.insertOperatorData(data);
        }
    }

    @Override
    public void onFailure(Call<OperatorData> call, Throwable t) {

    }
}
