/*
 * Handles a fetched news item in two steps. It first inserts the item into the notification
 * service's local database. It then posts a notification whose title and text are taken in the
 * language stored in AppPrefs.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.prefs.AppPrefs;
import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Saves fetched news to the local database, then posts it as a notification.
 */
public class NewsNotifyCallback implements Callback<NewsData> {
    public final NotificationService notificationService;

    public NewsNotifyCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<NewsData> call, Response<NewsData> response) {
        NewsData news = response.body();
        // When the body is null, as it is for a non-2xx reply, nothing is saved and nothing is
        // shown.
        if (news != null) {
            notificationService.localDatabase.insertNews(news);
            // This one language value picks both the name and the description that appear in the
            // notification.
            String lang = AppPrefs.getInstance(notificationService).getLang();
            // The notification is built only after insertNews returns, so if the insert throws, no
            // notification is posted.
            notificationService.notificationManager.notify(notificationService.notificationId,
                    notificationService.buildNotification(response.body().getNameByLang(lang),
                            response.body().getDescByLang(lang)));
        }
    }

    @Override
    public void onFailure(Call<NewsData> call, Throwable t) {

    }
}
