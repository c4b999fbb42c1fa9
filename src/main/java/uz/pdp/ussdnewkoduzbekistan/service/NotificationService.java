/*
 * Receives Firebase Cloud Messaging pushes and keeps a local database in step with a server
 * reached through Retrofit. Each incoming message sets up the shared fields (API client, database,
 * notification manager and, from Android O on, the notification channel). It then requests the
 * server's notification list for the locally stored database version and hands the answer to a
 * callback that receives this service. handleEvent turns a type, method and id into either a
 * server fetch for inserts and updates or a direct local delete, and checkVersion stores the
 * server's current database version. buildNotification assembles a notification that opens
 * MainActivity when tapped.
 */
package uz.pdp.ussdnewkoduzbekistan.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.network.ApiService;
import app.database.LocalDatabase;
import app.net.callbacks.ContactNotifyCallback;
import app.net.callbacks.ContactSyncCallback;
import app.net.callbacks.ServicePagerNotifyCallback;
import app.net.callbacks.DaqiqaSyncCallback;
import app.net.callbacks.NetworkPagerNotifyCallback;
import app.net.callbacks.DaqiqaCategoryNotifyCallback;
import app.net.callbacks.NetworkPagerSyncCallback;
import app.net.callbacks.DaqiqaCategorySyncCallback;
import app.net.callbacks.NetworkCategoryNotifyCallback;
import app.net.callbacks.MenuItemNotifyCallback;
import app.net.callbacks.ServiceDataNotifyCallback;
import app.net.callbacks.NewsNotifyCallback;
import app.net.callbacks.NewsUpdateCallback;
import app.net.callbacks.OperatorDataNotifyCallback;
import app.net.callbacks.ServiceNotifyCallback;
import app.net.callbacks.ServicePagerFlagCallback;
import app.net.callbacks.ServiceDataAddCallback;
import app.net.callbacks.NotificationListNotifyCallback;
import app.net.callbacks.ServiceCategorySyncCallback;
import app.net.callbacks.ServicePagerAddCallback;
import app.net.callbacks.ServicePagerMarkCallback;
import app.net.callbacks.SmsCategoryNotifyCallback;
import app.net.callbacks.ServiceDataSyncCallback;
import app.net.callbacks.TarifDataNotifyCallback;
import app.net.callbacks.TarifDataSyncCallback;
import app.net.callbacks.UssdDataNotifyCallback;
import app.net.callbacks.UssdDataSyncCallback;
import app.net.callbacks.StockSaveCallback;
import app.net.callbacks.StockRefreshCallback;
import app.network.RetrofitClient;
import app.prefs.AppPrefs;

import java.util.List;

import uz.pdp.ussdnewkoduzbekistan.R;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.models.DatabaseVersion;

/**
 * Its fields are public and mutable. The three constants start with values, while the other four
 * stay null until onMessageReceived assigns them, so checkVersion and handleEvent only work after
 * at least one message has arrived.
 */
