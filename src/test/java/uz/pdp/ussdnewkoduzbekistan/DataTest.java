/*
 * Checks the local database layer against a real SQLite file under Robolectric. The tests cover
 * the asset copy on start-up, a failed copy, field order in inserts and loads, category deletes
 * that cascade only to their own items, and id parsing that fails before anything is written. Each
 * test gets a new AppHost, so it runs on a freshly copied database, and close() in tearDown drops
 * the statics so the next test starts as a new install.
 */
package uz.pdp.ussdnewkoduzbekistan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.database.LocalDatabase;
import app.db.DatabaseHelper;
import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.models.OperatorData;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.models.StockData;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    private AppHost host;
    private LocalDatabase db;

    @Before
    public void setUp() throws Exception {
        host = new AppHost(true);
        // The instance is already set and open by the time AppHost's constructor returns; the
        // first test checks this.
        db = LocalDatabase.instance;
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    @Test
    public void startUpCopiesAndOpensTheAssetDatabase() {
        // Checks that the database lives at the app's standard database path, and that the open
        // handle points at that same file.
        File file = host.context.getDatabasePath("ussd_new_cod.db");
        assertTrue(file.exists());
        assertTrue(db.database.isOpen());
        assertEquals(file.getPath(), db.database.getPath());
        Set<String> tables = new HashSet<>();
        // Lists the tables from sqlite_master. containsAll allows extra tables, and the set is
        // passed as the message, so a failure shows every table found.
        Cursor c = db.database.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
        while (c.moveToNext()) tables.add(c.getString(0));
        c.close();
        assertTrue(tables.toString(), tables.containsAll(List.of("databaseVersion", "operator", "menu",
                "serviceCategory", "smsCategory", "daqiqaCategory", "networkCategory", "contact", "ussd", "service",
                "sms", "daqiqa", "network", "stock", "news", "tarif")));
        // logging is off in a Picasso that get() would build itself
        assertTrue(Picasso.get().isLoggingEnabled());
    }

    @Test
    public void failedCopyStopsStartUpAndLeavesNoFileBehind() throws IOException {
        // The open handle is closed and the file deleted, so the helper below has to copy from
        // nothing.
        db.database.close();
        host.context.deleteDatabase("ussd_new_cod.db");
        DatabaseHelper helper = new DatabaseHelper(host.context);
        // dbPath is static and now points into a folder that does not exist, so the copy has
        // nowhere to write.
        DatabaseHelper.dbPath = new File(host.context.getCacheDir(), "missing").getPath() + "/";
        try {
            helper.createDatabaseIfNeeded();
            fail("copy into a missing folder reported success");
        } catch (Error expected) {
            assertFalse(host.context.getDatabasePath("ussd_new_cod.db").exists());
        }
    }

    @Test
    public void insertThenLoadKeepsEveryFieldInItsSlot() throws Exception {
        // Every string slot gets a distinct value, so two columns swapped in the insert or load
        // mapping show up as a mismatch. The 2 is the key later passed to loadStocks.
        StockData stock = new StockData(1, "n", "nKr", "nRu", "d", "dKr", "dRu", 2, "t", "u", "uRu", "i", "iRu");
        db.insertStock(stock);
        same(stock, db.loadStocks(2).get(0));
        NewsData news = new NewsData(3, "n", "nKr", "nRu", "d", "dKr", "dRu", 2, "t", "u", "uRu");
        db.insertNews(news);
        same(news, db.loadNews(2).get(0));
        // The network row's last argument, 6, is the key passed to loadNetworks; the 2 before it
        // is a separate slot.
        NetworkPagerData net = new NetworkPagerData(4, "n", "nRu", "nKr", "h", "hRu", "hKr", "p", "pRu", "pKr",
                "m", "mRu", "mKr", "*1#", "5", "d", "dRu", "dKr", 2, 6);
        db.insertNetwork(net);
        same(net, db.loadNetworks(6).get(0));
        OperatorData op = new OperatorData(7, "d", "dRu", "dKr", "n", "*100#", "*102#", "*103#", "*104#");
        // Operators are written through operatorToValues and a raw insert on the open database,
        // then read back through loadOperators.
        db.database.insert("operator", null, db.operatorToValues(op));
        same(op, db.loadOperators().get(0));
        TarifData tarif = new TarifData(8, "img", "n", "nRu", "nKr", "d", "dRu", "dKr", "b", "bRu", "bKr", "*2#", "9", 2);
        db.insertTarif(tarif);
        same(tarif, db.loadTarifs(2).get(0));
    }

    @Test
    public void deletingACategoryDeletesOnlyItsItems() {
        for (int id = 1; id <= 2; id++) {
            // Pass 1 links category 1 to items whose last argument is 1, and pass 2 does the same
            // with 2. The final 1 on each category is the key that the category loaders below are
            // given.
            ServiceData cat = new ServiceData(id, "n", "nRu", "nKr", "i", "iRu", "iKr", "" + id, 1);
            ServicePagerData item = new ServicePagerData(id, "d", "dRu", "dKr", "n", "nRu", "nKr", "*1#", "1", 1, id);
            db.insertServiceCategory(cat);
            db.insertSmsCategory(cat);
            db.insertDaqiqaCategory(cat);
            db.insertNetworkCategory(cat);
            db.insertService(item);
            db.insertSms(item);
            db.insertDaqiqa(item);
            db.insertNetwork(new NetworkPagerData(id, "n", "nRu", "nKr", "h", "hRu", "hKr", "p", "pRu", "pKr",
                    "m", "mRu", "mKr", "*1#", "1", "d", "dRu", "dKr", 1, id));
        }
        db.deleteServiceCategory(1);
        db.deleteSmsCategory(1);
        db.deleteDaqiqaCategory(1);
        db.deleteNetworkCategory(1);
        // After category 1 is deleted in all four tables, its items are gone in each of them (four
        // zeros), while category 2's items remain (four ones).
        assertEquals(List.of(0, 0, 0, 0), List.of(db.loadServices(1).size(), db.loadSms(1).size(),
                db.loadDaqiqa(1).size(), db.loadNetworks(1).size()));
        assertEquals(List.of(1, 1, 1, 1), List.of(db.loadServices(2).size(), db.loadSms(2).size(),
                db.loadDaqiqa(2).size(), db.loadNetworks(2).size()));
        for (List<ServiceData> left : List.of(db.loadServiceCategories(1), db.loadSmsCategories(1),
                db.loadDaqiqaCategories(1), db.loadNetworkCategories(1))) {
            assertEquals(1, left.size());
            // The surviving category in each table is the one with id 2, so each delete removed
            // only the row it named.
            assertEquals(2, (int) left.get(0).getId());
        }
    }

    @Test
    public void nonNumericOrderIdThrowsBeforeAnyWrite() {
        try {
            // "2a" in the sixth slot cannot be parsed. The load below then finds nothing, which
            // shows the throw came before any row was written.
            db.insertUssd(new UssdData(1, "n", "nRu", "nKr", "*1#", "2a", 1));
            fail();
        } catch (NumberFormatException expected) {
        }
        assertEquals(0, db.loadUssds(1).size());
        db.insertUssd(new UssdData(1, "n", "nRu", "nKr", "*1#", "2", 1));
        try {
            // An empty string also fails to parse. The unchanged "*1#" shows that none of the
            // update, including the new name and code, was applied.
            db.updateUssd(new UssdData(1, "x", "nRu", "nKr", "*9#", "", 1));
            fail();
        } catch (NumberFormatException expected) {
        }
        assertEquals("*1#", db.loadUssds(1).get(0).getUssd());
    }

    /**
     * Compares, by reflection, the fields declared on the expected object's own class, skipping
     * statics; inherited fields are not checked. The field name is the assertion message, so a
     * swapped slot is named in the failure.
     */
    private static void same(Object expected, Object actual) throws Exception {
        for (Field f : expected.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            f.setAccessible(true);
            assertEquals(f.getName(), f.get(expected), f.get(actual));
        }
    }
}
