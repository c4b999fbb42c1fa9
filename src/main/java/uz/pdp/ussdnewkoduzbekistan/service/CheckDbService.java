/*
 * Pulls the server's pending changes in the background and applies each one to the local database.
 * doWork fills the shared public fields, makes sure the "all" notification channel exists, and
 * requests the changes newer than the stored database version, handing itself to
 * NotificationListSyncCallback. handleNotification turns a table, method and id into either a
 * direct delete in LocalDatabase or a fetch by id, whose reply goes to a table-specific callback
 * that also receives this worker. showNotification posts a fixed-id notification that opens
 * MainActivity. doWork must run before the other two methods, because they read the fields it
 * sets.
 */
package uz.pdp.ussdnewkoduzbekistan.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.database.LocalDatabase;
import app.net.callbacks.ContactCallback;
import app.net.callbacks.ContactDataInsertCallback;
import app.net.callbacks.DaqiqaCategoryReplaceCallback;
import app.net.callbacks.MenuItemDbCallback;
import app.net.callbacks.NetworkCategoryInsertCallback;
import app.net.callbacks.NetworkCategoryReplaceCallback;
import app.net.callbacks.NetworkPagerDbCallback;
import app.net.callbacks.NetworkPagerReplaceCallback;
import app.net.callbacks.NewsDbCallback;
import app.net.callbacks.NewsReplaceCallback;
import app.net.callbacks.NotificationListSyncCallback;
import app.net.callbacks.OperatorDataCheckCallback;
import app.net.callbacks.ServiceCategoryReplaceCallback;
import app.net.callbacks.ServiceDataInsertCallback;
import app.net.callbacks.ServiceDataReplaceCallback;
import app.net.callbacks.ServiceDbCallback;
import app.net.callbacks.ServiceInsertCallback;
import app.net.callbacks.ServicePagerCallback;
import app.net.callbacks.ServicePagerDbCallback;
import app.net.callbacks.ServicePagerInsertCallback;
import app.net.callbacks.ServicePagerReplaceCallback;
import app.net.callbacks.SmsCategoryInsertCallback;
import app.net.callbacks.SmsReplaceCallback;
import app.net.callbacks.StockDataInsertCallback;
import app.net.callbacks.StockDataReplaceCallback;
import app.net.callbacks.TarifDataInsertCallback;
import app.net.callbacks.TarifDataReplaceCallback;
import app.net.callbacks.UssdDataInsertCallback;
import app.net.callbacks.UssdDataReplaceCallback;
import app.network.ApiService;
import app.network.RetrofitClient;
import app.prefs.AppPrefs;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;

/**
 * The background twin of NotificationService: MainActivity enqueues it once a network is
 * available, and it applies the changes made since the local database version.
 */
public class CheckDbService extends Worker {
    /**
     * These are set in doWork, not in the constructor, so they stay null until doWork runs. They
     * are public, so any callback handed this worker can reach them.
     */
    public Context context;
    public ApiService api;
    public LocalDatabase localDatabase;
    public NotificationManager notificationManager;

