/*
 * Robolectric tests of how the app keeps its local database in step with the server after the
 * first download that setUp performs. The stub server's insert, update and delete record numbered
 * changes. A push to NotificationService, or the CheckDbService work that MainActivity schedules,
 * must fetch and apply those changes, raise the local version and post a notification. A
 * table-driven test sends each table through both dispatch methods. The helpers find, row and
 * awaitEquals read local rows by id, build server rows from data.json and poll until the
 * asynchronous work shows its result.
 */
package uz.pdp.ussdnewkoduzbekistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import app.database.LocalDatabase;
import app.network.ApiService;
import app.network.RetrofitClient;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.models.ContactData;
import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.models.OperatorData;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.models.StockData;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;
import uz.pdp.ussdnewkoduzbekistan.models.api.MenuItem;
import uz.pdp.ussdnewkoduzbekistan.service.CheckDbService;
import uz.pdp.ussdnewkoduzbekistan.service.NotificationService;
import uz.pdp.ussdnewkoduzbekistan.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // Every test starts from a completed first download, so the local tables already hold
        // data.json's rows.
        host = new AppHost(true);
        host.firstDownload();
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    @Test
    public void pushAppliesServerChanges() {
        changeServer();
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // An empty RemoteMessage is enough: the stubbed message carries no content, so the service
        // must pull the changes from the server itself.
        service.onMessageReceived(new RemoteMessage());
        assertSynced(service.getSystemService(NotificationManager.class));
    }

    @Test
    public void workerAppliesServerChangesAfterMainActivityStarts() {
        changeServer();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The work is found by its tag, the worker's class name, and polled until its first
        // WorkInfo reaches SUCCEEDED.
        awaitEquals("worker", WorkInfo.State.SUCCEEDED, () -> {
            try {
                return WorkManager.getInstance(host.context).getWorkInfosByTag(CheckDbService.class.getName())
                        .get().get(0).getState();
            } catch (Exception e) {
                // get() on the future throws checked exceptions, which a Supplier cannot declare.
                throw new RuntimeException(e);
            }
        });
        assertSynced(host.context.getSystemService(NotificationManager.class));
    }

    @Test
    public void mainActivityPostsFallbackToken() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The stub server keeps the last token posted to api/token. The Firebase stubs report no
        // successful task and no token, and the expected value is the fixed token MainActivity
        // posts in that case.
        awaitEquals("token", "AGsuy134DJt78gIWikas5a162u3ryweyr8923rkjdfie", host.server::firebaseToken);
    }

    /**
     * Common shape of NotificationService.handleEvent and CheckDbService.handleNotification, so
     * that one loop can drive both.
     */
    interface Dispatch {
        void run(String method, String body, String table);
    }

    @Test
    public void everyTableAndMethodReachesItsTable() throws Exception {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        // handleEvent is called directly here, so the fields it works with are set by hand: the
        // service itself as context, the app's Retrofit API, the shared LocalDatabase and the
        // system NotificationManager.
        service.context = service;
        service.apiService = RetrofitClient.getRetrofit().create(ApiService.class);
        service.localDatabase = LocalDatabase.instance;
        service.notificationManager = service.getSystemService(NotificationManager.class);
        // A worker built outside WorkManager, from hand-made WorkerParameters, and given the same
        // API, database and notification manager as the service.
        CheckDbService worker = new CheckDbService(host.context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                List.of(), new WorkerParameters.RuntimeExtras(), 0, 0, null, null, null, null, null));
        worker.context = host.context;
        worker.api = service.apiService;
        worker.localDatabase = LocalDatabase.instance;
        worker.notificationManager = service.notificationManager;
        // Each entry holds the server table, the field the test changes, and a lookup of that
        // field in the local row by id. For "contact", the changed "description" must come back
        // through ContactData.getName; for "network", "name" comes back through getNomi; and the
        // server's "aksiya" is read with loadStocks.
        Object[][] tables = {
                {"ussd", "name", find(() -> db().loadUssds(1), UssdData::getId, UssdData::getName)},
                {"tarif", "name", find(() -> db().loadTarifs(1), TarifData::getId, TarifData::getName)},
                {"operator", "name", find(() -> db().loadOperators(), OperatorData::getId, OperatorData::getName)},
                {"news", "name", find(() -> db().loadNews(1), NewsData::getId, NewsData::getName)},
                {"daqiqa", "name", find(() -> db().loadDaqiqa(1), ServicePagerData::getId, ServicePagerData::getName)},
                {"daqiqaCategory", "name", find(() -> db().loadDaqiqaCategories(1), ServiceData::getId, ServiceData::getName)},
                {"smsCategory", "name", find(() -> db().loadSmsCategories(1), ServiceData::getId, ServiceData::getName)},
                {"sms", "name", find(() -> db().loadSms(1), ServicePagerData::getId, ServicePagerData::getName)},
                {"network", "name", find(() -> db().loadNetworks(1), NetworkPagerData::getId, NetworkPagerData::getNomi)},
                {"networkCategory", "name", find(() -> db().loadNetworkCategories(1), ServiceData::getId, ServiceData::getName)},
                {"service", "name", find(() -> db().loadServices(1), ServicePagerData::getId, ServicePagerData::getName)},
                {"contact", "description", find(() -> db().loadContacts(1), ContactData::getId, ContactData::getName)},
                {"serviceCategory", "name", find(() -> db().loadServiceCategories(1), ServiceData::getId, ServiceData::getName)},
                {"aksiya", "name", find(() -> db().loadStocks(1), StockData::getId, StockData::getName)},
                {"menu", "email", find(() -> db().loadMenu(), MenuItem::getId, MenuItem::getEmail)},
        };
        Dispatch[] dispatchers = {service::handleEvent, worker::handleNotification};
        for (int d = 0; d < dispatchers.length; d++) {
            for (Object[] t : tables) {
                String table = (String) t[0], field = (String) t[1];
                String what = (d == 0 ? "handleEvent " : "handleNotification ") + table + " ";
                @SuppressWarnings("unchecked") IntFunction<String> load = (IntFunction<String>) t[2];
                // Operator and menu are only updated, on row 1 from the first download. Every
                // other table gets a new row 100, which is then updated and deleted; e.g. in the
                // first pass "ussd" row 100 reads "inserted", then "updated0", then is gone.
                boolean updateOnly = table.equals("operator") || table.equals("menu");
                int id = updateOnly ? 1 : 100;
                // The row's id, as text, is the body each dispatch receives.
                String body = String.valueOf(id);
                if (!updateOnly) {
                    // Each server change is made before its dispatch, so the app finds it when it
                    // reads the server.
                    host.server.insert(table, row(table, id, field, "inserted"));
                    dispatchers[d].run("insert", body, table);
                    awaitEquals(what + "insert", "inserted", () -> load.apply(id));
                }
                // The value carries the pass number, "updated0" then "updated1", so the second
                // pass cannot succeed on the first pass's value, which operator and menu keep
                // between passes.
                host.server.update(table, row(table, id, field, "updated" + d));
                dispatchers[d].run("update", body, table);
                awaitEquals(what + "update", "updated" + d, () -> load.apply(id));
                if (!updateOnly) {
                    host.server.delete(table, id);
                    dispatchers[d].run("delete", body, table);
                    assertNull(what + "delete", load.apply(id));
                }
            }
        }
    }

    private void changeServer() {
        // Three server changes, each raising the server's version by one: a new news row 100, USSD
        // row 1 renamed, and tariff row 1 removed.
        host.server.insert("news", row("news", 100, "name", "Fresh news"));
        host.server.update("ussd", row("ussd", 1, "name", "Changed ussd"));
        host.server.delete("tarif", 1);
    }

    /** The news inserted, the USSD code changed, the tariff gone, the server's version 1 + 3 changes, the news notified. */
    private static void assertSynced(NotificationManager manager) {
        // All five values are compared as one list, so the wait lasts until the insert, update,
        // delete, version and notification are all in place together. Until a notification is
        // posted, the last actual value stays null.
        awaitEquals("synced", Arrays.asList("Fresh news", "Changed ussd", null, 4, "Fresh news"), () -> {
            List<Notification> posted = shadowOf(manager).getAllNotifications();
            return Arrays.asList(find(() -> db().loadNews(1), NewsData::getId, NewsData::getName).apply(100),
                    find(() -> db().loadUssds(1), UssdData::getId, UssdData::getName).apply(1),
                    find(() -> db().loadTarifs(1), TarifData::getId, TarifData::getName).apply(1),
                    db().loadVersion().getVersion(),
                    posted.isEmpty() ? null : String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        });
    }

    private static LocalDatabase db() {
        return LocalDatabase.instance;
    }

    /** The field of the local row with the id, or null when there is none. */
    private static <T> IntFunction<String> find(Supplier<List<T>> rows, Function<T, Integer> idOf, Function<T, String> field) {
        // The rows supplier is called on each apply, so every lookup reads the database afresh,
        // which polling needs. The Integer id is unboxed before ==, so ids compare by value.
        return id -> rows.get().stream().filter(r -> idOf.apply(r) == id).map(field).findFirst().orElse(null);
    }

    /** The table's first row in the stub server's data, under another id and with one field changed. */
    private static JsonObject row(String table, int id, String field, String value) {
        // data.json is parsed anew on each call, so the returned row is a fresh object, shared
        // neither with the server's data nor with another call's row.
        JsonObject data = new JsonParser().parse(new InputStreamReader(StubServer.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject row = data.getAsJsonArray(table).get(0).getAsJsonObject();
        // E.g. row("news", 100, "name", "Fresh news") is the first news entry with id 100 and name
        // "Fresh news"; every other field keeps the first row's values.
        row.addProperty("id", id);
        row.addProperty(field, value);
        return row;
    }

    private static void awaitEquals(String what, Object expected, Supplier<Object> actual) {
        try {
            // AppHost.await signals its timeout with an AssertionError, which is caught so that
            // the labelled assertEquals fails in its place.
            AppHost.await(() -> Objects.equals(expected, actual.get()));
        } catch (AssertionError timedOut) {
            // the assertion below tells what differs
        }
        // The actual value is read once more, so a value that settles just after the wait still
        // passes.
        assertEquals(what, expected, actual.get());
    }
}
