/*
 * Retrofit callback that hands a fetched NewsData to the localDatabase of the CheckDbService it
 * holds, which must be set before the reply arrives.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Passes non-null news to updateNews without any notification. The Throwable overload does
 * nothing.
 */
public class NewsReplaceCallback implements Callback<NewsData> {
    public final CheckDbService service;

    public NewsReplaceCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<NewsData> call, Response<NewsData> response) {
        // A null body, from a non-2xx or empty reply, leaves the stored news unchanged.
        if (response.body() != null) {
            service.localDatabase.updateNews(response.body());
        }

    }

    @Override
    public void onFailure(Call<NewsData> call, Throwable t) {

    }
}
