package app.net.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.models.api.MenuItem;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Passes a non-null response.b to updateMenu. The Throwable overload does nothing, so a failure
 * writes nothing.
 */
public class MenuItemDbCallback implements d_2<MenuItem> {
    public final CheckDbService service;

    public MenuItemDbCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void a(b_2<MenuItem> call, d0<MenuItem> response) {
        if (response.b != null) {
            service.database.updateMenu(response.b);
        }

    }

    @Override
    public void a(b_2<MenuItem> call, Throwable t) {

    }
}
