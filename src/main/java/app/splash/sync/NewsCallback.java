/*
 * Handles the news step of the splash sync chain. On a successful response it prints the item
 * count, inserts each news item through the activity's dbHelper, then enqueues the menu request
 * with MenuCallback. An unsuccessful response or a failed call goes to SplashActivity.reportError
 * with the "news" label, and no further request is sent.
 */
package app.splash.sync;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.models.api.NewsDataList;

// Callback receiving news data
public class NewsCallback implements Callback<NewsDataList> {


    public final SplashActivity activity;

    public NewsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<NewsDataList> call, Response<NewsDataList> response) {
        if (response.isSuccessful()) {
            // Prints 0 when the body is null; a body whose list holds three items prints 3.
            System.out.println(response.body() != null ? response.body().getList().size() : 0);
            NewsDataList newsDataList = response.body();
            if (newsDataList != null) {
                for (NewsData newsData : newsDataList.getList()) {
                    activity.dbHelper.insertNews(newsData);
                }
            }
            // Menu data loading and api request
            activity.apiService.getMenus(activity.token).enqueue(new MenuCallback(activity));
        } else {
            SplashActivity.reportError(activity, new Throwable(response.message()), "news");
        }
    }

    @Override
    public void onFailure(Call<NewsDataList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "news");
    }
}
