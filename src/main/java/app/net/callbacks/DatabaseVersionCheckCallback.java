package app.net.callbacks;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.DatabaseVersion;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Retrofit callback that stores a version from the fetched DatabaseVersion list in the local database.
 */
public class DatabaseVersionCheckCallback implements Callback<List<DatabaseVersion>> {
    public final CheckDbService checkDbService;

    public DatabaseVersionCheckCallback(CheckDbService checkDbService) {
        this.checkDbService = checkDbService;
    }

    @Override
    public void onResponse(Call<List<DatabaseVersion>> call, Response<List<DatabaseVersion>> response) {
        List<DatabaseVersion> databaseVersion = response.body();
        // Only the first entry is stored. A reply of three versions stores index 0 alone, and a
        // null or empty list stores nothing.
        if (databaseVersion != null && databaseVersion.size() > 0) {
            checkDbService.localDatabase.updateVersion(response.body().get(0));
        }
    }

    @Override
    public void onFailure(Call<List<DatabaseVersion>> call, Throwable t) {

    }
}
