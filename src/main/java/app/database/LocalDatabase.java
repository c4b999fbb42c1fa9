/*
 * Maps the rows of a local SQLite database to model objects and back: operators, a menu record, a
 * version record, four kinds of category, the items in each category, contacts, USSD codes,
 * stocks, news and tariffs. The constructor builds a DatabaseHelper, and flush asks it to create
 * the database if needed. The public database field must then be set by the caller to an open
 * SQLiteDatabase, because every query goes through it and this class never assigns it. Each load
 * method runs one SELECT, walks the cursor from the first row to past the last, builds one model
 * per row and closes the cursor. Insert and update methods build their ContentValues with the
 * matching ...ToValues converter at the end of the class. Category tables are filtered by operator
 * and item tables by category, and deleting a category also deletes the items that point at it.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.db.DatabaseHelper;
import uz.pdp.ussdnewkoduzbekistan.models.ContactData;
import uz.pdp.ussdnewkoduzbekistan.models.DatabaseVersion;
import uz.pdp.ussdnewkoduzbekistan.models.NetworkData;
import uz.pdp.ussdnewkoduzbekistan.models.NetworkPagerData;
import uz.pdp.ussdnewkoduzbekistan.models.NewsData;
import uz.pdp.ussdnewkoduzbekistan.models.OperatorData;
import uz.pdp.ussdnewkoduzbekistan.models.ServiceData;
import uz.pdp.ussdnewkoduzbekistan.models.ServicePagerData;
import uz.pdp.ussdnewkoduzbekistan.models.StockData;
import uz.pdp.ussdnewkoduzbekistan.models.TarifData;
import uz.pdp.ussdnewkoduzbekistan.models.UssdData;
import uz.pdp.ussdnewkoduzbekistan.models.api.MenuItem;

public class LocalDatabase {

    /**
     * Nothing in this class assigns this field. Callers must set it to an open database before any
     * load, insert, update or delete, or those calls throw NullPointerException.
     */
    public SQLiteDatabase database;
    /**
     * Static slot for a shared instance; no code in this class fills it or reads it.
     */
    public static LocalDatabase instance;
    public DatabaseHelper helper;



    /**
     * Only builds the helper; the database field stays null after construction.
     */
    public LocalDatabase(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    /**
     * An IOException from the helper is printed and then swallowed. A failed copy of the database
     * file throws an Error from the helper instead, which stops start-up.
     */
    public LocalDatabase flush() {
        // Only makes sure the database exists through the helper; it neither opens nor assigns the
        // database field, so that must still be set before any query.
        try {
            helper.createDatabaseIfNeeded();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returning this lets creation and setup run in one expression, as in new
        // LocalDatabase(context).flush().
        return this;
    }



    public DatabaseVersion loadVersion() {
        DatabaseVersion version = new DatabaseVersion();
        Cursor c = database.rawQuery("SELECT * FROM databaseVersion", null);
        // With an empty table, moveToFirst leaves the cursor past the end, so the loop is skipped
        // and the result keeps whatever DatabaseVersion's no-arg constructor set.
        c.moveToFirst();
        // Every row overwrites the same object, so with several rows the last one the cursor
        // returns decides the result: rows (1, 3) then (2, 5) give id 2 and version 5.
        while (!c.isAfterLast()) {
            // Column names must match the schema exactly. getColumnIndex gives -1 for an unknown
            // name, and reading column -1 fails with an exception; the same holds in every loader
            // below.
            version.setId(c.getInt(c.getColumnIndex("id")));
            version.setVersion(c.getInt(c.getColumnIndex("version")));
            c.moveToNext();
        }
        c.close();
        return version;
    }

    public void updateVersion(DatabaseVersion entity) {
        // Only changes an existing row whose id matches. If none matches, update changes 0 rows,
        // and because that count is dropped nothing signals it; no version row is ever inserted
        // here.
        database.update("databaseVersion", versionToValues(entity), "id=" + entity.getId(), null);
    }

    public void updateOperator(OperatorData entity) {
        // operatorToValues also puts id, with the same number as the WHERE clause, so the key is
        // rewritten unchanged.
        database.update("operator", operatorToValues(entity), "id=" + entity.getId(), null);
    }

    public List<OperatorData> loadOperators() {
        List<OperatorData> result = new ArrayList<>();
        // There is no WHERE and no ORDER BY, so every operator is returned in no defined order.
        String sql = "SELECT * FROM operator";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // The arguments are positional and must follow OperatorData's constructor. The last
            // four come from balansUssd, networkUssd, smsUssd and daqiqaUssd, which
            // operatorToValues writes back from differently named getters.
            OperatorData entity = new OperatorData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("balansUssd")),
                    c.getString(c.getColumnIndex("networkUssd")),
                    c.getString(c.getColumnIndex("smsUssd")),
                    c.getString(c.getColumnIndex("daqiqaUssd"))
            );
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }


    public List<MenuItem> loadMenu(){
        List<MenuItem> result = new ArrayList<>();
        // The menu table is read whole and unordered; callers get a list even though updateMenu
        // addresses one row by id.
        String sql = "SELECT * FROM menu";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // The columns are read in a different order than menuToValues writes them. What
            // matters is the positional order of MenuItem's constructor: id, botUrl, facebook,
            // instagram, email, then the three info texts.
            MenuItem menuItem = new MenuItem(c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("botUrl")),
                    c.getString(c.getColumnIndex("facebook")),
                    c.getString(c.getColumnIndex("instagram")),
                    c.getString(c.getColumnIndex("email")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr")));
            result.add(menuItem);
            c.moveToNext();
        }
        c.close();
        return result;
    }



    public void updateMenu(MenuItem info) {
        // Like the other updates, it touches only the row with the model's id and ignores the
        // count of changed rows.
        database.update("menu", menuToValues(info), "id=" + info.getId(), null);
    }

