/*
 * Keeps the app's local SQLite store in one helper class that defines eight tables and offers
 * insert, delete, read, count and update calls over them. Each call opens a handle through the
 * helper, runs one statement or query, closes the handle again, and then logs with Log.i or Log.e
 * depending on a done flag that is set only when the whole try block finishes. Rows are read back
 * by column position, from SELECT * or from a fixed projection, so every reader depends on the
 * column order written in onCreate. Exceptions raised inside a try are caught in the same method,
 * turned into a logged message, and the method returns whatever value it holds at that point. The
 * Favorite methods are synchronized on the handler instance and the other methods are not.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite Database Fonksiyonlar için Kütüphane Sınıfı
 */

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Schema version handed to SQLiteOpenHelper. Raising it makes the helper call onUpgrade on an
     * existing database file, and onUpgrade drops and recreates every table, so all stored rows
     * are lost.
     */
    private static final int DATABASE_VERSION = 4;
    /**
     * Name of the database file that the helper opens or creates. Changing it makes the helper
     * start a new, empty database instead of opening the existing file.
     */
    private static final String DATABASE_NAME = "AsisDb";
    /**
     * Log tag for every method except the Favorite ones, which log under the literal tag SSFAP.
     */
    String logTag = "AB_DB_HANDLER";

    /**
     * No database file is touched here. The first getReadableDatabase or getWritableDatabase call
     * opens the file and runs onCreate or onUpgrade when needed. The null argument selects the
     * default cursor factory.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the helper opens a database file that has no schema yet, and again from onUpgrade
     * after the tables are dropped. In every table rec_id is INTEGER PRIMARY KEY, which SQLite
     * treats as the rowid, so insert returns the new rec_id and a new row usually gets one more
     * than the current largest. All other columns are TEXT, so numbers such as station ids are
     * stored and compared as strings. The statements run one after another in a single try, so an
     * exception stops the tables after it from being created and is only logged.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        try {
            // This column order fixes the indexes used by getFirstActvLog, getAllActvLogs and
            // getActvLogById: rec_id is 0, user_uid is 1, and so on up to city_code at 11.
            // Inserting a column in the middle would shift every later index in those readers.
            db.execSQL("CREATE TABLE ActvLog (" +
                    "rec_id INTEGER PRIMARY KEY," +
                    "user_uid TEXT," +
                    "session_nbr TEXT," +
                    "channel_cd TEXT," +
                    "error_cd TEXT," +
                    "trans_cd TEXT," +
                    "trans_page_nbr TEXT," +
                    "actv_log TEXT," +
                    "error_desc TEXT," +
                    "actv_time TEXT," +
                    "ipAdress TEXT," +
                    "city_code TEXT" +
                    ")");

            db.execSQL("CREATE TABLE LoginParam (" +
                    "rec_id INTEGER PRIMARY KEY," +
                    "user_name TEXT," +
                    "user_password TEXT," +
                    "login_date TEXT" +
                    ")");

            db.execSQL("CREATE TABLE SessionParam (" +
                    "rec_id INTEGER PRIMARY KEY," +
                    "user_uid TEXT," +
                    "user_name TEXT," +
                    "city_code TEXT," +
                    "city_name TEXT" +
                    ")");

            // getLastProgramParam reads this table through SELECT * with indexes 0 to 18 in
            // exactly this order, so a new column only leaves those indexes intact if it goes at
            // the end.
            db.execSQL("CREATE TABLE ProgramParam (" +
                    "rec_id INTEGER PRIMARY KEY," +
                    "user_uid TEXT," +
                    "user_name TEXT," +
                    "city_code TEXT," +
                    "city_name TEXT," +
                    "session_nbr TEXT," +
                    "channel_cd TEXT," +
                    "ip_address TEXT," +
                    "mifare_id TEXT," +
                    "mifare_id_list TEXT," +
                    "hat_kodu TEXT," +
                    "hat_kodu_desc TEXT," +
                    "hat_kodlari TEXT," +
                    "hat_kodlari_desc TEXT," +
                    "duraklar TEXT," +
                    "plakalar TEXT," +
                    "bayi_kodlari TEXT," +
                    "version_code TEXT," +
                    "version_name TEXT" +
                    ")");

            // deleteCities removes Cities rows by city_code rather than by rec_id. Nothing in this
            // schema makes city_code unique, so one code can match several rows.
            db.execSQL("CREATE TABLE Cities (" +
                    "rec_id INTEGER PRIMARY KEY," +
                    "city_code TEXT," +
                    "city_name TEXT," +
                    "card_path TEXT" +
                    ")");

            db.execSQL("CREATE TABLE GCMParams (" +
                    "rec_id INTEGER PRIMARY KEY," +
                    "project_number TEXT," +
                    "registration_id TEXT," +
                    "city_code TEXT," +
                    "mifare_id TEXT," +
                    "balance_limit TEXT" +
                    ")");

            // getLineList and getLastLine read Lines through SELECT * with indexes 0 to 5 in this
            // order. deleteLineByCityCode removes rows by city_code.
            db.execSQL("CREATE TABLE Lines (" +
                    "rec_id INTEGER PRIMARY KEY," +
                    "line_code TEXT," +
                    "line_name TEXT," +
                    "line_no TEXT," +
                    "city_code TEXT," +
                    "expiration_date TEXT" +
                    ")");

            // Favorite is the only table whose readers turn a NULL column into an empty string.
            // AddFavorite also writes empty strings in place of nulls.
            db.execSQL("CREATE TABLE Favorite (" +
                    "rec_id INTEGER PRIMARY KEY," +
                    "type TEXT," +
                    "station_id TEXT," +
                    "station_name TEXT," +
                    "line_code TEXT," +
                    "line_name TEXT," +
                    "card_id TEXT," +
                    "card_type TEXT," +
                    "card_owner TEXT," +
                    "update_date TEXT" +
                    ")");
            Log.i(logTag, "onCreate execSQL's.");
        } catch (Exception e) {
            Log.e(logTag, "onCreate execSQL's. Error = " +  e.toString());
        }
    }

    /**
     * The helper calls this when the stored schema version is lower than DATABASE_VERSION. Both
     * version numbers are passed in but not used, so every upgrade is the same drop-and-recreate
     * and the data in all eight tables is discarded. IF EXISTS lets each drop succeed even when
     * that table is absent.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            db.execSQL("DROP TABLE IF EXISTS ActvLog");
            db.execSQL("DROP TABLE IF EXISTS LoginParam");
            db.execSQL("DROP TABLE IF EXISTS SessionParam");
            db.execSQL("DROP TABLE IF EXISTS ProgramParam");
            db.execSQL("DROP TABLE IF EXISTS Cities");
            db.execSQL("DROP TABLE IF EXISTS GCMParams");
            db.execSQL("DROP TABLE IF EXISTS Lines");
            db.execSQL("DROP TABLE IF EXISTS Favorite");

            // Recreating through onCreate keeps a single schema definition. The CREATE statements
            // have no IF NOT EXISTS, so a table that is created there but not dropped above would
            // fail its CREATE on upgrade, and the tables after it would not be created.
            onCreate(db);
            Log.i(logTag, "onUpgrade execSQL's.");
        } catch (Exception e) {
            Log.e(logTag, "onUpgrade execSQL's. Error = " + e.toString());
        }
    }

    /**
     * Aktivite Logu Kaydet
     *
     * @param log : Kaydedilecek Log Değeri
     */
    public long addActvLog(ActvLog log) {
        // Returns the new row's rec_id from SQLiteDatabase.insert. insert returns -1 when the row
        // cannot be stored, and this method returns 0 when an exception is caught, so only a value
        // above 0 means a stored row. Any rec_id inside the passed log is ignored, because the key
        // is left to SQLite.
        long th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getReadableDatabase();

            // Each ContentValues key must match a column name in onCreate exactly, including
            // ipAdress with a single d. An unknown key makes insert fail and return -1 rather than
            // throw.
            ContentValues values = new ContentValues();
            values.put("user_uid", log.get_user_uid());
            values.put("session_nbr", log.get_session_nbr());
            values.put("channel_cd", log.get_channel_cd());
            values.put("error_cd", log.get_error_cd());
            values.put("trans_cd", log.get_trans_cd());
            values.put("trans_page_nbr", log.get_trans_page_nbr());
            values.put("actv_log", log.get_actv_log());
            values.put("error_desc", log.get_error_desc());
            values.put("actv_time", log.get_actv_time());
            values.put("ipAdress", log.get_ipAdress());
            values.put("city_code", log.get_cityCode());

            th = db.insert("ActvLog", null, values);
            // The handle is closed on success here and in the catch on failure, so no handle
            // outlives the call and the next method reopens one through the helper.
            db.close();
            done = true;
        } catch (Exception e) {
            th = 0;
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            done = false;
        }

        // done only shows whether an exception occurred. An insert that returned -1 still reaches
        // done = true and is logged as a success.
        if (done) {
            Log.i(logTag, "Add Activity Log.");
        } else {
            Log.e(logTag, "Add Activity Log. Error = " + errorMessage);
        }

        return th;
    }

    /**
     * Login Param Kaydet
     *
     * @param param : Kaydedilecek Param Değeri
     */
    public long addLoginParam(LoginParam param) {
        // Stores one login row with the name, password and date taken from the passed object, and
        // returns the new rec_id, or 0 when an exception is caught. Each call adds a row rather
        // than replacing one, so getLoginParamCount grows by one per call and getLastLoginParam
        // picks the row with the highest rec_id.
        long th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getReadableDatabase();

            ContentValues values = new ContentValues();

            values.put("user_name", param.get_user_name());
            values.put("user_password", param.get_user_password());
            // The object's date field goes into the login_date column. getLastLoginParam reads
            // that column back into set_date.
            values.put("login_date", param.get_date());

            th = db.insert("LoginParam", null, values);
            db.close();
            done = true;
        } catch (Exception e) {
            th = 0;
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Add LOGIN Param.");
        } else {
            Log.e(logTag, "Add LOGIN Param. Error = " + errorMessage);
        }

        return th;
    }

    /**
     * Session Param Kaydet
     *
     * @param param : Kaydedilecek Param Değeri
     */
    public long addSessionParam(SessionParam param) {
        // Inserts one session row holding user uid, user name, city code and city name, and
        // returns its rec_id. Repeated calls accumulate rows, and getLastSessionParam reads back
        // the one with the highest rec_id.
        long th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getReadableDatabase();

            ContentValues values = new ContentValues();

            values.put("user_uid", param.get_user_uid());
            values.put("user_name", param.get_user_name());
            values.put("city_code", param.get_city_code());
            values.put("city_name", param.get_city_name());

            th = db.insert("SessionParam", null, values);
            db.close();
            done = true;
        } catch (Exception e) {
            th = 0;
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Add Session Param");
        } else {
            Log.e(logTag, "Add Session Param. Error = " + errorMessage);
        }

        return th;
    }

    /**
     * Program Param Kaydet
     *
     * @param param : Kaydedilecek Param Değeri
     */
    public long addProgramParam(ProgramParam param) {
        // Copies all eighteen non-key fields of the object into a new ProgramParam row and returns
        // the rec_id, -1 on an insert failure, or 0 on a caught exception. These put calls, the
        // CREATE TABLE in onCreate, updateProgramParam and the index-based reads in
        // getLastProgramParam all list the same columns and must change together.
        long th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getReadableDatabase();

            ContentValues values = new ContentValues();

            values.put("user_uid", param.get_user_uid());
            values.put("user_name", param.get_user_name());
            values.put("city_code", param.get_city_code());
            values.put("city_name", param.get_city_name());
            values.put("session_nbr", param.get_session_nbr());
            values.put("channel_cd", param.get_channel_cd());
            values.put("ip_address", param.get_ip_address());
            values.put("mifare_id", param.get_mifare_id());
            values.put("mifare_id_list", param.get_mifare_id_list());
            values.put("hat_kodu", param.get_hat_kodu());
            values.put("hat_kodu_desc", param.get_hat_kodu_desc());
            values.put("hat_kodlari", param.get_hat_kodlari());
            values.put("hat_kodlari_desc", param.get_hat_kodlari_desc());
            values.put("duraklar", param.get_duraklar());
            values.put("plakalar", param.get_plakalar());
            values.put("bayi_kodlari", param.get_bayi_kodlari());
            values.put("version_code", param.get_version_code());
            values.put("version_name", param.get_version_name());

            th = db.insert("ProgramParam", null, values);
            db.close();
            done = true;
        } catch (Exception e) {
            th = 0;
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Add Program Param.");
        } else {
            Log.e(logTag, "Add Program Param. Error = " + errorMessage);
        }

        return th;

    }

    /**
     * Ehir Listesi Kaydet
     *
     * @param cities : Kaydedilecek Cities Değeri
     */
    public long addCitiesList(List<Cities> cities) {
        // Inserts each city as its own row on the one handle opened before the loop, and returns
        // the rec_id of the last insert rather than a count. For example, three cities written
        // into a new table usually return 3, while an empty list inserts nothing and returns 0,
        // the same value as a caught exception. Nothing checks for an existing city_code, so
        // passing the same list twice stores every city twice.
        long th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getReadableDatabase();

            // The rows are not wrapped in a transaction. If an exception stops the loop partway,
            // the rows already inserted stay in the table while the method returns 0.
            for (Cities city : cities) {
                ContentValues values = new ContentValues();

                values.put("city_code", city.get_city_code());
                values.put("city_name", city.get_city_name());
                values.put("card_path", city.get_card_path());

                // th keeps only the latest insert result, so the return value reflects the last
                // city alone.
                th = db.insert("Cities", null, values);
            }
            db.close();
            done = true;
        } catch (Exception e) {
            th = 0;
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Add Cities List.");
        } else {
            Log.e(logTag, "Add Cities List. Error = " + errorMessage);
        }

        return th;

    }

    /**
     * GCM Param Kaydet
     *
     * @param param : Kaydedilecek Param Değeri
     */
    public long addGCMParam(GCMParam param) {
        // Inserts one GCMParams row from five fields of the object (project_number,
        // registration_id, city_code, mifare_id, balance_limit) and returns its rec_id, -1 on an
        // insert failure, or 0 on a caught exception. Rows accumulate, and getLastGCMParam reads
        // back the one with the highest rec_id.
        long th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getReadableDatabase();

            ContentValues values = new ContentValues();

            values.put("project_number", param.get_project_number());
            values.put("registration_id", param.get_registration_id());
            values.put("city_code", param.get_city_code());
            values.put("mifare_id", param.get_mifare_id());
            values.put("balance_limit", param.get_balance_limit());

            th = db.insert("GCMParams", null, values);
            db.close();
            done = true;
        } catch (Exception e) {
            th = 0;
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "GCM Parametresi Kaydedildi.");
        } else {
            Log.e(logTag, "GCM Parametresi Kaydedilemedi. " + errorMessage);
        }

        return th;

    }

    /**
     * Yeni Hat Kaydet
     *
     * @param lines : Kaydedilecek Lines Değeri
     */
    public long addLine(Lines lines) {
        // Single-row counterpart of addLines. It returns the rec_id from insert, or -1 when insert
        // fails, or 0 when an exception is caught, whereas addLines returns only a boolean for the
        // whole list.
        long th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getReadableDatabase();

            ContentValues values = new ContentValues();
            values.put("line_code", lines.get_line_code());
            values.put("line_name", lines.get_line_name());
            values.put("line_no", lines.get_line_no());
            values.put("city_code", lines.get_city_code());
            values.put("expiration_date", lines.get_expiration_date());

            th = db.insert("Lines", null, values);

            db.close();
            done = true;
        } catch (Exception e) {
            done = false;
            th = 0;
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
        }

        if (done) {
            Log.i(logTag, "Add Line.");
        } else {
            Log.e(logTag, "Add Line. Error = " + errorMessage);
        }

        return th;
    }

    /**
     * Yeni Hatlar Kaydet
     *
     * @param linesList : Kaydedilecek Yeni Hatlar Listesi
     */
    public boolean addLines(List<Lines> linesList) {
        // Returns true when at least one insert produced a positive rec_id, so a list where only
        // some rows fail still reports true. For example, five lines where the second insert
        // returns -1 give true, with four rows stored. An empty list never opens the database and
        // returns false.
        boolean done = false;
        String errorMessage = "";
        SQLiteDatabase db = null;

        try {
            // Because of this size check, a handle is opened only when there is at least one line
            // to insert.
            if (linesList.size() > 0) {
                db = this.getReadableDatabase();

                for (Lines line : linesList) {
                    ContentValues values = new ContentValues();
                    values.put("line_code", line.get_line_code());
                    values.put("line_name", line.get_line_name());
                    values.put("line_no", line.get_line_no());
                    values.put("city_code", line.get_city_code());
                    values.put("expiration_date", line.get_expiration_date());

                    // insert returns -1 on failure and rowids start at 1, so a value above 0 means
                    // the row was stored.
                    if (db.insert("Lines", null, values) > 0) {
                        done = true;
                    }
                }

                db.close();
            }

        } catch (Exception e) {
            done = false;
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
        }

        if (done) {
            Log.i(logTag, "Add Line List.");
        } else {
            Log.e(logTag, "Add Line List. Error = " + errorMessage);
        }

        return done;
    }

    /**
     * Favori Kaydet
     *
     * @param favorite : Kaydedilecek Favori Değeri
     */
    public synchronized long AddFavorite(DBFavorite favorite) {
        // Synchronized like every Favorite method, so Favorite reads, writes and deletes on the
        // same handler run one at a time. A null field is replaced by an empty string before it is
        // stored, so rows written here never hold NULL in these columns and the station_id and
        // line_code filters can match them as plain text. Returns the new rec_id, -1 on an insert
        // failure, or 0 on a caught exception.
        long th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getReadableDatabase();

            ContentValues values = new ContentValues();

            // Each getter is called twice, once for the null test and once for the value. A getter
            // that returns the same value both times yields that value, and null becomes "".
            String type = favorite.get_type() != null ? favorite.get_type() : "";
            String station_id = favorite.get_station_id() != null ? favorite.get_station_id() : "";
            String station_name = favorite.get_station_name() != null ? favorite.get_station_name() : "";
            String line_code = favorite.get_line_code() != null ? favorite.get_line_code() : "";
            String line_name = favorite.get_line_name() != null ? favorite.get_line_name() : "";
            String card_id = favorite.get_card_id() != null ? favorite.get_card_id() : "";
            String card_type = favorite.get_card_type() != null ? favorite.get_card_type() : "";
            String card_owner = favorite.get_card_owner() != null ? favorite.get_card_owner() : "";
            String update_date = favorite.get_update_date() != null ? favorite.get_update_date() : "";

            values.put("type", type);
            values.put("station_id", station_id);
            values.put("station_name", station_name);
            values.put("line_code", line_code);
            values.put("line_name", line_name);
            values.put("card_id", card_id);
            values.put("card_type", card_type);
            values.put("card_owner", card_owner);
            values.put("update_date", update_date);

            th = db.insert("Favorite", null, values);
            db.close();
            done = true;
        } catch (Exception e) {
            done = false;
            th = 0;
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
        }

        if (done) {
            // Favorite methods log under SSFAP instead of logTag, so filtering logcat by the
            // handler's tag does not show them.
            Log.i("SSFAP", "addFavorite.");
        } else {
            Log.e("SSFAP", "addFavorite. Error = " + errorMessage);
        }

        return th;
    }

    // region Delete Operations

    /**
     * Aktivite Logu Sil
     *
     * @param log : Silinecek Aktivite logu
     */
    public int deleteActvLog(ActvLog log) {
        // Deletes the row whose rec_id matches the one carried in the passed object, and returns
        // the number of rows removed: 1 when that row exists, 0 when it does not or when an
        // exception is caught. getFirstActvLog returns objects with rec_id set, so a caller can
        // read the oldest log and then remove exactly that row.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            // String.valueOf turns the int id into the bound text, for example 12 becomes "12".
            // SQLite applies the key column's integer affinity to the text in the comparison, so
            // it still matches rec_id 12.
            th = db.delete("ActvLog", "rec_id = ?", new String[]{String.valueOf(log.get_rec_id())});

            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Delete Activity Log.");
        } else {
            Log.e(logTag, "Delete Activity Log. Error = " + errorMessage);
        }

        return th;
    }

    /**
     * Login Parametresini Sil
     *
     * @param param : Silinecek Parametre
     */
    public int deleteLoginParam(LoginParam param) {
        // Removes the LoginParam row whose rec_id equals the object's. The object therefore needs
        // the id it was read with, for example from getLastLoginParam. Returns the number of rows
        // removed, which is 0 when nothing matched or an exception was caught.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            th = db.delete("LoginParam", "rec_id = ?", new String[]{String.valueOf(param.get_rec_id())});

            db.close();
            done = true;

        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Delete LOGIN Param.");
        } else {
            Log.e(logTag, "Delete LOGIN Param. Error = " + errorMessage);
        }

        return th;

    }

    /**
     * Session Parametresini Sil
     *
     * @param param : Silinecek Parametre
     */
    public int deleteSessionParam(SessionParam param) {
        // Removes the SessionParam row with the object's rec_id and returns 1 on a match. It
        // returns 0 when no row has that id or when an exception is caught.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            th = db.delete("SessionParam", "rec_id = ?", new String[]{String.valueOf(param.get_rec_id())});

            db.close();
            done = true;

        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Delete Session Param.");
        } else {
            Log.e(logTag, "Delete Session Param. Error = " + errorMessage);
        }

        return th;

    }

    /**
     * Program Parametresini Sil
     *
     * @param param : Silinecek Parametre
     */
    public int deleteProgramParam(ProgramParam param) {
        // Removes the ProgramParam row with the object's rec_id. It returns 1 when that row
        // existed, and 0 otherwise or on a caught exception.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            th = db.delete("ProgramParam", "rec_id = ?", new String[]{String.valueOf(param.get_rec_id())});

            db.close();
            done = true;

        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Delete Program Param.");
        } else {
            Log.e(logTag, "Delete Program Param. Error = " + errorMessage);
        }

        return th;

    }

    /**
     * Ehir Bilgisini Sil
     *
     * @param city : Silinecek ehir Bilgisi
     */
    public int deleteCities(Cities city) {
        // Unlike the other single-object deletes, this one matches on city_code. Every row that
        // shares the code is removed, so the return can exceed 1, for example 2 after
        // addCitiesList stored the same city twice. Because the getter result goes through
        // String.valueOf, a null code is bound as the text "null" and only matches rows holding
        // that text.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            th = db.delete("Cities", "city_code = ?", new String[]{String.valueOf(city.get_city_code())});

            db.close();
            done = true;

        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Delete Cities.");
        } else {
            Log.e(logTag, "Delete Cities. Error = " + errorMessage);
        }

        return th;

    }

    /**
     * GCM Parametresini Sil
     *
     * @param param : Silinecek Parametre
     */
    public int deleteGCMParam(GCMParam param) {
        // Removes the GCMParams row with the object's rec_id. It returns the number of rows
        // removed, which is 0 when the id is absent or an exception is caught.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            th = db.delete("GCMParams", "rec_id = ?", new String[]{String.valueOf(param.get_rec_id())});

            db.close();
            done = true;

        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Delete GCM Param.");
        } else {
            Log.e(logTag, "Delete GCM Param. Error = " + errorMessage);
        }

        return th;

    }

    /**
     * Hat Bilgisini Sil
     *
     * @param lines : Silinecek Hat Bilgisi
     */
    public int deleteLine(Lines lines) {
        // Removes one Lines row by the object's rec_id. To clear every line of a city in one
        // statement, use deleteLineByCityCode.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            th = db.delete("Lines", "rec_id = ?", new String[]{String.valueOf(lines.get_rec_id())});

            db.close();
            done = true;

        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Delete Line.");
        } else {
            Log.e(logTag, "Delete Line. Error = " + errorMessage);
        }

        return th;
    }

    /**
     * ehirdeki tm Hatlar Sil
     *
     * @param cityCode : Hatlar Lecek ehir Kodu
     */
    public int deleteLineByCityCode(String cityCode) {
        // Clears all lines of one city in a single statement and returns how many rows were
        // removed. For example, a city with four stored lines returns 4, and an unknown code
        // returns 0, the same value as a caught exception.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            th = db.delete("Lines", "city_code = ?", new String[]{cityCode});

            db.close();
            done = true;

        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }


        if (done) {
            Log.i(logTag, "Delete Line by City Code. City Code = " + cityCode);
        } else {
            Log.e(logTag, "Delete Line. Error = " + errorMessage);
        }

        return th;
    }

    /**
     * Durağa Ait Favorileri Sil
     *
     * @param stationId : Silinecek Durak Id Değeri
     * @return silme başarılıysa 1, değilse 0
     */
    public synchronized int DeleteFavoriteByStationId(int stationId) {
        // Returns 1 when the delete statement ran without throwing and 0 otherwise. It does not
        // report a row count, so a station that has no favorites also yields 1.
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;
        int result;

        try {
            db = this.getWritableDatabase();
            result = 0;
            // The inner try keeps a failed delete from skipping db.close and from failing the
            // outer call. done still becomes true and the success log is written, while result
            // stays 0.
            try {
                // The int station id is bound as text, for example 305 becomes "305", and compared
                // with the TEXT values that AddFavorite stores. A stored value written as "0305"
                // would therefore not match.
                db.delete("Favorite", "station_id = ?", new String[]{String.valueOf(stationId)});
                result = 1;
            } catch (Exception e) {
                // Silme hatası yok sayılır, sonuç 0 kalır
            }
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            result = 0;
        }

        if (done) {
            Log.i("SSFAP", "DeleteFavoriteByStationId.");
        } else {
            Log.e("SSFAP", "DeleteFavoriteByStationId. Error = " + errorMessage);
        }

        return result;
    }

    /**
     * Hatta Ait Favorileri Sil
     *
     * @param lineCode : Silinecek Hat Kodu
     * @return silme başarılıysa 1, değilse 0
     */
    public synchronized int DeleteFavoriteLineByStationId(String lineCode) {
        // Same 1-or-0 contract as DeleteFavoriteByStationId. It deletes every favorite whose
        // line_code equals lineCode, and no station id takes part in the filter.
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;
        int result;

        try {
            db = this.getWritableDatabase();
            result = 0;
            try {
                db.delete("Favorite", "line_code = ?", new String[]{lineCode});
                result = 1;
            } catch (Exception e) {
                // Silme hatası yok sayılır, sonuç 0 kalır
            }
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            result = 0;
        }

        if (done) {
            Log.i("SSFAP", "DeleteFavoriteLineByStationId.");
        } else {
            Log.e("SSFAP", "DeleteFavoriteLineByStationId. Error = " + errorMessage);
        }

        return result;
    }
    // endregion

    // #region Get Operations

    /**
     * DBFavorite Station Listesini Getir
     *
     * @param stationId : Aranacak Durak Id Deeri
     */
    public synchronized List<DBFavorite> GetFavoriteStationList(int stationId) {

        // Deikenler
        String errorMessage = "";
        // Returns every Favorite row whose station_id text equals stationId, in whatever order
        // SQLite yields, since no ORDER BY is given. Each column is read by its position in the
        // projection passed to query, not by table order, so the projection array and the
        // getString indexes must change together. An empty list can mean no match or a caught
        // exception, and only the log tells the two apart.
        List<DBFavorite> dbFavoriteList = new ArrayList<DBFavorite>();
        boolean done = false;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            // Veri Taban Blalantlar
            db = this.getWritableDatabase();

            cursor = db.query("Favorite", new String[]{"rec_id", "type", "station_id", "station_name", "line_code", "line_name", "card_id", "card_type", "card_owner", "update_date"},
                    "station_id=?", new String[]{String.valueOf(stationId)}, null, null, null);

            // moveToFirst returns false on an empty cursor, so the do-while starts only when a
            // first row exists and reads that row before advancing.
            if (cursor.moveToFirst()) {
                do {
                    DBFavorite favorite = new DBFavorite();

                    // getString returns null for a NULL column, so each value is mapped to an
                    // empty string. As a result, even rows that were stored with NULLs come back
                    // with non-null fields.
                    String type = cursor.getString(1) != null ? cursor.getString(1) : "";
                    String station_id = cursor.getString(2) != null ? cursor.getString(2) : "";
                    String station_name = cursor.getString(3) != null ? cursor.getString(3) : "";
                    String line_code = cursor.getString(4) != null ? cursor.getString(4) : "";
                    String line_name = cursor.getString(5) != null ? cursor.getString(5) : "";
                    String card_id = cursor.getString(6) != null ? cursor.getString(6) : "";
                    String card_type = cursor.getString(7) != null ? cursor.getString(7) : "";
                    String card_owner = cursor.getString(8) != null ? cursor.getString(8) : "";
                    String update_date = cursor.getString(9) != null ? cursor.getString(9) : "";

                    // rec_id is read as text and parsed. The column is SQLite's integer rowid, so
                    // its text form is a plain whole number.
                    favorite.set_rec_id(Integer.parseInt(cursor.getString(0)));
                    favorite.set_type(type);
                    favorite.set_station_id(station_id);
                    favorite.set_station_name(station_name);
                    favorite.set_line_code(line_code);
                    favorite.set_line_name(line_name);
                    favorite.set_card_id(card_id);
                    favorite.set_card_type(card_type);
                    favorite.set_card_owner(card_owner);
                    favorite.set_update_date(update_date);

                    Log.e("station_id",station_id);


                    dbFavoriteList.add(favorite);
                }
                while (cursor.moveToNext());
            } else {
                // An empty result is only a warning. done is still set after this branch, so the
                // final log for the call is Log.i.
                Log.w("SSFAP", "GetFavoriteList. Kayt Bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;

        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;

        }

        if (done) {
            Log.i("SSFAP", "GetFavoriteStationList.");
        } else {
            Log.e("SSFAP", "GetFavoriteStationList. Error = " + errorMessage);
        }

        return dbFavoriteList;
    }

    /**
     * DBFavorite Hat Listesini Getir
     *
     * @param lineCode : Aranacak Hat Kodu Değeri
     */
    public synchronized List<DBFavorite> GetFavoriteLineList(String lineCode) {

        // Deikenler
        String errorMessage = "";
        // Line counterpart of GetFavoriteStationList. It uses the same projection, the same
        // null-to-empty mapping and the same return rules, but keeps only rows whose line_code
        // equals lineCode.
        List<DBFavorite> dbFavoriteList = new ArrayList<DBFavorite>();
        boolean done = false;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            // Veri Taban Blalantlar
            db = this.getWritableDatabase();

            cursor = db.query("Favorite", new String[]{"rec_id", "type", "station_id", "station_name", "line_code", "line_name", "card_id", "card_type", "card_owner", "update_date"},
                    "line_code=?", new String[]{lineCode}, null, null, null);

            // The do-while runs only when moveToFirst finds a first row, and an empty match falls
            // to the warning below without failing the call.
            if (cursor.moveToFirst()) {
                do {
                    DBFavorite favorite = new DBFavorite();

                    String type = cursor.getString(1) != null ? cursor.getString(1) : "";
                    String station_id = cursor.getString(2) != null ? cursor.getString(2) : "";
                    String station_name = cursor.getString(3) != null ? cursor.getString(3) : "";
                    String line_code = cursor.getString(4) != null ? cursor.getString(4) : "";
                    String line_name = cursor.getString(5) != null ? cursor.getString(5) : "";
                    String card_id = cursor.getString(6) != null ? cursor.getString(6) : "";
                    String card_type = cursor.getString(7) != null ? cursor.getString(7) : "";
                    String card_owner = cursor.getString(8) != null ? cursor.getString(8) : "";
                    String update_date = cursor.getString(9) != null ? cursor.getString(9) : "";

                    favorite.set_rec_id(Integer.parseInt(cursor.getString(0)));
                    favorite.set_type(type);
                    favorite.set_station_id(station_id);
                    favorite.set_station_name(station_name);
                    favorite.set_line_code(line_code);
                    favorite.set_line_name(line_name);
                    favorite.set_card_id(card_id);
                    favorite.set_card_type(card_type);
                    favorite.set_card_owner(card_owner);
                    favorite.set_update_date(update_date);

                    dbFavoriteList.add(favorite);
                }
                while (cursor.moveToNext());
            } else {
                Log.w("SSFAP", "GetFavoriteList. Kayt Bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;

        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;

        }

        if (done) {
            Log.i("SSFAP", "GetFavoriteLineList.");
        } else {
            Log.e("SSFAP", "GetFavoriteLineList. Error = " + errorMessage);
        }

        return dbFavoriteList;
    }

    /**
     * DBFavorite Listesini Getir
     *
     * @param type : Aranacak Deer
     */
    public synchronized ArrayList<DBFavorite> GetFavoriteListByType(int type) {

        // Deikenler
        String errorMessage = "";
        // Filters the type column with the int rendered as text, so type 1 matches rows stored as
        // "1" but not "01". Returns an ArrayList, where the other Favorite readers declare List.
        ArrayList<DBFavorite> dbFavoriteList = new ArrayList<DBFavorite>();
        boolean done = false;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            // Veri Taban Blalantlar
            db = this.getWritableDatabase();

            cursor = db.query("Favorite", new String[]{"rec_id", "type", "station_id", "station_name", "line_code", "line_name", "card_id", "card_type", "card_owner", "update_date"},
                    "type=?", new String[]{String.valueOf(type)}, null, null, null);

            if (cursor.moveToFirst()) {
                do {
                    DBFavorite favorite = new DBFavorite();

                    // The local is called type2 because the method parameter already uses the name
                    // type.
                    String type2 = cursor.getString(1) != null ? cursor.getString(1) : "";
                    String station_id = cursor.getString(2) != null ? cursor.getString(2) : "";
                    String station_name = cursor.getString(3) != null ? cursor.getString(3) : "";
                    String line_code = cursor.getString(4) != null ? cursor.getString(4) : "";
                    String line_name = cursor.getString(5) != null ? cursor.getString(5) : "";
                    String card_id = cursor.getString(6) != null ? cursor.getString(6) : "";
                    String card_type = cursor.getString(7) != null ? cursor.getString(7) : "";
                    String card_owner = cursor.getString(8) != null ? cursor.getString(8) : "";
                    String update_date = cursor.getString(9) != null ? cursor.getString(9) : "";

                    favorite.set_rec_id(Integer.parseInt(cursor.getString(0)));
                    favorite.set_type(type2);
                    favorite.set_station_id(station_id);
                    favorite.set_station_name(station_name);
                    favorite.set_line_code(line_code);
                    favorite.set_line_name(line_name);
                    favorite.set_card_id(card_id);
                    favorite.set_card_type(card_type);
                    favorite.set_card_owner(card_owner);
                    favorite.set_update_date(update_date);

                    dbFavoriteList.add(favorite);
                }
                while (cursor.moveToNext());
            } else {
                Log.w("SSFAP", "GetFavoriteList. Kayt Bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;

        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;

        }

        if (done) {
            Log.i("SSFAP", "GetFavoriteList.");
        } else {
            Log.e("SSFAP", "GetFavoriteList. Error = " + errorMessage);
        }

        return dbFavoriteList;
    }

    /**
     * Şehre Ait Hat Listesini Getir
     */
    public List<Lines> getLineList(String cityCode) {
        // Returns all lines of one city as Lines objects built from SELECT * by position: 0
        // rec_id, 1 line_code, 2 line_name, 3 line_no, 4 city_code, 5 expiration_date, which
        // matches onCreate. Values are copied exactly as getString returns them, so a NULL column
        // stays null, unlike in the Favorite readers. No ORDER BY is given, so the list comes in
        // whatever order SQLite yields.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        List<Lines> linesList = new ArrayList<Lines>();

        try {
            db = this.getWritableDatabase();
            // The city code is bound as an argument rather than joined into the SQL text, so
            // quotes in the code cannot change the statement.
            cursor = db.rawQuery("SELECT * FROM Lines WHERE city_code = ?", new String[] {cityCode});

            if (cursor != null) {
                cursor.moveToFirst();
                do {
                    Lines lines = new Lines();

                    lines.set_rec_id(Integer.valueOf(cursor.getString(0)));
                    lines.set_line_code(cursor.getString(1));
                    lines.set_line_name(cursor.getString(2));
                    lines.set_line_no(cursor.getString(3));
                    lines.set_city_code(cursor.getString(4));
                    lines.set_expiration_date(cursor.getString(5));

                    linesList.add(lines);
                } while (cursor.moveToNext());
            } else {
                Log.w(logTag, "Get Line List. Kayt Bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Line List.");
        } else {
            Log.e(logTag, "Get Line List. Error = " + errorMessage);
        }

        return linesList;
    }

    /**
     * Son Eklenen Hatt Getir
     */
    public Lines getLastLine() {
        // Picks the Lines row with the highest rec_id, which is the latest insert unless that row
        // was later deleted, and returns it as a single object. ORDER BY rec_id DESC LIMIT 1 makes
        // SQLite return just that one row instead of the whole table.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        Lines lines = null;

        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM Lines ORDER BY rec_id DESC LIMIT 1", null);

            if (cursor != null) {
                cursor.moveToFirst();
                lines = new Lines();

                lines.set_rec_id(Integer.valueOf(cursor.getString(0)));
                lines.set_line_code(cursor.getString(1));
                lines.set_line_name(cursor.getString(2));
                lines.set_line_no(cursor.getString(3));
                lines.set_city_code(cursor.getString(4));
                lines.set_expiration_date(cursor.getString(5));
            } else {
                Log.w(logTag, "Get Last Line. Kayt Bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Last Line.");
        } else {
            Log.e(logTag, "Get Last Line. Error = " + errorMessage);
        }

        return lines;
    }

    /**
     * Son Eklenen Login Parametresini Getir
     */
    public LoginParam getLastLoginParam() {
        // Returns the LoginParam row with the highest rec_id, or null when the table is empty. The
        // moveToFirst in the condition guards the read, so an empty cursor goes to the warning
        // branch and no object is created.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        LoginParam loginParam = null;

        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM LoginParam ORDER BY rec_id DESC LIMIT 1", null);

            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                loginParam = new LoginParam();

                // The indexes follow onCreate: 0 rec_id, 1 user_name, 2 user_password, 3
                // login_date. login_date goes into set_date, the same field that addLoginParam
                // writes from get_date.
                loginParam.set_rec_id(Integer.parseInt(cursor.getString(0)));
                loginParam.set_user_name(cursor.getString(1));
                loginParam.set_user_password(cursor.getString(2));
                loginParam.set_date(cursor.getString(3));
            } else {
                Log.w(logTag, "Get Last LOGIN Param. Kayt Bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Last LOGIN Param.");
        } else {
            Log.e(logTag, "Get Last LOGIN Param. Error = " + errorMessage);
        }

        return loginParam;
    }

    /**
     * Son Eklenen Program Parametresini Getir
     */
    public ProgramParam getLastProgramParam() {
        // Reads the ProgramParam row with the highest rec_id into one object. SELECT * positions 0
        // to 18 map to the setters in CREATE TABLE order, for example index 10 is hat_kodu and
        // index 17 is version_code.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        ProgramParam programParam = null;

        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM ProgramParam ORDER BY rec_id DESC LIMIT 1", null);

            if (cursor != null) {
                cursor.moveToFirst();
                programParam = new ProgramParam();

                programParam.set_rec_id(Integer.parseInt(cursor.getString(0)));
                programParam.set_user_uid(cursor.getString(1));
                programParam.set_user_name(cursor.getString(2));
                programParam.set_city_code(cursor.getString(3));
                programParam.set_city_name(cursor.getString(4));
                programParam.set_session_nbr(cursor.getString(5));
                programParam.set_channel_cd(cursor.getString(6));
                programParam.set_ip_address(cursor.getString(7));
                programParam.set_mifare_id(cursor.getString(8));
                programParam.set_mifare_id_list(cursor.getString(9));
                programParam.set_hat_kodu(cursor.getString(10));
                programParam.set_hat_kodu_desc(cursor.getString(11));
                programParam.set_hat_kodlari(cursor.getString(12));
                programParam.set_hat_kodlari_desc(cursor.getString(13));
                programParam.set_duraklar(cursor.getString(14));
                programParam.set_plakalar(cursor.getString(15));
                programParam.set_bayi_kodlari(cursor.getString(16));
                programParam.set_version_code(cursor.getString(17));
                programParam.set_version_name(cursor.getString(18));
            } else {
                Log.w(logTag, "Get Last Program Param. Kat Bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Last Program Param.");
        } else {
            Log.e(logTag, "Get Last Program Param. Error = " + errorMessage);
        }

        return programParam;
    }

    /**
     * Son Eklenen Session Parametresini  Getir
     */
    public SessionParam getLastSessionParam() {
        // Uses the same guarded pattern as getLastLoginParam: null on an empty table, otherwise
        // the row with the highest rec_id, with positions 1 to 4 read as user_uid, user_name,
        // city_code and city_name.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        SessionParam sessionParam = null;

        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM SessionParam ORDER BY rec_id DESC LIMIT 1", null);

            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                sessionParam = new SessionParam();

                sessionParam.set_rec_id(Integer.parseInt(cursor.getString(0)));
                sessionParam.set_user_uid(cursor.getString(1));
                sessionParam.set_user_name(cursor.getString(2));
                sessionParam.set_city_code(cursor.getString(3));
                sessionParam.set_city_name(cursor.getString(4));
            } else {
                Log.w(logTag, "Get Last Session Param. Kayt Bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Last Session Param.");
        } else {
            Log.e(logTag, "Get Last Session Param. Error = " + errorMessage);
        }

        return sessionParam;
    }

    /**
     * Son Eklenen GCM Parametresini Getir
     */
    public GCMParam getLastGCMParam() {
        // Returns the GCMParams row with the highest rec_id, or null when there is none. Positions
        // 1 to 5 are project_number, registration_id, city_code, mifare_id and balance_limit.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        GCMParam gcmParam = null;

        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM GCMParams ORDER BY rec_id DESC LIMIT 1", null);

            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                gcmParam = new GCMParam();

                gcmParam.set_rec_id(Integer.parseInt(cursor.getString(0)));
                gcmParam.set_project_number(cursor.getString(1));
                gcmParam.set_registration_id(cursor.getString(2));
                gcmParam.set_city_code(cursor.getString(3));
                gcmParam.set_mifare_id(cursor.getString(4));
                gcmParam.set_balance_limit(cursor.getString(5));
            } else {
                Log.w(logTag, "GetLastGCMParam, tanml parametre bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Last GCM Param.");
        } else {
            Log.e(logTag, "Get Last GCM Param. Error = " + errorMessage);
        }

        return gcmParam;
    }

    /**
     * Sistemdeki GCM Parametre Listesini  Getir
     */
    public List<GCMParam> getGCMParamList() {
        // Returns every GCMParams row, in the order SQLite yields, using the same position mapping
        // as getLastGCMParam. An empty table gives an empty list, with the warning followed by the
        // success log.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        List<GCMParam> gcmParamList = new ArrayList<GCMParam>();

        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM GCMParams", null);

            if (cursor.moveToFirst()) {
                do {
                    GCMParam gcmParam = new GCMParam();

                    gcmParam.set_rec_id(Integer.parseInt(cursor.getString(0)));
                    gcmParam.set_project_number(cursor.getString(1));
                    gcmParam.set_registration_id(cursor.getString(2));
                    gcmParam.set_city_code(cursor.getString(3));
                    gcmParam.set_mifare_id(cursor.getString(4));
                    gcmParam.set_balance_limit(cursor.getString(5));

                    gcmParamList.add(gcmParam);
                }
                while (cursor.moveToNext());
            } else {
                Log.w(logTag, "getGCMParamList. GCMParamList kayt bulumad.");
            }

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get GCM Param List.");
        } else {
            Log.e(logTag, "Get GCM Param List. Error = " + errorMessage);
        }

        return gcmParamList;
    }

    /**
     * Sistemdeki Ehir Bilgileri Listesini  Getir
     */
    public List<Cities> getCitiesList() {
        // Returns all Cities rows as objects, with rec_id, city_code, city_name and card_path read
        // from positions 0 to 3. Duplicates left by repeated addCitiesList calls come back as
        // separate entries with different rec_ids.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        List<Cities> citiesList = new ArrayList<Cities>();

        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM Cities", null);

            if (cursor.moveToFirst()) {
                do {
                    Cities city = new Cities();

                    city.set_rec_id(Integer.parseInt(cursor.getString(0)));
                    city.set_city_code(cursor.getString(1));
                    city.set_city_name(cursor.getString(2));
                    city.set_card_path(cursor.getString(3));

                    citiesList.add(city);
                }
                while (cursor.moveToNext());
            } else {
                Log.w(logTag, "GetCitiesList. ehir Listesi Bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Cities List.");
        } else {
            Log.e(logTag, "Get Cities List. Error = " + errorMessage);
        }

        return citiesList;
    }

    /**
     * Aktivite Log Sayısını  Getir
     */
    public int getActvLogCount() {
        // Counts logs by running SELECT * and reading the cursor's row count. A caught exception
        // also returns 0, which cannot be told apart from an empty table. On success only a
        // nonzero count is logged, so a call on an empty table writes no log line.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        int count = 0;

        try {
            db = this.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM ActvLog", null);

            // getCount is the whole result here. No row values are read before the cursor is
            // closed.
            count = cursor.getCount();

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            if (count > 0) Log.i(logTag, "Get Activity Log Count = " + String.valueOf(count));
        } else {
            Log.e(logTag, "Get Activity Log Count. Error = " + errorMessage);
        }

        return count;
    }

    /**
     * İlk Aktivite Logu Getir
     */
    public ActvLog getFirstActvLog() {
        // Returns the ActvLog row with the lowest rec_id, the oldest one still stored, or null
        // when the table is empty. Together with deleteActvLog and getActvLogCount, a caller can
        // use it to take rows out oldest first. Values come from SELECT * positions fixed in
        // onCreate, for example 7 is actv_log and 11 is city_code.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        ActvLog log = null;

        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM ActvLog ORDER BY rec_id ASC LIMIT 1", null);

            if (cursor != null && cursor.moveToFirst()) {
                cursor.moveToFirst();
                log = new ActvLog();

                log.set_rec_id(Integer.parseInt(cursor.getString(0)));
                log.set_user_uid(cursor.getString(1));
                log.set_session_nbr(cursor.getString(2));
                log.set_channel_cd(cursor.getString(3));
                log.set_error_cd(cursor.getString(4));
                log.set_trans_cd(cursor.getString(5));
                log.set_actv_log(cursor.getString(7));
                log.set_actv_time(cursor.getString(9));
                log.set_ipAdress(cursor.getString(10));
                log.set_cityCode(cursor.getString(11));
            } else {
                Log.w(logTag, "Get First Activity Log. Kayt Bulunamd.");
            }

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get First Activity Log.");
        } else {
            Log.e(logTag, "Get First Activity Log. Error = " + errorMessage);
        }

        return log;
    }

    /**
     * Tüm Aktivite Loglarını Getir
     */
    public List<ActvLog> getAllActvLogs() {
        // Loads every ActvLog row into memory at once, in the order SQLite yields, using the same
        // position mapping as getFirstActvLog. An empty table yields an empty list and a warning.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        List<ActvLog> logs = new ArrayList<ActvLog>();

        try {
            db = this.getWritableDatabase();
            cursor = db.rawQuery("SELECT * FROM ActvLog", null);

            if (cursor.moveToFirst()) {
                do {
                    ActvLog log = new ActvLog();

                    log.set_rec_id(Integer.parseInt(cursor.getString(0)));
                    log.set_user_uid(cursor.getString(1));
                    log.set_session_nbr(cursor.getString(2));
                    log.set_channel_cd(cursor.getString(3));
                    log.set_error_cd(cursor.getString(4));
                    log.set_trans_cd(cursor.getString(5));
                    log.set_actv_log(cursor.getString(7));
                    log.set_actv_time(cursor.getString(9));
                    log.set_ipAdress(cursor.getString(10));
                    log.set_cityCode(cursor.getString(11));

                    logs.add(log);
                }
                while (cursor.moveToNext());
            } else {
                Log.w(logTag, "Get All Activity Logs. Kayt Bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get All Activity Logs.");
        } else {
            Log.e(logTag, "Get All Activity Logs. Error = " + errorMessage);
        }

        return logs;
    }

    /**
     * Aktivite Log  Getir
     */
    public ActvLog getActvLogById(int id) {
        // Looks up one log by rec_id through query. The explicit projection lists the columns in
        // table order, so the same indexes as in the SELECT * readers apply. The eighth argument,
        // the last null, is the limit parameter of this query overload.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        ActvLog log = null;

        try {
            db = this.getReadableDatabase();
            cursor = db.query("ActvLog",
                    new String[]{"rec_id", "user_uid", "session_nbr", "channel_cd",
                            "error_cd", "trans_cd", "trans_page_nbr", "actv_log", "error_desc",
                            "actv_time", "ipAdress", "city_code"},
                    "rec_id = ?", new String[]{String.valueOf(id)}, null, null,
                    null, null);

            if (cursor != null) {
                cursor.moveToFirst();
                log = new ActvLog();

                log.set_rec_id(Integer.parseInt(cursor.getString(0)));
                log.set_user_uid(cursor.getString(1));
                log.set_session_nbr(cursor.getString(2));
                log.set_channel_cd(cursor.getString(3));
                log.set_error_cd(cursor.getString(4));
                log.set_trans_cd(cursor.getString(5));
                log.set_actv_log(cursor.getString(7));
                log.set_actv_time(cursor.getString(9));
                log.set_ipAdress(cursor.getString(10));
                log.set_cityCode(cursor.getString(11));
            } else {
                Log.w(logTag, "Get Activity Log by Id. Kayt Bulunamad.");
            }

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Activity Log by Id. Log Id = " + String.valueOf(id));
        } else {
            Log.e(logTag, "Get Activity Log by Id. Error = " + errorMessage);
        }

        return log;
    }

    /**
     * Hat Sayısı  Getir
     */
    public int getLineCount() {
        // Returns the number of rows in Lines. The result is 0 both for an empty table and for a
        // caught exception. Unlike getActvLogCount, this method logs the count even when it is 0.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        int count = 0;

        try {
            db = this.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM Lines", null);

            count = cursor.getCount();

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Line Count = " + String.valueOf(count));
        } else {
            Log.e(logTag, "Get Line Count. Error = " + errorMessage);
        }

        return count;
    }

    /**
     * ehir Sayısı  Getir
     */
    public int getCitiesCount() {
        // Returns the number of rows in Cities, with every duplicate city code counted separately,
        // and 0 when the table is empty or an exception is caught.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        int count = 0;

        try {
            db = this.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM Cities", null);

            count = cursor.getCount();

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Cities Count = " + String.valueOf(count));
        } else {
            Log.e(logTag, "Get Cities Count. Error = " + errorMessage);
        }

        return count;
    }

    /**
     * Session Param Sayısı  Getir
     */
    public int getSessionParamCount() {
        // Returns the number of SessionParam rows. Since addSessionParam always inserts, this
        // grows by one with each stored session.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        int count = 0;

        try {
            db = this.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM SessionParam", null);

            count = cursor.getCount();

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Session Param Count = " + String.valueOf(count));
        } else {
            Log.e(logTag, "Get Session Param Count. Error = " + errorMessage);
        }

        return count;
    }

    /**
     * Login Param Sayısı  Getir
     */
    public int getLoginParamCount() {
        // Returns the number of LoginParam rows, or 0 on an empty table or a caught exception.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        int count = 0;

        try {
            db = this.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM LoginParam", null);

            count = cursor.getCount();

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get LOGIN Param Count = " + String.valueOf(count));
        } else {
            Log.e(logTag, "Get LOGIN Param Count. Error = " + errorMessage);
        }

        return count;
    }

    /**
     * Program Param Sayısı  Getir
     */
    public int getProgramParamCount() {
        // Returns the number of ProgramParam rows, counted from the SELECT * cursor, with 0
        // covering both an empty table and a caught exception.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        int count = 0;

        try {
            db = this.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM ProgramParam", null);

            count = cursor.getCount();

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "Get Program Param Count = " + count);
        } else {
            Log.e(logTag, "Get Program Param Count. Error = " + errorMessage);
        }

        return count;
    }

    /**
     * GCM Param Sayısı  Getir
     */
    public int getGCMParamCount() {
        // Returns the number of GCMParams rows, and logs the count on success even when it is 0.
        SQLiteDatabase db = null;
        Cursor cursor = null;
        boolean done = false;
        String errorMessage = "";
        int count = 0;

        try {
            db = this.getReadableDatabase();
            cursor = db.rawQuery("SELECT * FROM GCMParams", null);

            count = cursor.getCount();

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i(logTag, "GCM Param Count = " + String.valueOf(count));
        } else {
            Log.e(logTag, "GCM Param Count Error = " + errorMessage);
        }

        return count;
    }

    /**
     * Favorite Sayısını  Getir
     */
    public synchronized int GetFavoriteCountByType(int stationId) {

        // Deikenler
        String errorMessage = "";
        // Counts favorites whose station_id equals stationId as text, so the filter is on
        // station_id, not on type. Projecting only rec_id keeps the cursor narrow while getCount
        // supplies the number, for example 2 when two favorites point at station 305.
        boolean done = false;
        int count = 0;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            // Veri Taban Blalantlar
            db = this.getReadableDatabase();
            cursor = db.query("Favorite", new String[]{"rec_id"}, "station_id=?",
                    new String[]{String.valueOf(stationId)}, null, null, null);

            count = cursor.getCount();

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i("SSFAP", "GetFavoriteCount = " + count);
        } else {
            Log.e("SSFAP", "GetFavoriteCount. Error = " + errorMessage);
        }

        return count;
    }

    /**
     * Favorite Sayısını  Getir
     */
    public synchronized int GetFavoriteLineCountByType(String lineCode) {

        // Deikenler
        String errorMessage = "";
        // Counts favorites whose line_code equals lineCode. It returns 0 for no match or for a
        // caught exception.
        boolean done = false;
        int count = 0;
        SQLiteDatabase db = null;
        Cursor cursor = null;

        try {
            // Veri Taban Blalantlar
            db = this.getReadableDatabase();
            cursor = db.query("Favorite", new String[]{"rec_id"}, "line_code=?",
                    new String[]{lineCode}, null, null, null);

            count = cursor.getCount();

            cursor.close();
            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (!cursor.isClosed()) cursor.close();
            if (db.isOpen()) db.close();
            done = false;
        }

        if (done) {
            Log.i("SSFAP", "GetFavoriteLineCountByType = " + count);
        } else {
            Log.e("SSFAP", "GetFavoriteLineCountByType. Error = " + errorMessage);
        }

        return count;
    }
    // endregion

    // region Update Operations

    /**
     * Gelen Log Kaydını Güncelle
     *
     * @param log : Gncellenecek Log joesi
     */
    public int updateActvLog(ActvLog log) {
        // Overwrites all eleven non-key columns of the row whose rec_id matches the object's, and
        // returns the number of rows changed: 1 on a match, 0 when the id is absent or an
        // exception is caught. Every column is written, so a field left null in the object sets
        // the stored value to NULL.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("user_uid", log.get_user_uid());
            values.put("session_nbr", log.get_session_nbr());
            values.put("channel_cd", log.get_channel_cd());
            values.put("error_cd", log.get_error_cd());
            values.put("trans_cd", log.get_trans_cd());
            values.put("trans_page_nbr", log.get_trans_page_nbr());
            values.put("actv_log", log.get_actv_log());
            values.put("error_desc", log.get_error_desc());
            values.put("actv_time", log.get_actv_time());
            values.put("ipAdress", log.get_ipAdress());
            values.put("city_code", log.get_cityCode());

            // The rec_id in the where clause is what ties the object to its row. An object built
            // without reading a row first carries whatever id it was given, and no row changes
            // unless that id exists.
            th = db.update("ActvLog", values, "rec_id = ?", new String[]{String.valueOf(log.get_rec_id())});

            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Update Activity Log.");
        } else {
            Log.e(logTag, "Update Activity Log. Error = " + errorMessage);
        }

        return th;
    }

    /**
     * LOGIN Parametreleri Güncelle
     *
     * @param param : Gncellenecek Param deeri
     */
    public int updateLoginParam(LoginParam param) {
        // Rewrites user_name, user_password and login_date of the row whose rec_id matches the
        // object's. Returns the number of rows changed, which is 0 when no row has that id.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("user_name", param.get_user_name());
            values.put("user_password", param.get_user_password());
            values.put("login_date", param.get_date());

            th = db.update("LoginParam", values, "rec_id = ?", new String[]{String.valueOf(param.get_rec_id())});

            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Update LOGIN Param.");
        } else {
            Log.e(logTag, "Update LOGIN Param. Error = " + errorMessage);
        }

        return th;
    }

    /**
     * Session Parametresini Güncelle
     *
     * @param param : Gncellenecek Param deeri
     */
    public int updateSessionParam(SessionParam param) {
        // Rewrites the four session columns of the row with the object's rec_id and returns 1 on a
        // match, or 0 otherwise or on a caught exception.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("user_uid", param.get_user_uid());
            values.put("user_name", param.get_user_name());
            values.put("city_code", param.get_city_code());
            values.put("city_name", param.get_city_name());

            th = db.update("SessionParam", values, "rec_id = ?", new String[]{String.valueOf(param.get_rec_id())});

            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Update Session Param.");
        } else {
            Log.e(logTag, "Update Session Param. Error =  " + errorMessage);
        }

        return th;
    }

    /**
     * Program Parametresini Güncelle
     *
     * @param param : Gncellenecek Param deeri
     */
    public int updateProgramParam(ProgramParam param) {
        // Rewrites all eighteen non-key ProgramParam columns of the row with the object's rec_id,
        // column for column as addProgramParam writes them. Returns the number of rows changed.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("user_uid", param.get_user_uid());
            values.put("user_name", param.get_user_name());
            values.put("city_code", param.get_city_code());
            values.put("city_name", param.get_city_name());
            values.put("session_nbr", param.get_session_nbr());
            values.put("channel_cd", param.get_channel_cd());
            values.put("ip_address", param.get_ip_address());
            values.put("mifare_id", param.get_mifare_id());
            values.put("mifare_id_list", param.get_mifare_id_list());
            values.put("hat_kodu", param.get_hat_kodu());
            values.put("hat_kodu_desc", param.get_hat_kodu_desc());
            values.put("hat_kodlari", param.get_hat_kodlari());
            values.put("hat_kodlari_desc", param.get_hat_kodlari_desc());
            values.put("duraklar", param.get_duraklar());
            values.put("plakalar", param.get_plakalar());
            values.put("bayi_kodlari", param.get_bayi_kodlari());
            values.put("version_code", param.get_version_code());
            values.put("version_name", param.get_version_name());

            th = db.update("ProgramParam", values, "rec_id = ?", new String[]{String.valueOf(param.get_rec_id())});

            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Update Program Param.");
        } else {
            Log.e(logTag, "Update Program Param. Error = " + errorMessage);
        }

        return th;
    }

    /**
     * GCM Parametresini Güncelle
     *
     * @param param : Gncellenecek Param deeri
     */
    public int updateGCMParam(GCMParam param) {
        // Rewrites the five GCMParams columns of the row with the object's rec_id. Returns 1 on a
        // match, and 0 when no row has that id or an exception is caught.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("project_number", param.get_project_number());
            values.put("registration_id", param.get_registration_id());
            values.put("city_code", param.get_city_code());
            values.put("mifare_id", param.get_mifare_id());
            values.put("balance_limit", param.get_balance_limit());

            th = db.update("GCMParams", values, "rec_id = ?", new String[]{String.valueOf(param.get_rec_id())});

            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Update GCM Param.");
        } else {
            Log.e(logTag, "Update GCM Param. Error = " + errorMessage);
        }

        return th;
    }

    /**
     * Hat Bilgisini Güncelle
     *
     * @param lines : Güncellenecek Hat değeri
     */
    public int updateLine(Lines lines) {
        // Rewrites line_code, line_name, line_no, city_code and expiration_date of the row with
        // the object's rec_id, so moving a line to another city changes which deleteLineByCityCode
        // call removes it.
        int th = 0;
        String errorMessage = "";
        SQLiteDatabase db = null;
        boolean done = false;

        try {
            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("line_code", lines.get_line_code());
            values.put("line_name", lines.get_line_name());
            values.put("line_no", lines.get_line_no());
            values.put("city_code", lines.get_city_code());
            values.put("expiration_date", lines.get_expiration_date());

            th = db.update("Lines", values, "rec_id = ?", new String[]{String.valueOf(lines.get_rec_id())});

            db.close();
            done = true;
        } catch (Exception e) {
            errorMessage = e.toString();
            if (db.isOpen()) db.close();
            th = 0;
            done = false;
        }

        if (done) {
            Log.i(logTag, "Update Line.");
        } else {
            Log.e(logTag, "Update Line. Error = " + errorMessage);
        }

        return th;
    }
    //endregion
}