    /**
     * WorkManager calls this constructor. It only passes its arguments to Worker and sets none of
     * the fields.
     */
    public CheckDbService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Only sends the request; the changes are applied later by NotificationListSyncCallback.
     */
    @NonNull
    @Override
    public Result doWork() {
        // The application context outlives this worker, so callbacks that run after doWork returns
        // still hold a usable context.
        context = getApplicationContext();
        api = RetrofitClient.getRetrofit().create(ApiService.class);
        // Reads the static instance as it stands, so it must already be set when the worker runs;
        // a null here makes loadVersion below throw.
        localDatabase = LocalDatabase.instance;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same channel as NotificationService's, which showNotification posts to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "all" must match the channel id that showNotification gives
            // NotificationCompat.Builder. Channels exist only from API 26, hence the version
            // check. Creating a channel whose id already exists does not add a second one.
            NotificationChannel notificationChannel = new NotificationChannel("all", "USSD new code Uzbekistan", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The token is read on each call rather than kept in a field.
        String token = AppPrefs.getInstance(context).getAuthToken();
        // Only the locally stored version is sent. enqueue is asynchronous, so the reply is
        // handled on Retrofit's callback path after doWork has already returned.
        api.getNotification(localDatabase.loadVersion().getVersion(), token).enqueue(new NotificationListSyncCallback(this));
        // Success is reported as soon as the request is queued. A failed request, or a change that
        // fails to apply, never becomes a retry or failure result for this work.
        return Result.success();
    }

    /**
     * The dispatch of NotificationService.handleEvent, with this service's callbacks.
     */
    public void handleNotification(String method, String body, String table) {
        // The token comes from AppPrefs on every dispatch, just as in doWork.
        String token = AppPrefs.getInstance(context).getAuthToken();
        // Dispatch is on the table name first, then on the method. A pair with no case, such as
        // table "ussd" with method "upsert", or an unknown table, matches nothing and the call
        // does nothing. Ids go through Integer.valueOf, so a body such as "12a" throws
        // NumberFormatException out of this method.
        switch (table) {
            case "ussd":
                switch (method) {
                    case "insert":
                        // Insert and update fetch the same row by id and differ only in the
                        // callback that stores the reply. Delete needs no fetch: it removes the
                        // row at once, on the calling thread.
                        api.getUssdById(token, Integer.valueOf(body)).enqueue(new UssdDataInsertCallback(this));
                        break;
                    case "update":
                        api.getUssdById(token, Integer.valueOf(body)).enqueue(new UssdDataReplaceCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteUssd(Integer.valueOf(body));
                        break;
                }
                break;
            case "tarif":
                switch (method) {
                    case "insert":
                        api.getTarifById(token, Integer.valueOf(body)).enqueue(new TarifDataInsertCallback(this));
                        break;
                    case "update":
                        api.getTarifById(token, Integer.valueOf(body)).enqueue(new TarifDataReplaceCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteTarif(Integer.valueOf(body));
                        break;
                }
                break;
            case "operator":
                // Operators handle only update; insert and delete for this table are ignored.
                if (method.equals("update")) {
                    api.getOperatorById(token, Integer.valueOf(body)).enqueue(new OperatorDataCheckCallback(this));
                }
                break;
            case "news":
                switch (method) {
                    case "insert":
                        // Inserts and updates of news go through two different callbacks on the
                        // same fetch.
                        api.getNewsById(token, Integer.valueOf(body)).enqueue(new NewsDbCallback(this));
                        break;
                    case "update":
                        api.getNewsById(token, Integer.valueOf(body)).enqueue(new NewsReplaceCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteNews(Integer.valueOf(body));
                        break;
                }
                break;
            case "daqiqa":
                switch (method) {
                    case "insert":
                        // Daqiqa rows use ServicePagerCallback for insert and
                        // ServicePagerDbCallback for update, so changing either callback also
                        // changes how minute packages sync.
                        api.getDaqiqaById(token, Integer.valueOf(body)).enqueue(new ServicePagerCallback(this));
                        break;
                    case "update":
                        api.getDaqiqaById(token, Integer.valueOf(body)).enqueue(new ServicePagerDbCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteDaqiqa(Integer.valueOf(body));
                        break;
                }
                break;
            case "daqiqaCategory":
                switch (method) {
                    case "insert":
                        // Category inserts and updates here follow the same fetch-then-callback
                        // pattern as item rows.
                        api.getDaqiqaCategoryById(token, Integer.valueOf(body)).enqueue(new ServiceDbCallback(this));
                        break;
                    case "update":
                        api.getDaqiqaCategoryById(token, Integer.valueOf(body)).enqueue(new DaqiqaCategoryReplaceCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteDaqiqaCategory(Integer.valueOf(body));
                        break;
                }
                break;
            case "smsCategory":
                switch (method) {
                    case "insert":
                        api.getSmsCategoryById(token, Integer.valueOf(body)).enqueue(new SmsCategoryInsertCallback(this));
                        break;
                    case "update":
                        api.getSmsCategoryById(token, Integer.valueOf(body)).enqueue(new ServiceDataReplaceCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteSmsCategory(Integer.valueOf(body));
                        break;
                }
                break;
            case "sms":
                switch (method) {
                    case "insert":
                        // SMS inserts reuse ServicePagerInsertCallback, the callback named for
                        // service pages.
                        api.getSmsById(token, Integer.valueOf(body)).enqueue(new ServicePagerInsertCallback(this));
                        break;
                    case "update":
                        api.getSmsById(token, Integer.valueOf(body)).enqueue(new SmsReplaceCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteSms(Integer.valueOf(body));
                        break;
                }
                break;
            case "network":
                switch (method) {
                    case "insert":
                        api.getNetworkById(token, Integer.valueOf(body)).enqueue(new NetworkPagerDbCallback(this));
                        break;
                    case "update":
                        api.getNetworkById(token, Integer.valueOf(body)).enqueue(new NetworkPagerReplaceCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteNetwork(Integer.valueOf(body));
                        break;
                }
                break;
            case "networkCategory":
                switch (method) {
                    case "insert":
                        api.getNetworkCategoryById(token, Integer.valueOf(body)).enqueue(new NetworkCategoryInsertCallback(this));
                        break;
                    case "update":
                        api.getNetworkCategoryById(token, Integer.valueOf(body)).enqueue(new NetworkCategoryReplaceCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteNetworkCategory(Integer.valueOf(body));
                        break;
                }
                break;
            case "service":
                switch (method) {
                    case "insert":
                        // The service table is fetched through getServicePagerById rather than a
                        // method named for services.
                        api.getServicePagerById(token, Integer.valueOf(body)).enqueue(new ServiceInsertCallback(this));
                        break;
                    case "update":
                        api.getServicePagerById(token, Integer.valueOf(body)).enqueue(new ServicePagerReplaceCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteService(Integer.valueOf(body));
                        break;
                }
                break;
            case "contact":
                switch (method) {
                    case "insert":
                        api.getContactById(token, Integer.valueOf(body)).enqueue(new ContactDataInsertCallback(this));
                        break;
                    case "update":
                        api.getContactById(token, Integer.valueOf(body)).enqueue(new ContactCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteContact(Integer.valueOf(body));
                        break;
                }
                break;
            case "serviceCategory":
                switch (method) {
                    case "insert":
                        api.getServiceCategoryById(token, Integer.valueOf(body)).enqueue(new ServiceDataInsertCallback(this));
                        break;
                    case "update":
                        api.getServiceCategoryById(token, Integer.valueOf(body)).enqueue(new ServiceCategoryReplaceCallback(this));
                        break;
                    case "delete":
                        localDatabase.deleteServiceCategory(Integer.valueOf(body));
                        break;
                }
                break;
            case "aksiya":
                switch (method) {
                    case "insert":
                        // Unlike every other table, the stock id is passed to getStockById as the
                        // raw string body. A non-numeric body therefore reaches the server on
                        // insert and update, and is parsed only on delete.
                        api.getStockById(token, body).enqueue(new StockDataInsertCallback(this));
                        break;
                    case "update":
                        api.getStockById(token, body).enqueue(new StockDataReplaceCallback(this));
                        break;
                    case "delete":
                        // Only the delete path parses the stock id, so only this branch can throw
                        // NumberFormatException for this table.
                        localDatabase.deleteStock(Integer.valueOf(body));
                        break;
                }
                break;
            case "menu":
                // As with operator, menu rows are only refreshed on update; other methods do
                // nothing.
                if (method.equals("update")) {
                    api.getMenuById(token, Integer.valueOf(body)).enqueue(new MenuItemDbCallback(this));
                }
                break;
        }
    }

    /**
     * Posts a notification built as NotificationService.buildNotification builds one. The third
     * argument is not used.
     */
    public void showNotification(String title, String text, String third) {
        // Tapping the notification starts MainActivity in a fresh task, because CLEAR_TASK
        // together with NEW_TASK clears any existing task first.
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 together with FLAG_UPDATE_CURRENT means every call reuses one
        // PendingIntent. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The builder uses channel "all", the one doWork creates. BigTextStyle lets long text
        // expand instead of being cut to a single line.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "all")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // The id is fixed at 1002, so each new notification from this worker replaces the previous
        // one instead of stacking.
        notificationManager.notify(1002, mBuilder.build());
    }
}
