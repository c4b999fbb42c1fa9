/*
 * Robolectric tests of the app's start-up: SplashActivity's first download from the stub server,
 * its refusal when the host is built with false, its timed hand-off on later launches, its error
 * toasts, and LangActivity's language buttons. Each test builds its own AppHost, which tearDown
 * closes. Results are read through two helpers: the app's SharedPreferences and row counts of
 * LocalDatabase's tables. With "dataApi" set, the splash skips the download and waits; "ussdnew"
 * then picks MainActivity over LangActivity.
 */
package uz.pdp.ussdnewkoduzbekistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.database.LocalDatabase;
import app.splash.sync.DatabaseVersionCallback;
import app.splash.sync.StockCallback;
import app.prefs.AppPrefs;
import uz.pdp.ussdnewkoduzbekistan.activities.LangActivity;
import uz.pdp.ussdnewkoduzbekistan.activities.MainActivity;
import uz.pdp.ussdnewkoduzbekistan.activities.SplashActivity;
import uz.pdp.ussdnewkoduzbekistan.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Each test assigns its own host, choosing the constructor flag it needs.
     */
    private AppHost host;

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    private SharedPreferences prefs() {
        return AppPrefs.getInstance(host.context).preferences;
    }

    /**
     * Row count of one table in the app's current local database, used to tell whether the
     * download wrote anything.
     */
    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(LocalDatabase.instance.database, table);
    }

    @Test
    public void firstLaunchOnlineDownloadsEverything() throws Exception {
        host = new AppHost(true);
        Intent next = host.firstDownload();
        assertEquals(LangActivity.class.getName(), next.getComponent().getClassName());
        // The download leaves a server-issued token and the "dataApi" flag that marks later
        // launches.
        assertFalse(prefs().getString("token", "").isEmpty());
        assertTrue(prefs().getBoolean("dataApi", false));
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(StubServer.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(in).getAsJsonObject();
        }
        // Each table must hold exactly as many rows as the data.json array of the same name, so a
        // table skipped or filled twice fails here; e.g. three "news" entries in the file need
        // three news rows.
        for (String table : new String[]{"operator", "menu", "ussd", "tarif", "contact", "news", "networkCategory",
                "network", "serviceCategory", "service", "smsCategory", "sms", "daqiqaCategory", "daqiqa"}) {
            assertEquals(table, data.getAsJsonArray(table).size(), rows(table));
        }
        // The server's "aksiya" array is stored in the local "stock" table.
        assertEquals(data.getAsJsonArray("aksiya").size(), rows("stock"));
        // The version table keeps a single row, whose value must match data.json's "version".
        assertEquals(1, rows("databaseVersion"));
        assertEquals(data.get("version").getAsInt(), (int) LocalDatabase.instance.loadVersion().getVersion());
    }

    @Test
    public void firstLaunchOfflineToastsAndCloses() throws Exception {
        host = new AppHost(false);
        // setup() runs the whole lifecycle; with this host the splash toasts and finishes at once,
        // before any delay.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Ma'lumotlarni yuklash uchun internetni yoqing!", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // Advancing the main looper by 3 s, past the hand-off delay seen in the later-launch test,
        // shows that no delayed start is still queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing was fetched or saved: no token, no "dataApi" flag and an empty operator table.
        assertEquals("", prefs().getString("token", ""));
        assertFalse(prefs().getBoolean("dataApi", false));
        assertEquals(0, rows("operator"));
    }

    @Test
    public void laterLaunchWaitsThenOpensLangOrMain() throws Exception {
        host = new AppHost(true);
        // With "dataApi" already set, the splash takes the later-launch path and downloads
        // nothing, as the empty operator table below confirms.
        prefs().edit().putBoolean("dataApi", true).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The next activity starts between 1900 and 2100 ms after setup: nothing at 1900 ms,
        // LangActivity once 200 ms more have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LangActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(0, rows("operator"));

        // Setting "ussdnew" sends the same later launch to MainActivity instead.
        prefs().edit().putBoolean("ussdnew", true).commit();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverErrorMidChainToastsAndCloses() throws Exception {
        host = new AppHost(true);
        // The stub server answers 401 to any bearer token it did not issue itself, so this saved
        // token makes the chain fail, which the splash reports with the error toast before
        // closing.
        prefs().edit().putString("token", "saved").commit();
        Activity rejected = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.await(rejected::isFinishing);
        assertEquals("Xatolik yuz berdi qaytadan urunib ko'ring.", ShadowToast.getTextOfLatestToast());
        // Clears the toast record so the counts below belong to the second launch alone.
        ShadowToast.reset();
        // With the server stopped, the second launch fails on the connection rather than on a
        // status code.
        host.server.stop();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.await(splash::isFinishing);
        // Two toasts follow the reset; the last one is the error message, and none shows the text
        // "null".
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Xatolik yuz berdi qaytadan urunib ko'ring.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("null"));
        // No navigation, no "dataApi" flag and no rows, so the next launch still takes the
        // first-launch path.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(prefs().getBoolean("dataApi", false));
        assertEquals(0, rows("operator"));
    }

    @Test
    public void lastStepsReportFailureAndFinishOnAnEmptyVersionBody() throws Exception {
        host = new AppHost(true);
        prefs().edit().putBoolean("dataApi", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The callback is driven directly with a null Call, so only its own handling runs: a
        // failure toasts and finishes the activity it was given.
        new StockCallback(splash).onFailure(null, new IOException("no network"));
        assertEquals("Xatolik yuz berdi qaytadan urunib ko'ring.", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());

        // Only create() runs and the main looper is not advanced in time, so the LangActivity
        // start checked below comes from DatabaseVersionCallback with a null body, not from the
        // splash's delayed hand-off.
        splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        new DatabaseVersionCallback(splash).onResponse(null, Response.success(null));
        assertEquals(LangActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunLanguageSavesTheChoiceAndOpensMain() throws Exception {
        host = new AppHost(true);
        // Buttons and stored codes pair by index: ru gives "ru", uz gives "en" and kr gives "uz".
        int[] buttons = {R.id.ru, R.id.uz, R.id.kr};
        String[] langs = {"ru", "en", "uz"};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh LangActivity is built in each round, since each click finishes the one it
            // was made on.
            LangActivity lang = Robolectric.buildActivity(LangActivity.class).setup().get();
            lang.findViewById(buttons[i]).performClick();
            assertEquals(langs[i], AppPrefs.getInstance(lang).getLang());
            // Any of the three buttons sets "ussdnew", which later launches use to open
            // MainActivity directly.
            assertTrue(prefs().getBoolean("ussdnew", false));
            assertEquals(MainActivity.class.getName(), shadowOf(lang).getNextStartedActivity().getComponent().getClassName());
            assertTrue(lang.isFinishing());
        }
    }
}
