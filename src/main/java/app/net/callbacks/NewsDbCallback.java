package app.net.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import app.prefs.AppPrefs;

import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Stores non-null news, then shows a notification with its name and description in the current
 * language. A failure shows nothing.
 */
public class NewsDbCallback implements d_2<NewsData> {
    public final CheckDbService service;

    public NewsDbCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void a(b_2<NewsData> call, d0<NewsData> response) {
        if (response.b != null) {
            service.database.insertNews(response.b);
            String lang = AppPrefs.getInstance(service.context).getLang();
            service.showNotification(response.b.getNameByLang(lang), response.b.getDescByLang(lang), "");
        }

    }

    @Override
    public void a(b_2<NewsData> call, Throwable t) {

    }
}
