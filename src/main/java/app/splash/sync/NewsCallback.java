package app.splash.sync;

import f.b_2;
import f.d0;
import f.d_2;

import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.models.api.NewsDataList;

// Callback receiving news data
public class NewsCallback implements d_2<NewsDataList> {


    public final SplashActivity activity;

    public NewsCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores news rows, then sends the next request with MenuCallback. The chain advances only
     * after each step succeeds.
     */
    @Override
    public void a(b_2<NewsDataList> call, d0<NewsDataList> response) {
        if (response.a()) {
            System.out.println(response.b.getList().size());
            NewsDataList newsDataList = response.b;
            // Items are inserted one by one. An empty or null list inserts nothing, and the chain
            // still continues.
            if (newsDataList != null) {
                for (NewsData newsData : newsDataList.getList()) {
                    activity.dbHelper.insertNews(newsData);
                }
            }
            // Menu data loading and api request
            activity.apiService.getNews(activity.token).a(new MenuCallback(activity));
        }
    }

    @Override
    public void a(b_2<NewsDataList> call, Throwable t) {
        SplashActivity.reportError(activity, t, "news");
    }
}