//category



    public List<ServiceData> loadServiceCategories(Integer operatorId) {
        List<ServiceData> result = new ArrayList<>();
        // operatorId is concatenated into the SQL: 2 gives "where operator=2 ORDER BY orderId". A
        // null Integer becomes "operator=null", which SQL never treats as true, so the list comes
        // back empty. Rows are sorted by orderId ascending.
        String sql = "SELECT * FROM serviceCategory where operator=" + operatorId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // orderId is read as an int and turned into text, so 4 becomes "4". serviceToValues
            // parses it back with Integer.parseInt, so the text must stay a plain integer for a
            // later insert or update to work.
            ServiceData entity = new ServiceData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }




    public List<ServiceData> loadSmsCategories(Integer operatorId) {
        List<ServiceData> result = new ArrayList<>();
        // Same query and row mapping as loadServiceCategories, against smsCategory.
        String sql = "SELECT * FROM smsCategory where operator=" + operatorId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            ServiceData entity = new ServiceData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }


    public List<ServiceData> loadDaqiqaCategories(Integer operatorId) {
        List<ServiceData> result = new ArrayList<>();
        // Same query and row mapping as loadServiceCategories, against daqiqaCategory.
        String sql = "SELECT * FROM daqiqaCategory where operator=" + operatorId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            ServiceData entity = new ServiceData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }


    public List<ServiceData> loadNetworkCategories(Integer operatorId) {
        List<ServiceData> result = new ArrayList<>();
        // Same query and row mapping as loadServiceCategories, against networkCategory;
        // loadNetworkCategoryItems reads the same rows into a different model.
        String sql = "SELECT * FROM networkCategory where operator=" + operatorId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            ServiceData entity = new ServiceData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }

    public List<NetworkData> loadNetworkCategoryItems(Integer operatorId) {
        List<NetworkData> result = new ArrayList<>();
        // The same rows as loadNetworkCategories, built as NetworkData instead of ServiceData.
        String sql = "SELECT * FROM networkCategory where operator=" + operatorId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // NetworkData takes operator second, right after id. orderId is read with getString
            // rather than getInt plus "", so the value arrives as SQLite's text form of the stored
            // number.
            NetworkData entity = new NetworkData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getInt(c.getColumnIndex("operator")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("info")),
                    c.getString(c.getColumnIndex("infoRu")),
                    c.getString(c.getColumnIndex("infoKr")),
                    c.getString(c.getColumnIndex("orderId"))
            );
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }


    public void insertServiceCategory(ServiceData entity) {
        // serviceToValues puts the model's own id, so the row keeps that id instead of getting a
        // new one. If the schema makes id unique, a duplicate makes insert return -1, which this
        // void method drops; the other category inserts behave the same.
        database.insert("serviceCategory", null, serviceToValues(entity));
    }

    public void insertSmsCategory(ServiceData entity) {
        database.insert("smsCategory", null, serviceToValues(entity));
    }

    public void insertDaqiqaCategory(ServiceData entity) {
        database.insert("daqiqaCategory", null, serviceToValues(entity));
    }

    public void insertNetworkCategory(ServiceData entity) {
        database.insert("networkCategory", null, serviceToValues(entity));
    }

    public void updateServiceCategory(ServiceData entity) {
        // A model whose id has no row changes nothing, and the zero count is dropped; the three
        // updates below work the same way on their own tables.
        database.update("serviceCategory", serviceToValues(entity), "id=" + entity.getId(), null);
    }

    public void updateSmsCategory(ServiceData entity) {
        database.update("smsCategory", serviceToValues(entity), "id=" + entity.getId(), null);
    }
    public void updateDaqiqaCategory(ServiceData entity) {
        database.update("daqiqaCategory", serviceToValues(entity), "id=" + entity.getId(), null);
    }
    public void updateNetworkCategory(ServiceData entity) {
        database.update("networkCategory", serviceToValues(entity), "id=" + entity.getId(), null);
    }

    // deleting a category also removes the items that belong to it
    public void deleteServiceCategory(Integer id) {
        // Item rows are removed only when a category row was actually deleted.
        // deleteServiceCategory(7) with no category 7 in the table leaves any service rows with
        // category=7 in place.
        if (database.delete("serviceCategory", "id=" + id, null) > 0) {
            // Items are matched by their category column, which servicePagerToValues fills from
            // getCategory.
            database.delete("service", "category=" + id, null);
        }
    }

    public void deleteSmsCategory(Integer id) {
        // Same two-step delete, with sms as the item table.
        if (database.delete("smsCategory", "id=" + id, null) > 0) {
            database.delete("sms", "category=" + id, null);
        }
    }
    public void deleteDaqiqaCategory(Integer id) {
        // Same two-step delete, with daqiqa as the item table.
        if (database.delete("daqiqaCategory", "id=" + id, null) > 0) {
            database.delete("daqiqa", "category=" + id, null);
        }
    }
    public void deleteNetworkCategory(Integer id) {
        // Same two-step delete, with network as the item table.
        if (database.delete("networkCategory", "id=" + id, null) > 0) {
            database.delete("network", "category=" + id, null);
        }
    }


    //contact


    public List<ContactData> loadContacts(Integer operatorId) {
        List<ContactData> result = new ArrayList<>();
        // Filtered by operator and sorted by orderId, like the categories; a null operatorId
        // yields an empty list.
        String sql = "SELECT * FROM contact" + " WHERE operator=" + operatorId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // The description columns feed the model's name fields. contactToValues writes
            // getName, getNameRu and getNameKr back into description, descriptionRu and
            // descriptionKr, and getTel into ussdOrPhone, so both mappings must change together.
            ContactData entity = new ContactData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("ussdOrPhone")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }



    public void insertContact(ContactData entity) {
        // contactToValues parses getOrder, so a contact whose order is not an integer string
        // throws NumberFormatException before anything is written.
        database.insert("contact", null, contactToValues(entity));
    }

    public void updateContact(ContactData entity) {
        database.update("contact", contactToValues(entity), "id=" + entity.getId(), null);
    }

    public void deleteContact(Integer id) {
        // Deletes only rows with that id. A null id gives "id=null", which matches nothing.
        database.delete("contact", "id=" + id, null);
    }


    // ussd

    public List<UssdData> loadUssds(Integer operatorId) {
        List<UssdData> result = new ArrayList<>();
        // Filtered by operator and sorted by orderId; the code text comes from the ussdCode
        // column, which ussdToValues fills from getUssd.
        String sql = "SELECT * FROM ussd" + " where operator=" + operatorId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            UssdData entity = new UssdData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }

    public long insertUssd(UssdData entity) {
        // Unlike the other inserts, it returns SQLiteDatabase.insert's result: the new row id, or
        // -1 when the insert failed, for example on a constraint violation.
        return database.insert("ussd", null, ussdToValues(entity));
    }

    public void updateUssd(UssdData entity) {
        database.update("ussd", ussdToValues(entity), "id=" + entity.getId(), null);
    }

    public void deleteUssd(Integer id) {
        database.delete("ussd", "id=" + id, null);
    }


    //service pager

    public List<ServicePagerData> loadServices(Integer categoryId) {
        List<ServicePagerData> result = new ArrayList<>();
        // Items are selected by category id, not by operator, although each row also stores its
        // operator. A null categoryId matches nothing and gives an empty list.
        String sql = "SELECT * FROM service where category=" + categoryId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // loadServices, loadSms and loadDaqiqa build the same ServicePagerData from
            // identically named columns, and servicePagerToValues serves all three tables on the
            // way back.
            ServicePagerData entity = new ServicePagerData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator")),
                    c.getInt(c.getColumnIndex("category")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }

    public List<ServicePagerData> loadSms(Integer categoryId) {
        List<ServicePagerData> result = new ArrayList<>();
        String sql = "SELECT * FROM sms where category=" + categoryId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            ServicePagerData entity = new ServicePagerData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator")),
                    c.getInt(c.getColumnIndex("category")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }

    public List<ServicePagerData> loadDaqiqa(Integer categoryId) {
        List<ServicePagerData> result = new ArrayList<>();
        String sql = "SELECT * FROM daqiqa where category=" + categoryId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            ServicePagerData entity = new ServicePagerData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator")),
                    c.getInt(c.getColumnIndex("category")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }

    public List<NetworkPagerData> loadNetworks(Integer categoryId) {
        List<NetworkPagerData> result = new ArrayList<>();
        // Selected by category and sorted by orderId, like the other item tables.
        String sql = "SELECT * FROM network where category=" + categoryId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Twenty positional arguments in the groups name, hajmi, price, muddat, then ussdCode,
            // orderId, the three descriptions, operator and category; they must match
            // NetworkPagerData's constructor. networkToValues maps them back through getNomi,
            // getMb, getNarxi and getMuddati.
            NetworkPagerData entity = new NetworkPagerData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("hajmi")),
                    c.getString(c.getColumnIndex("hajmiRu")),
                    c.getString(c.getColumnIndex("hajmiKr")),
                    c.getString(c.getColumnIndex("price")),
                    c.getString(c.getColumnIndex("priceRu")),
                    c.getString(c.getColumnIndex("priceKr")),
                    c.getString(c.getColumnIndex("muddat")),
                    c.getString(c.getColumnIndex("muddatRu")),
                    c.getString(c.getColumnIndex("muddatKr")),
                    c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getInt(c.getColumnIndex("operator")),
                    c.getInt(c.getColumnIndex("category")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }

    public void insertService(ServicePagerData entity) {
        // servicePagerToValues carries the category id, which ties the new row to the category
        // whose delete will remove it.
        database.insert("service", null, servicePagerToValues(entity));
    }

    public void insertSms(ServicePagerData entity) {
        database.insert("sms", null, servicePagerToValues(entity));
    }

    public void insertDaqiqa(ServicePagerData entity) {
        database.insert("daqiqa", null, servicePagerToValues(entity));
    }

    public void insertNetwork(NetworkPagerData entity) {
        // networkToValues parses getOrder, so a non-integer order throws NumberFormatException
        // before the insert.
        database.insert("network", null, networkToValues(entity));
    }

    public void updateService(ServicePagerData entity) {
        // sms, daqiqa and network are updated the same way below: by id, with the changed-row
        // count dropped.
        database.update("service", servicePagerToValues(entity), "id=" + entity.getId(), null);
    }

    public void updateSms(ServicePagerData entity) {
        database.update("sms", servicePagerToValues(entity), "id=" + entity.getId(), null);
    }

    public void updateDaqiqa(ServicePagerData entity) {
        database.update("daqiqa", servicePagerToValues(entity), "id=" + entity.getId(), null);
    }

    public void updateNetwork(NetworkPagerData entity) {
        database.update("network", networkToValues(entity), "id=" + entity.getId(), null);
    }

    public void deleteService(Integer id) {
        // Removes only the item; its category row stays.
        database.delete("service", "id=" + id, null);
    }

    public void deleteSms(Integer id) {
        database.delete("sms", "id=" + id, null);
    }

    public void deleteDaqiqa(Integer id) {
        database.delete("daqiqa", "id=" + id, null);
    }

    public void deleteNetwork(Integer id) {
        database.delete("network", "id=" + id, null);
    }
    //stock

    public List<StockData> loadStocks(int operatorId) {
        List<StockData> result = new ArrayList<>();
        // operatorId is a primitive int here, so null cannot arrive. There is no ORDER BY, so
        // stocks come in no defined order.
        String sql = "SELECT * FROM stock WHERE operator = " + operatorId;
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // This call passes nameKr before nameRu, and descriptionKr before descriptionRu, the
            // reverse of the other loaders. Edits must follow StockData's constructor order, while
            // stockToValues writes by getter name. The date column is read as text.
            StockData entity = new StockData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getInt(c.getColumnIndex("operator")),
                    c.getString(c.getColumnIndex("date")),
                    c.getString(c.getColumnIndex("url")),
                    c.getString(c.getColumnIndex("urlRu")),
                    c.getString(c.getColumnIndex("image")),
                    c.getString(c.getColumnIndex("imageRu")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }



    public List<NewsData> loadNews(Integer operatorId) {
        List<NewsData> result = new ArrayList<>();
        // A null operatorId gives "operator=null" and an empty list; with no ORDER BY, the order
        // of news items is undefined.
        String sql = "SELECT * FROM news " + "where operator=" + operatorId;
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // Same Kr-before-Ru argument order as loadStocks, but without the image columns.
            NewsData entity = new NewsData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getInt(c.getColumnIndex("operator")),
                    c.getString(c.getColumnIndex("date")),
                    c.getString(c.getColumnIndex("url")),
                    c.getString(c.getColumnIndex("urlRu")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }


    public void insertStock(StockData entity) {
        // stockToValues stores getTime under the date column that loadStocks reads back.
        database.insert("stock", null, stockToValues(entity));
    }

    public void updateStock(StockData entity) {
        database.update("stock", stockToValues(entity), "id=" + entity.getId(), null);
    }
    public void deleteStock(Integer id) {
        database.delete("stock", "id=" + id, null);
    }

    public void insertNews(NewsData entity) {
        // newsToValues writes no image columns, matching what loadNews reads.
        database.insert("news", null, newsToValues(entity));
    }

    public void updateNews(NewsData entity) {
        database.update("news", newsToValues(entity), "id=" + entity.getId(), null);
    }

    public void deleteNews(Integer id) {
        database.delete("news", "id=" + id, null);
    }


    //tarifs

    public List<TarifData> loadTarifs(Integer operatorId) {
        List<TarifData> result = new ArrayList<>();
        // Filtered by operator and sorted by orderId ascending.
        String sql = "SELECT * FROM tarif " + "where operator=" + operatorId + " ORDER BY orderId";
        Cursor c = database.rawQuery(sql, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            // image is the second argument, before the names; tarifToValues fills that column from
            // getImg and ussdCode from getUssd.
            TarifData entity = new TarifData(
                    c.getInt(c.getColumnIndex("id")),
                    c.getString(c.getColumnIndex("image")),
                    c.getString(c.getColumnIndex("name")),
                    c.getString(c.getColumnIndex("nameRu")),
                    c.getString(c.getColumnIndex("nameKr")),
                    c.getString(c.getColumnIndex("description")),
                    c.getString(c.getColumnIndex("descriptionRu")),
                    c.getString(c.getColumnIndex("descriptionKr")),
                    c.getString(c.getColumnIndex("batafsil")),
                    c.getString(c.getColumnIndex("batafsilRu")),
                    c.getString(c.getColumnIndex("batafsilKr")),
                    c.getString(c.getColumnIndex("ussdCode")),
                    c.getInt(c.getColumnIndex("orderId")) + "",
                    c.getInt(c.getColumnIndex("operator")));
            result.add(entity);
            c.moveToNext();
        }
        c.close();
        return result;
    }


    public void insertTarif(TarifData entity) {
        // tarifToValues parses getOrder first, so an order such as "" or "2a" throws
        // NumberFormatException and nothing is inserted.
        database.insert("tarif", null, tarifToValues(entity));
    }

    public void updateTarif(TarifData entity) {
        database.update("tarif", tarifToValues(entity), "id=" + entity.getId(), null);
    }
    public void deleteTarif(Integer id) {
        database.delete("tarif", "id=" + id, null);
    }


    /*
        Helper Methods part
     */



    public final ContentValues menuToValues(MenuItem item) {
        // Every converter in this part puts id, so each update rewrites the key with the value
        // already in its WHERE clause, and each insert keeps the model's id. This one has no
        // orderId and cannot throw on parsing.
        ContentValues values = new ContentValues();
        values.put("id", item.getId());
        values.put("info", item.getInfo());
        values.put("infoRu", item.getInfoRu());
        values.put("infoKr", item.getInfoKr());
        values.put("botUrl", item.getBotUrl());
        values.put("email", item.getEmail());
        values.put("facebook", item.getFacebook());
        values.put("instagram", item.getInstagram());
        return values;
    }


    public final ContentValues versionToValues(DatabaseVersion version) {
        // Holds the two columns that loadVersion reads back.
        ContentValues values = new ContentValues();
        values.put("id", version.getId());
        values.put("version", version.getVersion());
        return values;
    }

    public final ContentValues tarifToValues(TarifData tarifData) {
        ContentValues values = new ContentValues();
        values.put("id", tarifData.getId());
        values.put("description", tarifData.getDescription());
        values.put("descriptionRu", tarifData.getDescriptionRu());
        values.put("descriptionKr", tarifData.getDescriptionKr());
        values.put("batafsil", tarifData.getBatafsil());
        values.put("batafsilRu", tarifData.getBatafsilRu());
        values.put("batafsilKr", tarifData.getBatafsilKr());
        values.put("name", tarifData.getName());
        values.put("image", tarifData.getImg());
        values.put("nameRu", tarifData.getNameRu());
        values.put("nameKr", tarifData.getNameKr());
        values.put("ussdCode", tarifData.getUssd());
        // The text order becomes the integer orderId column: "12" is stored as 12, and loadTarifs
        // returns it as "12". A null or non-numeric order throws NumberFormatException before the
        // write.
        values.put("orderId", Integer.parseInt(tarifData.getOrder()));
        values.put("operator", tarifData.getOperator());
        return values;
    }


    public final ContentValues serviceToValues(ServiceData serviceData) {
        ContentValues values = new ContentValues();
        values.put("id", serviceData.getId());
        values.put("info", serviceData.getInfo());
        values.put("infoRu", serviceData.getInfoRu());
        values.put("infoKr", serviceData.getInfoKr());
        values.put("name", serviceData.getName());
        values.put("nameRu", serviceData.getNameRu());
        values.put("nameKr", serviceData.getNameKr());
        // There is no category column here. The four category tables share these fields, and
        // operator ties each category to its operator.
        values.put("orderId", Integer.parseInt(serviceData.getOrder()));
        values.put("operator", serviceData.getOperator());
        return values;
    }

    public final ContentValues servicePagerToValues(ServicePagerData serviceData) {
        ContentValues values = new ContentValues();
        values.put("id", serviceData.getId());
        values.put("description", serviceData.getDescription());
        values.put("descriptionRu", serviceData.getDescriptionRu());
        values.put("descriptionKr", serviceData.getDescriptionKr());
        values.put("name", serviceData.getName());
        values.put("nameRu", serviceData.getNameRu());
        values.put("nameKr", serviceData.getNameKr());
        values.put("ussdCode", serviceData.getUssd());
        // The same parse as in tarifToValues; the order text from loadServices, loadSms or
        // loadDaqiqa always parses, because it was built from an int.
        values.put("orderId", Integer.parseInt(serviceData.getOrder()));
        values.put("operator", serviceData.getOperator());
        // category is the link that the deleteXxxCategory methods use to remove this item along
        // with its parent.
        values.put("category", serviceData.getCategory());
        return values;
    }

    public final ContentValues networkToValues(NetworkPagerData serviceData) {
        ContentValues values = new ContentValues();
        values.put("id", serviceData.getId());
        // The getters are named differently from the columns: nomi goes to name, narxi to price,
        // mb to hajmi and muddati to muddat, matching what loadNetworks reads.
        values.put("name", serviceData.getNomi());
        values.put("nameRu", serviceData.getNomiRu());
        values.put("nameKr", serviceData.getNomiKr());
        values.put("price", serviceData.getNarxi());
        values.put("priceRu", serviceData.getNarxiRu());
        values.put("priceKr", serviceData.getNarxiKr());
        values.put("hajmi", serviceData.getMb());
        values.put("hajmiRu", serviceData.getMbRu());
        values.put("hajmiKr", serviceData.getMbKr());
        values.put("muddat", serviceData.getMuddati());
        values.put("muddatRu", serviceData.getMuddatiRu());
        values.put("muddatKr", serviceData.getMuddatiKr());
        values.put("description", serviceData.getDescription());
        values.put("descriptionRu", serviceData.getDescriptionRu());
        values.put("descriptionKr", serviceData.getDescriptionKr());
        values.put("ussdCode", serviceData.getUssd());
        // Throws NumberFormatException for a null or non-numeric order, before insertNetwork or
        // updateNetwork touches the table.
        values.put("orderId", Integer.parseInt(serviceData.getOrder()));
        values.put("operator", serviceData.getOperator());
        values.put("category", serviceData.getCategory());
        return values;
    }





    public final ContentValues ussdToValues(UssdData ussdData) {
        ContentValues values = new ContentValues();
        values.put("id", ussdData.getId());
        values.put("name", ussdData.getName());
        values.put("nameRu", ussdData.getNameRu());
        values.put("nameKr", ussdData.getNameKr());
        values.put("ussdCode", ussdData.getUssd());
        // A non-integer order throws here, so insertUssd throws instead of returning -1.
        values.put("orderId", Integer.parseInt(ussdData.getOrder()));
        values.put("operator", ussdData.getOperator());
        return values;
    }

    public final ContentValues contactToValues(ContactData contactData) {
        ContentValues values = new ContentValues();
        values.put("id", contactData.getId());
        values.put("description", contactData.getName());
        values.put("descriptionRu", contactData.getNameRu());
        values.put("descriptionKr", contactData.getNameKr());
        values.put("ussdOrPhone", contactData.getTel());
        // Same parse rule: "3" is stored as 3, and loadContacts turns it back into "3".
        values.put("orderId", Integer.parseInt(contactData.getOrder()));
        values.put("operator", contactData.getOperator());
        return values;
    }

    public final ContentValues operatorToValues(OperatorData operatorInfo) {
        ContentValues values = new ContentValues();
        // There is no orderId, so operators carry no sort key. getBalans, getNetworkUssd,
        // getSmsQoldiq and getDaqiqaQoldiq fill the four columns that loadOperators reads.
        values.put("id", operatorInfo.getId());
        values.put("name", operatorInfo.getName());
        values.put("description", operatorInfo.getDescription());
        values.put("descriptionRu", operatorInfo.getDescriptionRu());
        values.put("descriptionKr", operatorInfo.getDescriptionKr());
        values.put("balansUssd", operatorInfo.getBalans());
        values.put("networkUssd", operatorInfo.getNetworkUssd());
        values.put("smsUssd", operatorInfo.getSmsQoldiq());
        values.put("daqiqaUssd", operatorInfo.getDaqiqaQoldiq());
        return values;
    }

    /**
     * Writes columns by name, so its order need not follow the Kr-before-Ru order that loadStocks
     * passes to the constructor. getTime fills date, and there is no orderId to parse.
     */
    public final ContentValues stockToValues(StockData values){
        ContentValues cv = new ContentValues();
        cv.put("id", values.getId());
        cv.put("name", values.getName());
        cv.put("nameRu", values.getNameRu());
        cv.put("nameKr", values.getNameKr());
        cv.put("description", values.getDescription());
        cv.put("descriptionRu", values.getDescriptionRu());
        cv.put("descriptionKr", values.getDescriptionKr());
        cv.put("operator", values.getOperator());
        cv.put("date", values.getTime());
        cv.put("url", values.getUrl());
        cv.put("urlRu", values.getUrlRu());
        cv.put("image", values.getImage());
        cv.put("imageRu", values.getImageRu());
        return cv;
    }
    /**
     * Same as stockToValues without image and imageRu, matching the columns loadNews reads.
     */
    public final ContentValues newsToValues(NewsData values){
        ContentValues cv = new ContentValues();
        cv.put("id", values.getId());
        cv.put("name", values.getName());
        cv.put("nameRu", values.getNameRu());
        cv.put("nameKr", values.getNameKr());
        cv.put("description", values.getDescription());
        cv.put("descriptionRu", values.getDescriptionRu());
        cv.put("descriptionKr", values.getDescriptionKr());
        cv.put("operator", values.getOperator());
        cv.put("date", values.getTime());
        cv.put("url", values.getUrl());
        cv.put("urlRu", values.getUrlRu());
        return cv;
    }

}
