/*
 * Ships a prebuilt SQLite file from the app's assets into the app's databases directory and opens
 * that file directly. createDatabaseIfNeeded checks for the file, lets SQLiteOpenHelper create the
 * directory and an empty file through getReadableDatabase, closes it, and then overwrites it with
 * the asset copy. openDatabase opens the same path into the database field, and close releases
 * that connection together with the helper's own. onCreate and onUpgrade are empty, so the schema
 * comes only from the copied asset.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static and shared by every instance; it stays empty until a constructor runs, and the most
     * recently constructed helper sets the path.
     */
    public static String dbPath = "";
    public final Context context;
    public SQLiteDatabase database;

    /**
     * Copies in 1024-byte chunks until read returns -1, then flushes and returns true, so a
     * 2500-byte asset is written as 1024, 1024 and 452 bytes; any exception, such as a missing
     * asset or an unwritable path, is printed and returns false.
     */
    public final boolean copyDatabaseFromAssets() {
        String outFileName = DatabaseHelper.dbPath + "ussd_new_cod.db";
        // Both streams are closed on every path, the error path included.
        try (InputStream mInput = context.getAssets().open("ussd_new_cod.db");
             OutputStream mOutput = new FileOutputStream(outFileName)) {
            byte[] mBuffer = new byte[1024];
            while (true) {
                int mLength = mInput.read(mBuffer);
                if (mLength > 0) {
                    mOutput.write(mBuffer, 0, mLength);
                } else {
                    mOutput.flush();
                    return true;
                }
            }
        } catch (Exception mException) {
            mException.printStackTrace();
            return false;
        }
    }

    public void createDatabaseIfNeeded() throws IOException {
        // Only a missing file starts the copy; an existing file is kept as it is.
        if (!new File(dbPath + "ussd_new_cod.db").exists()) {
            // Opening and closing once makes the helper create the databases directory and a file
            // there, so the FileOutputStream has a directory to write into.
            this.getReadableDatabase();
            this.close();
            try {
                // A false result becomes an exception, so it reaches the same catch as a thrown
                // one.
                if (!this.copyDatabaseFromAssets()) throw new IOException("copy failed");
                Log.e("DataBaseHelper", "createDatabase database created");
            } catch (Exception mIOException) {
                // The file that the helper created is removed, so the next start copies again.
                context.deleteDatabase("ussd_new_cod.db");
                // A failed copy ends as an Error, which handlers that catch only Exception do not
                // catch.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    public boolean openDatabase() {
        // With CREATE_IF_NECESSARY a missing file yields a new empty database instead of a
        // failure.
        this.database = SQLiteDatabase.openDatabase(dbPath + "ussd_new_cod.db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
        return this.database != null;
    }

    public DatabaseHelper(Context context) {
        // Version 1 and an empty onUpgrade mean that no schema migration runs.
        super(context, "ussd_new_cod.db", null, 1);
        // Sets the static directory that every later file check, copy and open builds on.
        dbPath = context.getApplicationInfo().dataDir + "/databases/";
        this.context = context;
    }

    @Override
    public synchronized void close() {
        // Only openDatabase sets database, so it can still be null here.
        if (this.database != null)
            this.database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) { }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
