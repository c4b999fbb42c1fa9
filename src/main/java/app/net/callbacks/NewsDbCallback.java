/*
 * Stores each fetched NewsData in the CheckDbService's local database and then shows a
 * notification with its title and description in the saved app language. A failed or empty
 * response does neither.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.prefs.AppPrefs;

import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

public class NewsDbCallback implements Callback<NewsData> {
    public final CheckDbService service;

    public NewsDbCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void onResponse(Call<NewsData> call, Response<NewsData> response) {
        if (response.body() != null) {
            service.localDatabase.insertNews(response.body());
            // The language is read when the response arrives, not when the request was sent.
            String lang = AppPrefs.getInstance(service.context).getLang();
            // The notification is shown only after insertNews returns, and the third argument is
            // an empty string.
            service.showNotification(response.body().getNameByLang(lang), response.body().getDescByLang(lang), "");
        }

    }

    @Override
    public void onFailure(Call<NewsData> call, Throwable t) {

    }
}
