/*
 * Refreshes a stored news entry in the notification service's local database with the version just
 * fetched, through updateNews. Unlike the notifying news callback, it posts no notification.
 */
package app.net.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;

/**
 * Retrofit callback that passes fetched news to the local database's updateNews.
 */
public class NewsUpdateCallback implements Callback<NewsData> {
    public final NotificationService notificationService;

    public NewsUpdateCallback(NotificationService notificationService) {
        this.notificationService = notificationService;
    }

    @Override
    public void onResponse(Call<NewsData> call, Response<NewsData> response) {
        NewsData data = response.body();
        // A null body, as for a non-2xx reply, updates nothing.
        if (data != null) {
            notificationService.localDatabase.updateNews(data);
        }
    }

    @Override
    public void onFailure(Call<NewsData> call, Throwable t) {

    }
}