public class NotificationService extends FirebaseMessagingService {
    public Context context;
    public ApiService apiService;
    public LocalDatabase localDatabase;
    public NotificationManager notificationManager;
    /**
     * Fixed id 1002; a later notify call with the same id replaces the earlier notification
     * instead of adding a second one.
     */
    public Integer notificationId = 1002;
    /**
     * Channel id shared by the channel created in onMessageReceived and the builder in
     * buildNotification; on Android O and later the two must match, or the notification goes to a
     * channel that was never created.
     */
    public String channelId = "all";
    /**
     * Name shown to the user for this channel in the system notification settings.
     */
    public CharSequence channelName = "USSD new code Uzbekistan";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        context = this;
        // A new ApiService proxy is created from the shared Retrofit instance on every message and
        // replaces the previous one.
        apiService = RetrofitClient.getRetrofit().create(ApiService.class);
        // Takes the database singleton as it stands; if LocalDatabase.instance has not been set up
        // yet, localDatabase is null and the loadVersion call below throws.
        localDatabase = LocalDatabase.instance;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 (O). Creating a channel whose id already exists does not
        // add a second one, so repeating this on every message still leaves a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // loadVersion must return a non-null object, or getVersion throws before any request is
        // made.
        DatabaseVersion databaseVersion = localDatabase.loadVersion();
        String token = AppPrefs.getInstance(this).getAuthToken();
        // The locally stored version is the first argument of the request. enqueue runs it
        // asynchronously, so this method returns before the list arrives. The message payload
        // itself is not read here; the rest of the work happens in NotificationListNotifyCallback,
        // which is given this service.
        apiService.getNotification(databaseVersion.getVersion(), token).enqueue(new NotificationListNotifyCallback(this));
    }

    /**
     * Static forward to the instance method, for code that holds the service as an argument.
     */
    public static void checkVersion(NotificationService service) {
        service.checkVersion();
    }

    /**
     * Static forward to the instance handleEvent; note the argument order method, body, type.
     */
    public static void handleEvent(NotificationService service, String method, String body, String type) {
        service.handleEvent(method, body, type);
    }

    /**
     * Needs apiService and localDatabase from onMessageReceived, or it throws
     * NullPointerException. Only the first entry of the returned list is stored: for a list of two
     * versions, the first replaces the local one and the second is ignored.
     */
    public final void checkVersion() {
        String token = AppPrefs.getInstance(this).getAuthToken();
        apiService.getDatabaseVersions(token).enqueue(new Callback<List<DatabaseVersion>>() {
            @Override
            public void onResponse(Call<List<DatabaseVersion>> call, Response<List<DatabaseVersion>> response) {
                // Retrofit returns a null body for non-2xx responses, so a failed status leaves
                // the stored version unchanged, as does an empty list.
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        localDatabase.updateVersion(response.body().get(0));
                    }
                }
            }

            // Network and parsing failures are dropped: the previous version stays in place and no
            // retry is scheduled.
            @Override
            public void onFailure(Call<List<DatabaseVersion>> call, Throwable t) {

            }
        });
    }

    /**
     * type picks the entity and method picks the action. body carries the entity id as decimal
     * text parsed with Integer.valueOf, so "42" becomes 42 while "abc" throws
     * NumberFormatException. A null type or method throws NullPointerException in the switch or
     * equals call, and any type or method not listed is ignored. Needs apiService and
     * localDatabase from onMessageReceived.
     */
    public final void handleEvent(String method, String body, String type) {
        switch (type) {
            case "ussd":
                switch (method) {
                    // Insert and update send the same request for the same id and differ only in
                    // the callback that receives the result, so what each does with the record
                    // lives in those callback classes.
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getUssdById(token, Integer.valueOf(body)).enqueue(new UssdDataNotifyCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getUssdById(token, Integer.valueOf(body)).enqueue(new UssdDataSyncCallback(this));
                        break;
                    }
                    // Deletes act only on the local database, with no network call and no token.
                    case "delete": {
                        localDatabase.deleteUssd(Integer.valueOf(body));
                        break;
                    }
                }
                break;
            case "tarif":
                switch (method) {
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getTarifById(token, Integer.valueOf(body)).enqueue(new TarifDataNotifyCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getTarifById(token, Integer.valueOf(body)).enqueue(new TarifDataSyncCallback(this));
                        break;
                    }
                    case "delete":
                        localDatabase.deleteTarif(Integer.valueOf(body));
                        break;
                }
                break;
            case "operator":
                // operator accepts only update; insert and delete for this type are ignored.
                if (method.equals("update")) {
                    String token = AppPrefs.getInstance(this).getAuthToken();
                    apiService.getOperatorById(token, Integer.valueOf(body)).enqueue(new OperatorDataNotifyCallback(this));
                }
                break;
            case "news":
                switch (method) {
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getNewsById(token, Integer.valueOf(body)).enqueue(new NewsNotifyCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getNewsById(token, Integer.valueOf(body)).enqueue(new NewsUpdateCallback(this));
                        break;
                    }
                    case "delete": {
                        localDatabase.deleteNews(Integer.valueOf(body));
                        break;
                    }
                }
                break;
            case "daqiqa":
                switch (method) {
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getDaqiqaById(token, Integer.valueOf(body)).enqueue(new ServicePagerNotifyCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getDaqiqaById(token, Integer.valueOf(body)).enqueue(new DaqiqaSyncCallback(this));
                        break;
                    }
                    case "delete": {
                        localDatabase.deleteDaqiqa(Integer.valueOf(body));
                        break;
                    }
                }
                break;
            case "daqiqaCategory":
                switch (method) {
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getDaqiqaCategoryById(token, Integer.valueOf(body)).enqueue(new DaqiqaCategoryNotifyCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getDaqiqaCategoryById(token, Integer.valueOf(body)).enqueue(new DaqiqaCategorySyncCallback(this));
                        break;
                    }
                    case "delete": {
                        localDatabase.deleteDaqiqaCategory(Integer.valueOf(body));
                        break;
                    }
                }
                break;
            case "smsCategory":
                switch (method) {
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getSmsCategoryById(token, Integer.valueOf(body)).enqueue(new SmsCategoryNotifyCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getSmsCategoryById(token, Integer.valueOf(body)).enqueue(new ServiceDataSyncCallback(this));
                        break;
                    }
                    case "delete":
                        localDatabase.deleteSmsCategory(Integer.valueOf(body));
                        break;
                }
                break;
            case "sms":
                switch (method) {
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getSmsById(token, Integer.valueOf(body)).enqueue(new ServicePagerAddCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getSmsById(token, Integer.valueOf(body)).enqueue(new ServicePagerMarkCallback(this));
                        break;
                    }
                    case "delete": {
                        localDatabase.deleteSms(Integer.valueOf(body));
                        break;
                    }
                }
                break;
            case "network":
                switch (method) {
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getNetworkById(token, Integer.valueOf(body)).enqueue(new NetworkPagerNotifyCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getNetworkById(token, Integer.valueOf(body)).enqueue(new NetworkPagerSyncCallback(this));
                        break;
                    }
                    case "delete": {
                        localDatabase.deleteNetwork(Integer.valueOf(body));
                        break;
                    }
                }
                break;
            case "networkCategory":
                switch (method) {
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getNetworkCategoryById(token, Integer.valueOf(body)).enqueue(new NetworkCategoryNotifyCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getNetworkCategoryById(token, Integer.valueOf(body)).enqueue(new ServiceDataNotifyCallback(this));
                        break;
                    }
                    case "delete":
                        localDatabase.deleteNetworkCategory(Integer.valueOf(body));
                        break;
                    // This is the only inner switch with an explicit default. In the other inner
                    // switches an unknown method also matches nothing, so the behaviour is the
                    // same.
                    default:
                        break;
                }
                break;
            case "service": {
                switch (method) {
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getServicePagerById(token, Integer.valueOf(body)).enqueue(new ServiceNotifyCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getServicePagerById(token, Integer.valueOf(body)).enqueue(new ServicePagerFlagCallback(this));
                        break;
                    }
                    case "delete": {
                        localDatabase.deleteService(Integer.valueOf(body));
                        break;
                    }
                }
                break;
            }
            case "contact":
                switch (method) {
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getContactById(token, Integer.valueOf(body)).enqueue(new ContactNotifyCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getContactById(token, Integer.valueOf(body)).enqueue(new ContactSyncCallback(this));
                        break;
                    }
                    case "delete": {
                        localDatabase.deleteContact(Integer.valueOf(body));
                        break;
                    }
                }
                break;
            case "serviceCategory":
                switch (method) {
                    case "insert": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getServiceCategoryById(token, Integer.valueOf(body)).enqueue(new ServiceDataAddCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(this).getAuthToken();
                        apiService.getServiceCategoryById(token, Integer.valueOf(body)).enqueue(new ServiceCategorySyncCallback(this));
                        break;
                    }
                    case "delete":
                        localDatabase.deleteServiceCategory(Integer.valueOf(body));
                        break;
                }
                break;
            case "aksiya":
                switch (method) {
                    case "insert": {
                        // This branch reads prefs through the context field, which is assigned
                        // only in onMessageReceived. The other branches use this.
                        String token = AppPrefs.getInstance(context).getAuthToken();
                        // Unlike the other types, the stock id goes to the server as the raw body
                        // string without parsing, while delete below parses it. A non-numeric body
                        // therefore still reaches the server on insert and update but throws
                        // NumberFormatException on delete.
                        apiService.getStockById(token, body).enqueue(new StockSaveCallback(this));
                        break;
                    }
                    case "update": {
                        String token = AppPrefs.getInstance(context).getAuthToken();
                        apiService.getStockById(token, body).enqueue(new StockRefreshCallback(this));
                        break;
                    }
                    case "delete": {
                        localDatabase.deleteStock(Integer.valueOf(body));
                        break;
                    }
                }
                break;
            case "menu":
                // menu, like operator, reacts only to update.
                if (method.equals("update")) {
                    String token = AppPrefs.getInstance(this).getAuthToken();
                    apiService.getMenuById(token, Integer.valueOf(body)).enqueue(new MenuItemNotifyCallback(this));
                }
                break;
        }
    }


    /**
     * Builds and returns the notification without posting it; the caller decides when and under
     * which id it is shown.
     */
    @SuppressLint("CheckResult")
    public final Notification buildNotification(String title, String body) {
        // Vibration pattern in milliseconds, starting with a delay and then alternating: wait 500,
        // vibrate 500, wait 500, vibrate 500. On Android O and later the channel's settings govern
        // vibration instead.
        long[] r = {500, 500, 500, 500};
        NotificationCompat.Builder mBuilder;
        // From O on the builder takes the channel id. Below O the single-argument constructor is
        // used, since channels do not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new NotificationCompat.Builder(this, channelId);
        } else {
            mBuilder = new NotificationCompat.Builder(this);
        }
        mBuilder.setVibrate(r);
        // setDefaults replaces any earlier defaults with sound only; vibration comes from the
        // explicit pattern above, not from DEFAULT_VIBRATE.
        mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        Notification notification = mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .build();
        // Title and single-line text for the collapsed view; the BigTextStyle set above shows the
        // whole body when the notification is expanded.
        mBuilder.setContentTitle(title)
                .setContentText(body);
        // setWhen(0) sets the notification time to the epoch, 0 milliseconds.
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(0);
        // A tap opens MainActivity. NEW_TASK is needed to start an activity from a non-activity
        // context. CLEAR_TASK clears any existing task for it, so MainActivity becomes the task's
        // new root.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
        // refresh it. FLAG_IMMUTABLE meets the rule that apps targeting Android 12 or later must
        // state mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingIntent);
        // This second build produces the notification that is returned; setOngoing marks it as
        // ongoing before the flags are reassigned on the next line.
        notification = mBuilder.setOngoing(true).build();
        // Plain assignment replaces the whole flag set from build(), including the ongoing flag.
        // The returned notification therefore carries only FLAG_AUTO_CANCEL and is dismissed when
        // tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    /**
     * FCM calls this when it issues a new registration token. Here the token is only printed to
     * standard output, not stored or sent to the server.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        System.out.println(s);
    }

    /**
     * FCM calls this when it has dropped pending messages for the device; this method only prints
     * a log line and starts no resync.
     */
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        System.out.println("ondeletemessage");
    }
}
