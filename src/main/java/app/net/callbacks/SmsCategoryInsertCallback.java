package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that passes a fetched ServiceData to the local database's insertSmsCategory.
 */
public class SmsCategoryInsertCallback implements Callback<ServiceData> {
    public final CheckDbService checkDbService;

    public SmsCategoryInsertCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }


    @Override
    public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
        ServiceData data = response.body();
        // Non-2xx or empty replies give a null body, and nothing is inserted.
        if (data != null) {
            checkDbService.localDatabase.insertSmsCategory(data);
        }
    }

    @Override
    public void onFailure(Call<ServiceData> call, Throwable t) {

    }
}
