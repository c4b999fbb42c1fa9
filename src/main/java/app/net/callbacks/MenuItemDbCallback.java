package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.models.api.MenuItem;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Passes a non-null response.body() to updateMenu. The Throwable overload does nothing, so a failure
 * writes nothing.
 */
public class MenuItemDbCallback implements Callback<MenuItem> {
    public final CheckDbService service;

    public MenuItemDbCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<MenuItem> call, Response<MenuItem> response) {
        if (response.body() != null) {
            service.localDatabase.updateMenu(response.body());
        }

    }

    @Override
    public void onFailure(Call<MenuItem> call, Throwable t) {

    }
}
