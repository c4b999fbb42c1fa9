package app.net.callbacks;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;

/**
 * Passes non-null news to updateNews without any notification. The Throwable overload does
 * nothing.
 */
public class NewsDbAltCallback implements d_2<NewsData> {
    public final CheckDbService service;

    public NewsDbAltCallback(CheckDbService service) {
        this.service = service;
    }

    @Override
    public void a(b_2<NewsData> call, d0<NewsData> response) {
        if (response.b != null) {
            service.database.updateNews(response.b);
        }

    }

    @Override
    public void a(b_2<NewsData> call, Throwable t) {

    }
}
