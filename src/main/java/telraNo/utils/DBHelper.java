/*
 * Stores NFC tickets, tariff line lists, validator records for used tickets, a single virtual
 * card, its tokens and two kinds of card transactions in one SQLCipher-encrypted SQLite database.
 * Callers reach it through one lazily created instance whose constructor derives the key and opens
 * a writable handle; most methods then share that handle through the database field. onCreate
 * builds seven tables, and any change of schema version drops and rebuilds all of them. Several
 * writes hand observer callbacks to fresh threads, which re-read the stored card and latest
 * transaction before calling each registered DbObserver. Sync acknowledgements trim the
 * transaction tables, so only recent synced rows stay behind.
 */
package telraNo.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import telraNo.model.TelraNoAndValInfoModel;
import telraNo.model.TelraNoResult;
import telraNo.model.virtualcard.VirtualCard;
import telraNo.model.virtualcard.VirtualCardStructTransaction;
import telraNo.model.virtualcard.VirtualCardToken;
import telraNo.model.virtualcard.VirtualCardTransaction;

import org.json.JSONObject;

import utils.DateTimeTool;

/**
 * Acts as the ObserverSubject for database events, and as the SQLiteOpenHelper that creates and
 * upgrades the schema. The constructor is private, so every caller shares the one object held in
 * instance and, with it, one database handle, one observer list and one usingFromNfcService flag.
 */
public class DBHelper extends SQLiteOpenHelper implements ObserverSubject {

    /**
     * File name used both to open the database and, in the constructor's recovery path, to delete
     * it. Renaming it makes the helper open a new empty file and leave the old one in place.
     */
    private final static String nfcDataBase = "AsisDbNfc.db";
    private static final String logTag = "DBHelper";
    Context context;
    public static final String NFC_COLUMN_ID = "id";
    public static final String NFC_COLUMN_TICKET = "ticket";
    public static final String NFC_COLUMN_EPOCH_TIME = "epochTime";
    public static final String NFC_COLUMN_VALIDITY_END_DATE = "validityEndDate";
    public static final String NFC_COLUMN_PRICE = "ticketPrice";
    public static final String NFC_COLUMN_USER_HASH = "userHash";
    public static final String NFC_COLUMN_TARIFF_NAME = "tariffName";
    /**
     * Pattern passed to DateTimeTool when stamping insertDate on tokens, so the stored value is
     * text such as 05-03-2024 14:07:09 in day-month-year order.
     */
    public static final String INSERT_DATE_TIME_FORMAT = "dd-MM-yyyy HH:mm:ss";
    private KeyGuard keyGuard;
    /**
     * After the constructor runs this holds the signed device value, not the raw one. Every
     * getWritableDatabase call in this class passes it, and the file can only be opened with the
     * same value it was created with.
     */
    String dbPassword;
    /**
     * Shared open handle. Methods that first check it for null reopen it through getInstance,
     * which returns this same object. Methods without that check call it directly and fail if the
     * open in the constructor did not succeed.
     */
    private SQLiteDatabase database;
    /**
     * Only set by getInstance. The Context given on the first call is the one the helper keeps;
     * Contexts passed on later calls are ignored.
     */
    private static DBHelper instance;


    /**
     * CopyOnWriteArrayList lets the dispatch threads iterate over a snapshot while register or
     * unregister change the list on another thread, without a ConcurrentModificationException.
     */
    List<DbObserver> observers = new CopyOnWriteArrayList<>();

    /**
     * Order matters: the native libraries load first, then the key is built, then the database
     * opens. Opening the file may run onCreate or onUpgrade, and both depend on dbPassword being
     * set.
     */
    private DBHelper(Context context) {
        // 22 is the schema version. Any other version found in an existing file triggers
        // onUpgrade, which deletes all stored tickets, tokens, card and transaction data.
        super(context, nfcDataBase, null, 22);
        this.context = context;
        // SQLCipher's native code has to be loaded before any of its database calls. Without this
        // step the getWritableDatabase call below would fail.
        SQLiteDatabase.loadLibs(context);
        keyGuard = new KeyGuard(context);
        // The key comes from KeyGuard in two steps: the device value it returns is passed through
        // signData, and only the signed result is kept as the key.
        dbPassword = keyGuard.GetAndroidID();
        String signedDbPassword = keyGuard.signData(dbPassword);
        dbPassword = signedDbPassword;

        try {
            // On success the handle is kept for the helper's lifetime. If both this attempt and
            // the retry below fail, database stays null, and only the methods that check for null
            // try to open it again later.
            database = getWritableDatabase(dbPassword);
        } catch (Exception ex) {
            for(DbObserver observer : observers)
            {
                observer.onDbError(ex);
            }
            ex.printStackTrace();
            // the file cannot be opened with this key: drop it and create it again
            if (ex.toString().contains("file is not a database")) {
                context.deleteDatabase(nfcDataBase);
                Log.e("DB : ", "Silindi");
                try {
                    // Second open attempt after deletion. This time onCreate builds a fresh
                    // schema, and a failure is only printed.
                    database = getWritableDatabase(dbPassword);
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
        }
    }

    /**
     * Called by SQLiteOpenHelper the first time the file is opened with no schema version, inside
     * the getWritableDatabase call made by the constructor.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
        Log.d(logTag, "SQLite Database Works!");
    }

    /**
     * Runs on any version change and rebuilds rather than migrates, so nothing survives an
     * upgrade. A failure in any DROP or in onCreate is only logged, so the schema can be left
     * partly rebuilt.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Each DROP uses IF EXISTS, so a table missing from an older schema does not stop the
            // sequence. Every table made in createTables has its own DROP here.
            db.execSQL("DROP TABLE IF EXISTS TelraNo");
            db.execSQL("DROP TABLE IF EXISTS NfcValInfo");
            db.execSQL("DROP TABLE IF EXISTS NfcLines");
            db.execSQL("DROP TABLE IF EXISTS VirtualCard");
            db.execSQL("DROP TABLE IF EXISTS VirtualCardToken");
            db.execSQL("DROP TABLE IF EXISTS VirtualCardTransaction");
            db.execSQL("DROP TABLE IF EXISTS VirtualCardRideTransaction");

            // Recreates every table with the current layout, reusing the same path as a first
            // install.
            onCreate(db);
            Log.i(logTag, "onUpgrade execSQL's.");
        } catch (Exception ex) {
            Log.e(logTag, "onUpgrade execSQL's. Error = " + ex.toString());
        }
    }

    /**
     * Table names are used both in CREATE statements and in hand-built SQL strings across the
     * class. Renaming one here renames it everywhere except the literal strings in onUpgrade and
     * insertNewTickets.
     */
    private static final String NFC_TABLE_TICKET = "TelraNo";
    private static final String NFC_TABLE_VAL_INFO = "NfcValInfo";
    private static final String NFC_TABLE_LINES = "NfcLines";
    private static final String VIRTUAL_CARD_TABLE = "VirtualCard";
    private static final String VIRTUAL_CARD_TOKEN_TABLE = "VirtualCardToken";
    private static final String VIRTUAL_CARD_TRANSACTION_TABLE = "VirtualCardTransaction";
    private static final String VIRTUAL_CARD_STRUCT_TRANSACTION_TABLE = "VirtualCardRideTransaction";


    /**
     * Creates the seven tables one after another inside one try. If one CREATE fails, the tables
     * after it are not created and the error is only logged.
     */
    private void createTables(SQLiteDatabase db) {
        // The constructor sets dbPassword before its first open, so this check passes on the calls
        // made from there.
        if (dbPassword != null) {
            // Several readers depend on the column order here because they read by position.
            // getActiveTickets reads TelraNo indexes 0, 1, 2, 4, 8, 10 and 11. getTicket reads
            // index 4, and getAcceptableTelraNoLines reads index 8 (tariffId). getTarifLine
            // reads NfcLines index 2 (busLines). Adding or moving a column shifts all of those
            // reads.
            try {

                //TABLO BİLETLERİN TUTULDUĞU TABLO
                db.execSQL("CREATE TABLE " + NFC_TABLE_TICKET + " (" +
                        "id INTEGER PRIMARY KEY" +
                        ", ticket TEXT" +
                        ", epochTime TEXT" +
                        ", isActive INTEGER" +
                        ", validityEndDate TEXT" +
                        ", validityCheckDate TEXT" +
                        ", notifyStatus INTEGER" +
                        ", isTicketLive INTEGER" +
                        ", tariffId TEXT" +
                        ", userHash TEXT" +
                        ", tariffName TEXT" +
                        ", ticketPrice TEXT" +
                        ")");

                //TARİFE HATLARININ TUTULDUĞU TABLO
                db.execSQL("CREATE TABLE " + NFC_TABLE_LINES + " (" +
                        "id INTEGER PRIMARY KEY" +
                        ", tariffName TEXT" +
                        ", busLines TEXT" +
                        ", lineDetails TEXT" +
                        ")");

                //VALINFO DA BİLETLERE VALIDATÖR TARAFINDAN EKLENEN SATIRLARIN TUTULDUĞU TABLO
                db.execSQL("CREATE TABLE " + NFC_TABLE_VAL_INFO + " (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT" +
                        ", telraNoId INTEGER" +
                        ", termId INTEGER" +
                        ", busLineId INTEGER" +
                        ", busStopIndex INTEGER" +
                        ", direction INTEGER" +
                        ", epochTime INTEGER" +
                        ", insertDataTime INTEGER" +
                        ", FOREIGN KEY (telraNoId) REFERENCES " + NFC_TABLE_TICKET + "(id)" +
                        ")");

                //TABLO SANAL KART TAKİP VE BAKİYE TAKİBİ İÇİN
                db.execSQL("CREATE TABLE " + VIRTUAL_CARD_TABLE + " (" +
                        "recId INTEGER PRIMARY KEY AUTOINCREMENT" +
                        ", balance REAL NOT NULL DEFAULT 0" +
                        ", mifareId TEXT" +
                        ", cityNo INTEGER" +
                        ", cardCounter INTEGER NOT NULL DEFAULT 0" +
                        ", paymentCounter INTEGER NOT NULL DEFAULT 0" +
                        ", loadCounter INTEGER NOT NULL DEFAULT 0" +
                        ", cardType INTEGER" +
                        ", tripCounter INTEGER" +
                        ", tripLimit INTEGER" +
                        ", subscriberStartDate INTEGER" +
                        ", subscriberEndDate INTEGER" +
                        ", subsType INTEGER" +
                        ")");

                //TABLO SANAL KART TOKENLERİN TAKİP EDİLMESİ İÇİN
                db.execSQL("CREATE TABLE " + VIRTUAL_CARD_TOKEN_TABLE + " (" +
                        "id INTEGER PRIMARY KEY" +
                        ", token TEXT" +
                        ", epochTime TEXT" +
                        ", validityEndDate TEXT" +
                        ", userHash TEXT" +
                        ", insertDate TEXT" +
                        ", syncStatus INTEGER" +
                        ", isActive INTEGER" +
                        ")");

                //TRANSACTION TABLELARI
                db.execSQL("CREATE TABLE " + VIRTUAL_CARD_TRANSACTION_TABLE + " (" +
                        "recId INTEGER PRIMARY KEY AUTOINCREMENT" +
                        ", validatorNo INTEGER" +
                        ", amount REAL" +
                        ", balance REAL" +

                        ", tripCount INTEGER" +
                        ", card_counter INTEGER" +
                        ", payment_counter INTEGER" +

                        ", load_counter INTEGER" +
                        ", tokenId INTEGER" +

                        ", busLine INTEGER" +
                        ", station INTEGER" +
                        ", stationSequence INTEGER" +
                        ", lastDate TEXT" +

                        ", transferCount INTEGER" +
                        ", transferCode INTEGER" +
                        ", syncStatus INTEGER" +
                        ", insertDate TEXT" +

                        ", transferFlag INTEGER" +
                        ", zoneId INTEGER" +
                        ", lastPaidTransTime INTEGER" +
                        ", transactionType INTEGER" +

                        ", fixedPrice REAL" +
                        ", additPrice REAL" +
                        ", additDiscountRate INTEGER" +
                        ", duForcesStdFare INTEGER" +

                        ", isTourniquetDevice INTEGER" +
                        ", refundMode INTEGER" +
                        ")");

                //TRANSACTION TABLELARI
                db.execSQL("CREATE TABLE " + VIRTUAL_CARD_STRUCT_TRANSACTION_TABLE + " (" +
                        "recId INTEGER PRIMARY KEY AUTOINCREMENT" +
                        ", validatorNo INTEGER" +
                        ", amount REAL" +

                        ", busLine INTEGER" +
                        ", station INTEGER" +

                        ", lastDate TEXT" +

                        ", transferCode INTEGER" +

                        ", transferFlag INTEGER" +
                        ", zoneId INTEGER" +
                        ", transactionType INTEGER" +

                        ", fixedPrice REAL" +
                        ", additPrice REAL" +
                        ", additDiscountRate INTEGER" +
                        ", duForcesStdFare INTEGER" +

                        ", isTourniquetDevice INTEGER" +
                        ", refundMode INTEGER" +
                        ", syncStatus INTEGER" +
                        ")");

                // Reached only when all seven CREATE statements have succeeded.
                Log.d(logTag, "createTable");

            } catch (Exception ex) {
                Log.e(logTag, ex.getMessage());
            }


        }
    }



    /**
     * Empties the single-row card table. The caller clearUserVirtualAllCardData depends on any
     * failure being logged and not thrown, so its remaining steps still run.
     */
    private void deleteAllVirtualCards()
    {
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }
            database.execSQL("DELETE FROM " + VIRTUAL_CARD_TABLE );
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
        }
    }

    /**
     * Removes every token row, active or not. Errors are only logged, as in the other bulk
     * deletes.
     */
    private void deleteAllVirtualCardTokens()
    {
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }
            database.execSQL("DELETE FROM " + VIRTUAL_CARD_TOKEN_TABLE);
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
        }
    }

    /**
     * Deletes the transaction row with this recId, or nothing if no row has it. There is no try
     * and no null check, so SQL errors reach the caller of removeVirtualCardTransaction.
     */
    private void deleteVirtualCardTransaction(long recId)
    {
        String sql = "DELETE FROM " + VIRTUAL_CARD_TRANSACTION_TABLE + " WHERE recId = " + recId ;
        database.execSQL(sql);

    }

    /**
     * Deletes only the rows still waiting to be synced (syncStatus 0). Synced rows stay, so the
     * trimmed sync history survives a user clear.
     */
    private void deleteNonSyncedTransactions()
    {
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }
            database.execSQL("DELETE FROM " + VIRTUAL_CARD_TRANSACTION_TABLE + " WHERE syncStatus= 0");
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
        }
    }

    // removes synced transactions outside the newest rowCountToLeft
    private void trimVirtualCardTransactions(int rowCountToLeft)
    {
        // Deletes synced rows by recId position; unsynced rows are always kept. Example: recIds 1
        // to 15, all synced, with rowCountToLeft 10 delete 1 to 5. In SQLite, a LIMIT of 0 keeps
        // no synced row and a negative LIMIT keeps everything.
        String sql = "DELETE FROM " + VIRTUAL_CARD_TRANSACTION_TABLE +
                " WHERE syncStatus = 1 AND recId NOT IN " +
                "  (" +
                "    SELECT recId FROM  " + VIRTUAL_CARD_TRANSACTION_TABLE +
                " ORDER BY recId DESC" +
                " LIMIT " + rowCountToLeft +
                " )";
        database.execSQL(sql);
    }

    // keeps only the newest rowCountToLeft ride transactions
    public void deleteVirtualCardRideTransactions(int rowCountToLeft)
    {
        // Unlike trimVirtualCardTransactions, sync status is ignored here. Example: ride rows with
        // recIds 1 to 12 and rowCountToLeft 10 lose recIds 1 and 2, even if those two were never
        // synced.
        String sql = "DELETE FROM " + VIRTUAL_CARD_STRUCT_TRANSACTION_TABLE +
                " WHERE recId NOT IN " +
                "  (" +
                "    SELECT recId FROM  " + VIRTUAL_CARD_STRUCT_TRANSACTION_TABLE +
                " ORDER BY recId DESC" +
                " LIMIT " + rowCountToLeft +
                " )";
        database.execSQL(sql);
    }

    /**
     * Lazy creation on first call. The first caller builds the object and opens the database,
     * which happens on the calling thread.
     */
    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    //NFC Ticket Part
    /**
     *
     * @param tariffName
     * @param tariffId
     * @param busLines
     * @param lineDetails
     */
    public void insertLineTariffs(String tariffName, Integer tariffId, String busLines, String lineDetails) {
        // Replaces any stored row for the tariff: the row with this id is deleted first, then a
        // fresh row is inserted, so calling twice with the same tariffId leaves one row. Errors in
        // either step are only logged.
        List<Long> deletedTicketIds = new ArrayList<>();
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }
            // Without this delete, a second insert with the same INTEGER PRIMARY KEY would fail
            // and the old line list would remain.
            database.execSQL("DELETE FROM " + NFC_TABLE_LINES + " WHERE " + NFC_COLUMN_ID +" =" + tariffId);

            ContentValues contentValues = new ContentValues();
            // String.valueOf turns a null argument into the text "null", so a null busLines is
            // stored as that text and matched by the LIKE queries as such.
            contentValues.put(NFC_COLUMN_ID, String.valueOf(tariffId));
            contentValues.put("busLines", String.valueOf(busLines));
            contentValues.put("lineDetails", String.valueOf(lineDetails));
            contentValues.put(NFC_COLUMN_TARIFF_NAME, String.valueOf(tariffName));
            database.insert(NFC_TABLE_LINES, null, contentValues);

        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
        }
    }

    /**
     * Builds one TelraNoResult for each active ticket by reading columns by position. Returns an
     * empty list when there are no active tickets, and null when any row has an id, epochTime or
     * tariffId that does not parse as a number, NULL included.
     */
    public List<TelraNoResult> getActiveTickets() {
        Cursor cursor = null;
        TelraNoResult data = null;
        List<TelraNoResult> dataList = new ArrayList<>();
        try {
            // isActive was written as the text "1", but the INTEGER column affinity stores it as
            // the integer 1, so this comparison matches rows from insertNewTickets.
            String sql = "SELECT * FROM "+NFC_TABLE_TICKET+" WHERE isActive = 1";
            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.getCount() > 0) {
                //Bulunan set kadar hesabat oluşturuyoruz
                cursor.moveToFirst();
                do {
                    data = new TelraNoResult();

                    //Id
                    int id = Integer.parseInt(cursor.getString(0));
                    data.setId(id);

                    //Ticket
                    String ticket = cursor.getString(1);
                    data.setTicket(ticket);

                    //EpochTime
                    Long epochTime = Long.valueOf(cursor.getString(2));
                    data.setEpochTime(epochTime);

                    //validityEndDate
                    String validityEndDate = cursor.getString(4);
                    data.setValidityEndDate(validityEndDate);

                    //tariffId
                    int tariffId = Integer.parseInt(cursor.getString(8));
                    data.setTariffId(tariffId);

                    //getTariffName
                    String tariffName = cursor.getString(10);
                    data.setTariffName(tariffName);

                    //price
                    double price = 0;
                    String priceStr = cursor.getString(11);
                    if (priceStr != null) {
                        price = Double.parseDouble(priceStr);
                    }
                    data.setPrice(price);


                    dataList.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataList;
    }

    /**
     * Looks up one NfcLines row by tariff id and returns its stored line list text.
     */
    public String getTarifLine(int tariffId) {
        Cursor cursor = null;
        String busLines = "";
        try {
            String sql = "SELECT * FROM "+NFC_TABLE_LINES+" WHERE id="+String.valueOf(tariffId)+" LIMIT 1;";
            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.getCount() > 0) {
                //Bulunan set kadar hesabat oluşturuyoruz
                cursor.moveToFirst();
                do {
                    // Index 2 in NfcLines is busLines, so this returns that column's text.
                    // Returns "" when no row has this id, and null on NumberFormatException.
                    busLines = cursor.getString(2);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return busLines;
    }

    /**
     * Finds every tariff whose busLines text contains the line surrounded by commas. Each match
     * becomes a JSONObject with a single "id" entry holding the id as text. An error is logged,
     * and whatever was collected before it is returned.
     */
    public List<JSONObject> getTariffList(int tarifLine) {
        Cursor cursor = null;
        List<JSONObject> tariffIds = new ArrayList<>();
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }
            // The pattern needs a comma on each side. Example: busLines ",12,34," matches
            // tarifLine 12 and 34, but "12,34" matches neither, since 12 has no comma before it
            // and 34 none after.
            String sql = "SELECT * FROM "+NFC_TABLE_LINES+" WHERE busLines LIKE '%,"+ tarifLine + ",%';";
            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.getCount() > 0) {
                //Bulunan set kadar hesabat oluşturuyoruz
                cursor.moveToFirst();
                do {
                    JSONObject retObj = new JSONObject();
                    retObj.put("id", cursor.getString(cursor.getColumnIndex(NFC_COLUMN_ID)));
                    tariffIds.add(retObj);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tariffIds;
    }

    /**
     * Picks one active ticket usable for any tariff in the list: the one with the smallest
     * epochTime, and on a tie the smallest ticketPrice. Both columns are TEXT, so they are
     * compared as stored text. Returns null when none matches or on any error.
     */
    public JSONObject getTicket(List<Integer> tariffList) {
        List<JSONObject> tariffIds = new ArrayList<>();
        Cursor cursor = null;
        JSONObject retObj = null;
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }
            // Builds an SQL list by hand. Example: [3, 8] gives "(3,8)". An empty list leaves just
            // "(", the query fails to parse, and the catch returns null.
            String tariffIdList = "(";
            for(Integer tariff: tariffList)
            {
                if (tariffList.indexOf(tariff) == (tariffList.size()-1)) {
                    tariffIdList+=tariff+")";
                }else{
                    tariffIdList+=tariff+",";
                }

            }

            // LIMIT 1 together with the ORDER BY is what picks the single ticket; removing the
            // ORDER BY would make the returned ticket depend on SQLite's row order.
            String sql = "SELECT * FROM "+NFC_TABLE_TICKET+" WHERE tariffId IN " + tariffIdList + " AND isActive=1 ORDER BY " + NFC_COLUMN_EPOCH_TIME + " ASC , " + NFC_COLUMN_PRICE + " ASC LIMIT 1;";
            cursor = database.rawQuery(sql, null);
            int cont = cursor.getCount();
            String countStr = String.valueOf(cont);
            // moveToNext on a fresh cursor moves to its first row, so this reads the one result or
            // skips the block when there is none.
            if (cursor.moveToNext()) {
                retObj = new JSONObject();
                retObj.put(NFC_COLUMN_ID, cursor.getString(cursor.getColumnIndex(NFC_COLUMN_ID)));
                retObj.put(NFC_COLUMN_TICKET, cursor.getString(cursor.getColumnIndex(NFC_COLUMN_TICKET)));
                retObj.put(NFC_COLUMN_EPOCH_TIME, cursor.getString(cursor.getColumnIndex(NFC_COLUMN_EPOCH_TIME)));
                int index = cursor.getColumnIndex(NFC_COLUMN_VALIDITY_END_DATE);
                // validityEndDate is read by position; index 4 follows the TelraNo column order
                // in createTables.
                retObj.put(NFC_COLUMN_VALIDITY_END_DATE, cursor.getString(4));
                retObj.put(NFC_COLUMN_USER_HASH, cursor.getString(cursor.getColumnIndex(NFC_COLUMN_USER_HASH)));
                retObj.put(NFC_COLUMN_PRICE, cursor.getString(cursor.getColumnIndex(NFC_COLUMN_PRICE)));

            }

            cursor.close();
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return retObj;
    }

    /**
     * Same lookup as the list overload, for one tariff id and ordered by epochTime only, with no
     * price tie-break. Returns null when no active ticket has this tariff or on any error.
     */
    public JSONObject getTicket(int tariffLine) {
        Cursor cursor = null;
        JSONObject retObj = null;
        try {
            String sql = "SELECT * FROM "+NFC_TABLE_TICKET+" WHERE tariffId="+tariffLine+" AND isActive=1 ORDER BY " + NFC_COLUMN_EPOCH_TIME + " ASC LIMIT 1;";
            cursor = database.rawQuery(sql, null);
            int cont = cursor.getCount();
            String countStr = String.valueOf(cont);
            if (cursor.moveToNext()) {
                retObj = new JSONObject();
                retObj.put(NFC_COLUMN_ID, cursor.getString(cursor.getColumnIndex(NFC_COLUMN_ID)));
                retObj.put(NFC_COLUMN_TICKET, cursor.getString(cursor.getColumnIndex(NFC_COLUMN_TICKET)));
                retObj.put(NFC_COLUMN_EPOCH_TIME, cursor.getString(cursor.getColumnIndex(NFC_COLUMN_EPOCH_TIME)));
                int index = cursor.getColumnIndex(NFC_COLUMN_VALIDITY_END_DATE);
                // Index 4 is validityEndDate in the TelraNo column order.
                retObj.put(NFC_COLUMN_VALIDITY_END_DATE, cursor.getString(4));
                retObj.put(NFC_COLUMN_USER_HASH, cursor.getString(cursor.getColumnIndex(NFC_COLUMN_USER_HASH)));
                retObj.put(NFC_COLUMN_PRICE, cursor.getString(cursor.getColumnIndex(NFC_COLUMN_PRICE)));

            }

            cursor.close();
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return retObj;
    }

    /**
     * Reads only tariffName for the given id. Returns "" when there is no such row and null on
     * NumberFormatException; other errors propagate. getTariffName below runs the same query.
     */
    public String getTariffLineName(int tariffId) {
        Cursor cursor = null;
        String tariffName = "";
        try {
            String sql = "SELECT "+ NFC_COLUMN_TARIFF_NAME + " FROM "+NFC_TABLE_LINES+" WHERE id="+String.valueOf(tariffId)+" LIMIT 1;";
            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.getCount() > 0) {
                //Bulunan set kadar hesabat oluşturuyoruz
                cursor.moveToFirst();
                do {
                    tariffName = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tariffName;
    }

    /**
     * Same query and results as getTariffLineName: the stored name, "" when the id is absent.
     */
    public String getTariffName(int tariffId) {
        Cursor cursor = null;
        String tariffName = "";
        try {
            String sql = "SELECT "+ NFC_COLUMN_TARIFF_NAME + " FROM "+NFC_TABLE_LINES+" WHERE id="+String.valueOf(tariffId)+" LIMIT 1;";
            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    tariffName = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tariffName;
    }

    // Returns the id of the first tariff whose bus lines contain the given line code
    public JSONObject getTariffId(int lineCode) {
        // Returns null both when no row matches and when an error occurs, so callers cannot tell
        // the two apart.
        JSONObject retObj = null;
        Cursor cursor = null;
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }
            // Example: lineCode 12 gives the pattern '%,12,%', which matches busLines text such as
            // ",5,12,40,". Without LIMIT 1 the first matching row in the cursor would still be the
            // one used.
            String lineCodeFormatted = "'%,"+ lineCode + ",%'";
            String sql = "SELECT * FROM "+NFC_TABLE_LINES+" WHERE busLines LIKE "+lineCodeFormatted+" LIMIT 1;";
            cursor = database.rawQuery(sql, null);
            int contCount = cursor.getCount();
            String cntStr = String.valueOf(contCount);
            if (cursor.moveToNext()) {
                retObj = new JSONObject();
                retObj.put("id", cursor.getString(cursor.getColumnIndex(NFC_COLUMN_ID)));
            }
            cursor.close();
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage().toString());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return retObj;
    }

    //Get BusLines (comma seperated))
    public String getAcceptableTelraNoLines() {
        // Joins the line lists of the tariffs of every active ticket into one string. Each
        // getTarifLine call runs its own query while this cursor is still open. Errors are logged
        // and the text built so far is returned.
        Cursor cursor = null;
        String lines = "";
        try {
            // isActive = 1 limits this to tickets that are still usable, as stored by
            // insertNewTickets.
            String sql = "SELECT * FROM "+NFC_TABLE_TICKET+" WHERE isActive=1";
            cursor = database.rawQuery(sql, null);
            Log.e("AllTicket-totalCount : ", String.valueOf(cursor.getCount()));
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    //get line string for that tariff
                    String busLine = getTarifLine(cursor.getInt(8));

                    // Duplicates are caught by a substring test, so a list already contained
                    // anywhere in the collected text is skipped, and an empty result from
                    // getTarifLine is always skipped because every string contains "". Example:
                    // two active tickets of one tariff whose busLines is ",12,34," give
                    // ",,12,34,".
                    if(busLine != null && !lines.contains(busLine)) {
                        lines += "," + busLine;
                    }
                }
            }
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return lines;
    }


    /**
     * Replaces the active ticket set with the given list and returns the row id of each insert, in
     * list order. Used tickets (isActive 0) and their validator rows stay. Errors are only logged,
     * and the ids gathered before the failure are returned.
     */
    public List<Long> insertNewTickets(List<TelraNoResult> ticketList) {
        List<Long> insertedIds = new ArrayList<>();
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }
            // Runs before the empty check below, so an empty list clears all active tickets and
            // returns an empty list.
            database.execSQL("DELETE FROM TelraNo WHERE isActive = 1");


            if(ticketList.size() == 0)
            return insertedIds;

            for(TelraNoResult ticketResult :  ticketList) {

                ContentValues valInfoItem = new ContentValues();
                // The ticket keeps the id given to it, because the id column is the table's
                // INTEGER PRIMARY KEY. If a used ticket with the same id is still stored, this
                // insert fails and -1 is added to the result in place of an id.
                valInfoItem.put(NFC_COLUMN_ID, String.valueOf(ticketResult.getId()));
                valInfoItem.put(NFC_COLUMN_TICKET, String.valueOf(ticketResult.getTicket()));
                valInfoItem.put(NFC_COLUMN_EPOCH_TIME, String.valueOf(ticketResult.getEpochTime()));
                // New tickets start active, not yet notified and live. updateTicketStatus later
                // sets isActive to 0, which moves a ticket to the set read by
                // getTicketWithValInfo.
                valInfoItem.put("isActive", String.valueOf(1));
                valInfoItem.put(NFC_COLUMN_VALIDITY_END_DATE, ticketResult.getValidityEndDate());
                valInfoItem.put("notifyStatus", 0);
                valInfoItem.put("isTicketLive", 1);
                valInfoItem.put("tariffId", ticketResult.getTariffId());
                valInfoItem.put(NFC_COLUMN_USER_HASH, ticketResult.getUserHash());
                valInfoItem.put(NFC_COLUMN_TARIFF_NAME, ticketResult.getTariffName());
                valInfoItem.put(NFC_COLUMN_PRICE, ticketResult.getPrice());

                // SQLiteDatabase.insert returns -1 on failure instead of throwing, so the loop
                // goes on to the next ticket.
                long ticketId = database.insert(NFC_TABLE_TICKET, null, valInfoItem);
                insertedIds.add(ticketId);

            }

        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
        }
        return insertedIds;
    }

    /**
     * Counts active tickets by loading them and taking the cursor's row count. Returns 0 on any
     * error; it runs the same query as getActiveTicketCount.
     */
    public int getTicketCount() {
        int totalTicket = 0;

        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM "+NFC_TABLE_TICKET+" WHERE isActive=1";
            cursor = database.rawQuery(sql, null);
            totalTicket = cursor.getCount();
            cursor.close();
            Log.e("BiletSayisi : ", String.valueOf(totalTicket));
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage().toString());
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return totalTicket;
    }

    /**
     * Same count as getTicketCount, logged under this class's tag. 0 is returned both for no
     * tickets and for an error.
     */
    public int getActiveTicketCount() {
        int totalTicketCount = 0;

        Cursor cursor = null;
        try {


            String sql = "SELECT * FROM "+NFC_TABLE_TICKET+" WHERE isActive=1";
            cursor = database.rawQuery(sql, null);
            totalTicketCount = cursor.getCount();
            cursor.close();
            Log.d(logTag, "getActiveTicketCount"+totalTicketCount);

        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
            return 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return totalTicketCount;
    }


    /**
     * Insert virtualCardTransaction to db.
     * @param transaction : VirtualCardTransaction
     * @return : transaction_Id
     */
    public long insertVirtualCardTransaction(VirtualCardTransaction transaction) {
        // Appends one transaction and returns its new recId, or -1 on any error. stationSequence
        // is not written, so it stays NULL in rows added here.
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }

            ContentValues contentValues = new ContentValues();
            // Column names here must match createTables exactly, including the underscore names
            // card_counter, payment_counter and load_counter. A wrong name makes the insert fail
            // and return -1.
            contentValues.put("tokenId", transaction.getTokenId());
            contentValues.put("validatorNo", transaction.getValidatorNo());
            contentValues.put("amount", transaction.getAmount());
            contentValues.put("balance", transaction.getBalance());

            contentValues.put("card_counter", transaction.getCardCounter());
            contentValues.put("payment_counter", transaction.getPaymentCounter());
            contentValues.put("load_counter", transaction.getLoadCounter());
            contentValues.put("tripCount", transaction.getTripCount());

            contentValues.put("busLine", transaction.getBusLine());
            contentValues.put("station", transaction.getStation());
            contentValues.put("lastDate", transaction.getLastDate());
            contentValues.put("transferCount", transaction.getTransferCount());
            contentValues.put("transferCode", transaction.getTransferCode());
            contentValues.put("syncStatus", transaction.getSyncStatus());
            contentValues.put("insertDate", transaction.getInsertDate());

            contentValues.put("transferFlag",transaction.getTransferFlag());
            contentValues.put("zoneId",transaction.getZoneId());
            contentValues.put("transactionType",transaction.getTransactionType());
            contentValues.put("lastPaidTransTime",transaction.getLastPaidTransTime());
            contentValues.put("fixedPrice",transaction.getFixedPrice());
            contentValues.put("additPrice",transaction.getAdditPrice());
            contentValues.put("additDiscountRate",transaction.getAdditDiscountRate());
            contentValues.put("duForcesStdFare",transaction.getDuForcesStdFare());
            contentValues.put("isTourniquetDevice",transaction.getIsTourniquetDevice());
            contentValues.put("refundMode",transaction.getRefundMode());


            // recId is never put, so AUTOINCREMENT assigns a new one. The table has no other
            // unique constraint, so REPLACE never removes an older row and every call appends.
            return database.insertWithOnConflict(VIRTUAL_CARD_TRANSACTION_TABLE, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception ex) {
            Log.d(logTag, "insertVirtualCardTransaction "+" insert Error  : "+ex.getMessage());
            return -1;
        }
    }

    /**
     * Appends one ride row and returns its recId, or -1. fixedPrice, additPrice,
     * additDiscountRate, duForcesStdFare, isTourniquetDevice, refundMode and syncStatus are not
     * written and stay NULL until updated.
     */
    public long insertVirtualCardStructTransaction(VirtualCardStructTransaction transaction) {
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }

            ContentValues contentValues = new ContentValues();
            contentValues.put("validatorNo", transaction.getValidatorNo());
            contentValues.put("amount", transaction.getAmount());

            contentValues.put("busLine", transaction.getBusLine());
            contentValues.put("station", transaction.getStation());

            contentValues.put("lastDate", transaction.getLastDate());

            contentValues.put("transferCode", transaction.getTransferCode());

            contentValues.put("transferFlag", transaction.getTransferFlag());
            contentValues.put("zoneId", transaction.getZoneId());
            contentValues.put("transactionType", transaction.getTransactionType());


            // As with the other transaction table, recId comes from AUTOINCREMENT, so the REPLACE
            // rule has no conflict to act on.
            return database.insertWithOnConflict(VIRTUAL_CARD_STRUCT_TRANSACTION_TABLE, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
            return -1;
        }
    }

    /**
     * Marks one ride row synced, then keeps only the newest 10 ride rows whatever their status.
     * Returns the number of rows marked: 1 for an existing recId, 0 for an unknown one or an
     * SQLException.
     */
    public int updateVirtualCardRideTransactionSyncSuccess(int recId) {

        try {
            ContentValues valInfoItem = new ContentValues();
            valInfoItem.put("syncStatus", 1);
            String whereClause = "recId=" + recId;

            int affectedRow = database.update(VIRTUAL_CARD_STRUCT_TRANSACTION_TABLE, valInfoItem, whereClause, null);

            Log.d(logTag, "virtualCardRideTransactionSyncSuccess: AffectedRow:" + affectedRow);
            // Runs even when the recId matched no row, so each call also trims the table.
            deleteVirtualCardRideTransactions(10);
            return affectedRow;
        } catch (SQLException ex) {
            ex.printStackTrace();
            Log.d(logTag, "virtualCardrideTransactionSyncSuccess NOK:" + ex.getMessage());
            return 0;
        }
    }

    /**
     * Marks the transaction as synced and removes synced transactions outside the last 10.
     * @param recId
     * @return affected row count
     */
    public int updateVirtualCardTransactionSyncSuccess(int recId) {
        try {
            // The count is taken before the update and is used only for the log line.
            int allTransactionsCount = getVirtualCardAllTransactionsCount();
            Log.d(logTag, "updateVirtualCardTransactionSyncSuccess : all transactions count:"+allTransactionsCount);
            ContentValues valInfoItem = new ContentValues();
            valInfoItem.put("syncStatus", 1);
            String whereClause = "recId=" + recId;
            int affectedRow = database.update(VIRTUAL_CARD_TRANSACTION_TABLE, valInfoItem, whereClause, null);
            Log.d(logTag, "updateVirtualCardTransactionSyncSuccess : AffectedRow:"+affectedRow);
            // After marking, synced transactions outside the newest 10 are deleted; unsynced ones stay.
            trimVirtualCardTransactions(10);
            return affectedRow;
        } catch (SQLException ex) {
            ex.printStackTrace();
            Log.d(logTag, "updateVirtualCardTransactionSyncSuccess  NOK:" + ex.getMessage());
            return 0;
        }
    }

    public void updateVirtualCardTransactionSyncSuccessWithTokenId(int tokenId) {
        // A tokenId of 0 or below does nothing. Otherwise every transaction carrying that token is
        // marked synced, and synced rows outside the newest 10 are then removed.
        if (tokenId>0) {
            try {
                // As in updateVirtualCardTransactionSyncSuccess, this count is only logged.
                int allTransactionsCount = getVirtualCardAllTransactionsCount();
                Log.d(logTag, "updateVirtualCardTransactionSyncSuccessWithTokenId: all transactions count:" + allTransactionsCount);

                ContentValues valInfoItem = new ContentValues();
                valInfoItem.put("syncStatus", 1);
                String whereClause = "tokenId=" + tokenId;
                int affectedRow = database.update(VIRTUAL_CARD_TRANSACTION_TABLE, valInfoItem, whereClause, null);

                Log.d(logTag, "updateVirtualCardTransactionSyncSuccessWithTokenId: AffectedRow:" + affectedRow);
                trimVirtualCardTransactions(10);
            } catch (SQLException ex) {
                ex.printStackTrace();
                Log.d(logTag, "updateVirtualCardTransactionSyncSuccessWithTokenId NOK:" + ex.getMessage());
            }
        }
    }

    /**
     * Returns the ride row with the highest recId, or null when the table is empty or a
     * NumberFormatException occurs.
     */
    public VirtualCardStructTransaction getVirtualCardLastRideTransaction() {
        Cursor cursor = null;
        VirtualCardStructTransaction retVirtualCardTransaction = null;
        try {
            // Highest recId is the most recent insert, since AUTOINCREMENT never reuses a recId.
            String sql = "SELECT * FROM " + VIRTUAL_CARD_STRUCT_TRANSACTION_TABLE + " ORDER BY recId DESC LIMIT 1;";
            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.getCount() > 0) {
                //Bulunan set kadar hesabat oluşturuyoruz
                cursor.moveToFirst();
                do {
                    int recId = cursor.getInt(cursor.getColumnIndex("recId"));
                    int validatorNo = cursor.getInt(cursor.getColumnIndex("validatorNo"));
                    double amount = cursor.getDouble(cursor.getColumnIndex("amount"));

                    int busLine = cursor.getInt(cursor.getColumnIndex("busLine"));
                    int station = cursor.getInt(cursor.getColumnIndex("station"));

                    String lastDate = cursor.getString(cursor.getColumnIndex("lastDate"));

                    int transferCode = cursor.getInt(cursor.getColumnIndex("transferCode"));

                    int transferFlag = cursor.getInt(cursor.getColumnIndex("transferFlag"));
                    int zoneId = cursor.getInt(cursor.getColumnIndex("zoneId"));
                    int transactionType = cursor.getInt(cursor.getColumnIndex("transactionType"));

                    double fixedPrice = cursor.getDouble(cursor.getColumnIndex("fixedPrice"));
                    double additPrice = cursor.getDouble(cursor.getColumnIndex("additPrice"));
                    int additDiscountRate = cursor.getInt(cursor.getColumnIndex("additDiscountRate"));
                    int duForcesStdFare = cursor.getInt(cursor.getColumnIndex("duForcesStdFare"));

                    int isTourniquetDevice = cursor.getInt(cursor.getColumnIndex("isTourniquetDevice"));
                    int refundMode = cursor.getInt(cursor.getColumnIndex("refundMode"));


                    retVirtualCardTransaction = new VirtualCardStructTransaction(recId, validatorNo, amount, busLine, station, lastDate, transferCode,  transferFlag, zoneId, transactionType,
                            fixedPrice, additPrice, additDiscountRate, duForcesStdFare, isTourniquetDevice, refundMode);

                } while (cursor.moveToNext());
            }
            cursor.close();


        } catch (NumberFormatException e) {
            e.printStackTrace();
            return retVirtualCardTransaction;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return retVirtualCardTransaction;
    }


    /**
     * Returns the transaction with the highest recId, synced or not, or null when the table is
     * empty. The refund and spend dispatchers call this to pair the card with its latest
     * transaction.
     */
    public VirtualCardTransaction getVirtualCardLastTransaction() {
        Cursor cursor = null;
        VirtualCardTransaction retVirtualCardTransaction = null;
        try {
            String sql = "SELECT * FROM " + VIRTUAL_CARD_TRANSACTION_TABLE + " ORDER BY recId DESC LIMIT 1;";
            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.getCount() > 0) {
                //Bulunan set kadar hesabat oluşturuyoruz
                cursor.moveToFirst();
                do {
                    int recId = cursor.getInt(cursor.getColumnIndex("recId"));
                    int validatorNo = cursor.getInt(cursor.getColumnIndex("validatorNo"));
                    double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
                    int tokenId = cursor.getInt(cursor.getColumnIndex("tokenId"));

                    double balance = cursor.getDouble(cursor.getColumnIndex("balance"));
                    int tripCount = cursor.getInt(cursor.getColumnIndex("tripCount"));
                    int cardCounter = cursor.getInt(cursor.getColumnIndex("card_counter"));
                    int paymentCounter = cursor.getInt(cursor.getColumnIndex("payment_counter"));
                    int loadCounter = cursor.getInt(cursor.getColumnIndex("load_counter"));

                    int busLine = cursor.getInt(cursor.getColumnIndex("busLine"));
                    int station = cursor.getInt(cursor.getColumnIndex("station"));
                    int stationSequence = cursor.getInt(cursor.getColumnIndex("stationSequence"));

                    String lastDate = cursor.getString(cursor.getColumnIndex("lastDate"));

                    int transferCount = cursor.getInt(cursor.getColumnIndex("transferCount"));
                    int transferCode = cursor.getInt(cursor.getColumnIndex("transferCode"));
                    int syncStatus = cursor.getInt(cursor.getColumnIndex("syncStatus"));

                    String insertDate = cursor.getString(cursor.getColumnIndex("insertDate"));
                    int transferFlag = cursor.getInt(cursor.getColumnIndex("transferFlag"));
                    int zoneId = cursor.getInt(cursor.getColumnIndex("zoneId"));
                    int transactionType = cursor.getInt(cursor.getColumnIndex("transactionType"));
                    int lastPaidTransTime = cursor.getInt(cursor.getColumnIndex("lastPaidTransTime"));

                    double fixedPrice = cursor.getDouble(cursor.getColumnIndex("fixedPrice"));
                    double additPrice = cursor.getDouble(cursor.getColumnIndex("additPrice"));
                    int additDiscountRate = cursor.getInt(cursor.getColumnIndex("additDiscountRate"));
                    int duForcesStdFare = cursor.getInt(cursor.getColumnIndex("duForcesStdFare"));

                    int isTourniquetDevice = cursor.getInt(cursor.getColumnIndex("isTourniquetDevice"));
                    int refundMode = cursor.getInt(cursor.getColumnIndex("refundMode"));

                    retVirtualCardTransaction = new VirtualCardTransaction(recId, tokenId, validatorNo, amount, balance, cardCounter, paymentCounter, loadCounter, tripCount,
                            busLine, station, lastDate, transferCount, transferCode, syncStatus, insertDate, transferFlag, zoneId, lastPaidTransTime, transactionType, fixedPrice, additPrice,
                            additDiscountRate, duForcesStdFare, isTourniquetDevice, refundMode);

                } while (cursor.moveToNext());
            }
            cursor.close();


        } catch (NumberFormatException e) {
            e.printStackTrace();
            return retVirtualCardTransaction;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return retVirtualCardTransaction;
    }

    /**
     * Returns every transaction not yet synced, oldest first. On NumberFormatException the rows
     * read so far are returned; an empty table gives an empty list.
     */
    public List<VirtualCardTransaction> getVirtualCardLastTransactions() {
        Cursor cursor = null;
        VirtualCardTransaction retVirtualCardTransaction = null;
        List<VirtualCardTransaction> retCardTransactionList = new ArrayList<>();
        try {
            // ascending recId keeps the rows in insertion order, so the first element is the
            // oldest unsynced transaction.
            String sql = "SELECT * FROM "+VIRTUAL_CARD_TRANSACTION_TABLE+" WHERE syncStatus=0 ORDER BY recId ASC;";
            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.getCount() > 0) {
                //Bulunan set kadar hesabat oluşturuyoruz
                cursor.moveToFirst();
                do {
                    int recId = cursor.getInt(cursor.getColumnIndex("recId"));
                    int validatorNo = cursor.getInt(cursor.getColumnIndex("validatorNo"));
                    double amount = cursor.getDouble(cursor.getColumnIndex("amount"));
                    int tokenId = cursor.getInt(cursor.getColumnIndex("tokenId"));

                    double balance = cursor.getDouble(cursor.getColumnIndex("balance"));
                    int tripCount = cursor.getInt(cursor.getColumnIndex("tripCount"));
                    int cardCounter = cursor.getInt(cursor.getColumnIndex("card_counter"));
                    int paymentCounter = cursor.getInt(cursor.getColumnIndex("payment_counter"));
                    int loadCounter = cursor.getInt(cursor.getColumnIndex("load_counter"));

                    int busLine = cursor.getInt(cursor.getColumnIndex("busLine"));
                    int station = cursor.getInt(cursor.getColumnIndex("station"));
                    int stationSequence = cursor.getInt(cursor.getColumnIndex("stationSequence"));

                    String lastDate = cursor.getString(cursor.getColumnIndex("lastDate"));

                    int transferCount = cursor.getInt(cursor.getColumnIndex("transferCount"));
                    int transferCode = cursor.getInt(cursor.getColumnIndex("transferCode"));
                    int syncStatus = cursor.getInt(cursor.getColumnIndex("syncStatus"));

                    String insertDate = cursor.getString(cursor.getColumnIndex("insertDate"));
                    int transferFlag = cursor.getInt(cursor.getColumnIndex("transferFlag"));
                    int zoneId = cursor.getInt(cursor.getColumnIndex("zoneId"));
                    int transactionType = cursor.getInt(cursor.getColumnIndex("transactionType"));
                    int lastPaidTransTime = cursor.getInt(cursor.getColumnIndex("lastPaidTransTime"));

                    double fixedPrice = cursor.getDouble(cursor.getColumnIndex("fixedPrice"));
                    double additPrice = cursor.getDouble(cursor.getColumnIndex("additPrice"));
                    int additDiscountRate = cursor.getInt(cursor.getColumnIndex("additDiscountRate"));
                    int duForcesStdFare = cursor.getInt(cursor.getColumnIndex("duForcesStdFare"));

                    int isTourniquetDevice = cursor.getInt(cursor.getColumnIndex("isTourniquetDevice"));
                    int refundMode = cursor.getInt(cursor.getColumnIndex("refundMode"));

                    retVirtualCardTransaction = new VirtualCardTransaction(recId, tokenId, validatorNo, amount, balance, cardCounter, paymentCounter, loadCounter, tripCount,
                            busLine, station, lastDate, transferCount, transferCode, syncStatus, insertDate, transferFlag, zoneId, lastPaidTransTime, transactionType, fixedPrice, additPrice,
                            additDiscountRate, duForcesStdFare, isTourniquetDevice, refundMode);

                    retCardTransactionList.add(retVirtualCardTransaction);

                } while (cursor.moveToNext());
            }
            cursor.close();


        } catch (NumberFormatException e) {
            e.printStackTrace();
            return retCardTransactionList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return retCardTransactionList;
    }

    /**
     * Counts unsynced transactions by loading them. Returns -1 on error, which is distinct from an
     * empty result of 0.
     */
    public int getVirtualCardNonSyncedTransactionsCount() {
        try {
            String sql = "SELECT * FROM "+VIRTUAL_CARD_TRANSACTION_TABLE+" WHERE syncStatus=0";
            Cursor cursor = database.rawQuery(sql, null);
            int totalNonSyncedTransactionsCount = cursor.getCount();
            cursor.close();
            Log.d(logTag, "getVirtualCardNonSyncedTransactionsCount: "+totalNonSyncedTransactionsCount);
            return totalNonSyncedTransactionsCount;
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
            return -1;
        }
    }

    /**
     * Counts every transaction row, synced or not; -1 on error. The sync-success methods call this
     * only to log the count.
     */
    public int getVirtualCardAllTransactionsCount() {
        try {
            String sql = "SELECT * FROM "+VIRTUAL_CARD_TRANSACTION_TABLE;
            Cursor cursor = database.rawQuery(sql, null);
            int totalAllTransactionsCount = cursor.getCount();
            cursor.close();
            Log.d(logTag, "getVirtualCardAllTransactionsCount:"+totalAllTransactionsCount);
            return totalAllTransactionsCount;
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
            return -1;
        }
    }

    /**
     * Counts active tokens; -1 on error. Tokens become active only through
     * insertNewVirtualCardTokens.
     */
    public int getActiveVirtualCardTokenCount() {
        try {
            String sql = "SELECT * FROM "+VIRTUAL_CARD_TOKEN_TABLE+" WHERE isActive=1 ;";
            Cursor cursor = database.rawQuery(sql, null);
            int tokenCount = cursor.getCount();
            cursor.close();
            Log.d(logTag, "getVirtualCardAllTransactionsCount:" + tokenCount);
            return tokenCount;
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
            return -1;
        }
    }

    /**
     * Records one validator event for a ticket and returns the new row id, or -1 from insert on
     * failure. There is no try and no null check, so other errors reach the caller.
     */
    public long insertValInfo(int ticketId, int termId, int busLineId, int busStopIndex, int direction) {

        ContentValues valInfoItem = new ContentValues();
        valInfoItem.put("telraNoId", ticketId);
        valInfoItem.put("termId", termId);
        valInfoItem.put("busLineId", busLineId);
        valInfoItem.put("busStopIndex", busStopIndex);
        valInfoItem.put("direction", direction);
        // epochTime is always written as 0. The time of the event is kept in insertDataTime, from
        // DateTimeTool.getCurrentDateMilisecond.
        valInfoItem.put("epochTime", 0);
        valInfoItem.put("insertDataTime", DateTimeTool.getCurrentDateMilisecond());

        // The id column uses AUTOINCREMENT, so repeated events for one ticket each get their own
        // row.
        return database.insert(NFC_TABLE_VAL_INFO, null, valInfoItem);
    }


    /**
     * Returns one entry per validator row belonging to a used ticket (isActive 0). Tickets with no
     * validator rows are left out by the join, and active tickets never appear.
     */
    public List<TelraNoAndValInfoModel> getTicketWithValInfo() {
        Cursor cursor = null;
        List<TelraNoAndValInfoModel> dataList = new ArrayList<>();
        try {
            // Columns are selected in a fixed order, and the loop below reads them by index 0 to 5
            // in that order. Changing the select list means changing those reads too.
            String sql = "SELECT " +
                    NFC_TABLE_TICKET + "." + NFC_COLUMN_ID + " , " +
                    NFC_TABLE_VAL_INFO + ".termId , " +
                    NFC_TABLE_VAL_INFO + ".busLineId , " +
                    NFC_TABLE_VAL_INFO + ".insertDataTime , " +
                    NFC_TABLE_VAL_INFO + ".busStopIndex , " +
                    NFC_TABLE_VAL_INFO + ".direction " +
                    "FROM " + NFC_TABLE_TICKET + " , " + NFC_TABLE_VAL_INFO + " " +
                    "WHERE " +
                    NFC_TABLE_TICKET + "." + NFC_COLUMN_ID + "=" + NFC_TABLE_VAL_INFO + ".telraNoId " +
                    "AND " +
                    NFC_TABLE_TICKET + ".isActive=0";

            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // Values are read as text and parsed, so a NULL in any of these columns throws
                    // NumberFormatException.
                    int ticketId = Integer.parseInt(cursor.getString(0));
                    int termId = Integer.parseInt(cursor.getString(1));
                    int busLineId = Integer.parseInt(cursor.getString(2));
                    String insertDataTime = cursor.getString(3);
                    int busStopIndex = Integer.parseInt(cursor.getString(4));
                    int direction = Integer.parseInt(cursor.getString(5));
                    TelraNoAndValInfoModel ticketAndValInfo = new TelraNoAndValInfoModel(ticketId, termId, busLineId, insertDataTime, busStopIndex, direction);
                    dataList.add(ticketAndValInfo);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (NumberFormatException e) {
            // The new list is discarded, so after a parse failure the method still returns the
            // entries read before the failing row.
            new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dataList;
    }



    //Virtual Card Part
    public long insertVirtualCard(VirtualCard virtualCard) {
        // Stores the card only when it is newer by card counter, then notifies observers. Returns
        // the row id (1) on success, -2 when the stored card is not older, and -1 on any error.
        try {
            VirtualCard currentVirtualCard = getVirtualCard();
            // Example: stored cardCounter 5 and incoming 5 returns -2 and writes nothing; incoming
            // 6 replaces the stored row. With no stored card, any counter is accepted.
            if (currentVirtualCard != null &&
                    currentVirtualCard.getCardCounter() >= virtualCard.getCardCounter()) {
                Log.d(logTag, "insertVirtualCard not inserted -> currentVirtualCard Counter: "+currentVirtualCard.getCardCounter()+" - requestVirtualCard Counter:"+virtualCard.getCardCounter());
                return -2;
            }

            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }

            ContentValues contentValues = new ContentValues();
            // The fixed recId together with CONFLICT_REPLACE keeps at most one card row. A second
            // insert overwrites row 1 instead of adding a row, which getVirtualCard's LIMIT 1
            // depends on.
            contentValues.put("recId", 1);
            contentValues.put("balance", virtualCard.getBalance());
            contentValues.put("mifareId", virtualCard.getMifareId());
            contentValues.put("cityNo", virtualCard.getCityNo());
            contentValues.put("cardCounter", virtualCard.getCardCounter());
            contentValues.put("paymentCounter", virtualCard.getPaymentCounter());
            contentValues.put("loadCounter", virtualCard.getLoadCounter());
            contentValues.put("cardType", virtualCard.getCardType());
            contentValues.put("tripCounter", virtualCard.getTripCounter());
            contentValues.put("tripLimit", virtualCard.getTripLimit());
            contentValues.put("subscriberStartDate", virtualCard.getSubscriberStartDate());
            contentValues.put("subscriberEndDate", virtualCard.getSubscriberEndDate());
            contentValues.put("subsType", virtualCard.getSubsType());

            long id = database.insertWithOnConflict(VIRTUAL_CARD_TABLE, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            // Observers get the card object passed in, not a fresh read, on a separate thread, and
            // only when the write returned a positive row id.
            if (id>0)
                dispatchUpdatedVirtualCardAsync(virtualCard);
            return id;
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
            return -1;
        }
    }


    /**
     * Writes the balance and counters after a payment and returns the rows changed, or 0 on
     * SQLException. Observers are notified even when no row matched recId.
     */
    public int updateVirtualCardForPayment(int recId, double balance, int cardCounter, int paymentCounter, int ticketType) {
        try {
            ContentValues valInfoItem = new ContentValues();
            valInfoItem.put("balance", balance);
            valInfoItem.put("cardCounter", cardCounter);
            valInfoItem.put("paymentCounter", paymentCounter);
            String whereClause = "recId=" + recId;

            int affectedRow = database.update(VIRTUAL_CARD_TABLE, valInfoItem, whereClause, null);


            Log.d(logTag, "updateVirtualCardForPayment AffectedRow:" + affectedRow);
            // ticketType 1 or 3 sends the refund callback and any other value the spent callback.
            // Both dispatchers read the card and the latest transaction on their own thread, so a
            // transaction inserted before this call is the one observers receive.
            if (ticketType == 1 || ticketType==3) {
                dispatchRefundAsync();
            } else {
                dispatchSpentAsync();
            }
            return affectedRow;
        } catch (SQLException ex) {
            ex.printStackTrace();
            Log.d(logTag, "updateVirtualCardForPayment NOK:" + ex.getMessage());
            return 0;
        }
    }

    /**
     * Same update as updateVirtualCardForPayment, without any observer notification.
     */
    public int updateVirtualCardForTransfer(int recId, double balance, int cardCounter, int paymentCounter) {
        try {
            ContentValues valInfoItem = new ContentValues();
            valInfoItem.put("balance", balance);
            valInfoItem.put("cardCounter", cardCounter);
            valInfoItem.put("paymentCounter", paymentCounter);
            String whereClause = "recId=" + recId;

            int affectedRow = database.update(VIRTUAL_CARD_TABLE, valInfoItem, whereClause, null);


            Log.d(logTag, "updateVirtualCardForPayment AffectedRow:" + affectedRow);

            return affectedRow;
        } catch (SQLException ex) {
            ex.printStackTrace();
            Log.d(logTag, "updateVirtualCardForPayment NOK:" + ex.getMessage());
            return 0;
        }
    }

    /**
     * Returns the stored card, or null when the table is empty. A NULL in any column read through
     * Integer.parseInt (cityNo, cardType, tripCounter, tripLimit, subsType and the others) throws
     * NumberFormatException, and the method then returns null.
     */
    public VirtualCard getVirtualCard() {
        Cursor cursor = null;
        VirtualCard retVirtualCard = null;
        try {
            // LIMIT 1 is enough because insertVirtualCard always writes recId 1, leaving at most
            // one row.
            String sql = "SELECT * FROM " + VIRTUAL_CARD_TABLE + " LIMIT 1";
            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.getCount() > 0) {
                //Bulunan set kadar hesabat oluşturuyoruz
                cursor.moveToFirst();
                do {
                    // getColumnIndex looks columns up by name, so this reader does not depend on
                    // column order, unlike the ticket readers.
                    int virtualCardRecId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("recId")));
                    double balance = cursor.getDouble(cursor.getColumnIndex("balance"));
                    String mifareId = cursor.getString(cursor.getColumnIndex("mifareId"));
                    int cardCounter = Integer.parseInt(cursor.getString(cursor.getColumnIndex("cardCounter")));
                    int paymentCounter = Integer.parseInt(cursor.getString(cursor.getColumnIndex("paymentCounter")));
                    int cityNo = Integer.parseInt(cursor.getString(cursor.getColumnIndex("cityNo")));
                    int loadCounter = Integer.parseInt(cursor.getString(cursor.getColumnIndex("loadCounter")));

                    int cardType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("cardType")));
                    int tripCounter = Integer.parseInt(cursor.getString(cursor.getColumnIndex("tripCounter")));
                    int tripLimit = Integer.parseInt(cursor.getString(cursor.getColumnIndex("tripLimit")));
                    long subscriberStartDate = cursor.getLong(cursor.getColumnIndex("subscriberStartDate"));
                    long subscriberEndDate = cursor.getLong(cursor.getColumnIndex("subscriberEndDate"));
                    int subsType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("subsType")));

                    retVirtualCard = new VirtualCard(virtualCardRecId, balance, mifareId, cityNo, cardCounter, paymentCounter, loadCounter,
                            cardType, tripCounter, tripLimit,
                            subscriberStartDate, subscriberEndDate, subsType);

                } while (cursor.moveToNext());
            }
            cursor.close();


        } catch (NumberFormatException e) {
            e.printStackTrace();
            return retVirtualCard;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return retVirtualCard;
    }

    /**
     * Removes the user's card data in a set order: card row, unsynced transactions, all tokens,
     * then the removal callback. Synced transactions and all ticket tables are untouched.
     */
    public void clearUserVirtualAllCardData() {
        // Each delete step catches its own errors, so a failure here does not stop the steps after
        // it.
        deleteAllVirtualCards();
        deleteNonSyncedTransactions();
        deleteAllVirtualCardTokens();
        // Observers are told of the removal on a new thread, after the deletes have been issued.
        notifyVirtualCardRemoved();
    }


    //Virtual Card Token Part
    /***
     * @return sum of the inserted row ids, -1 on error
     */
    public long insertNewVirtualCardTokens(List<VirtualCardToken> tokens) {
        // Replaces the active tokens with the given list. Example: tokens with ids 4 and 5 return
        // 9. An empty list clears the active tokens and returns 0; an error returns -1, even if
        // some tokens were already written.
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }
            // Only active tokens are removed. Inactive ones stay unless a new token has the same
            // id, in which case REPLACE overwrites that row.
            database.execSQL("DELETE FROM " + VIRTUAL_CARD_TOKEN_TABLE +" WHERE isActive = 1");

            long totalInsertedRowCount = 0;

            for(VirtualCardToken token : tokens) {
                ContentValues contentValues = new ContentValues();
                // The id supplied by the token is used as the primary key, which is why the
                // REPLACE rule below can overwrite an existing row.
                contentValues.put("id", token.getId());
                contentValues.put("token", token.getToken());
                contentValues.put("epochTime", token.getEpochTime());
                contentValues.put("validityEndDate", token.getValidityEndDate());
                contentValues.put("userHash", token.getUserHash());
                contentValues.put("insertDate", DateTimeTool.getCurrentDateTime(INSERT_DATE_TIME_FORMAT));
                contentValues.put("syncStatus", 0);
                contentValues.put("isActive", 1);

                // insertWithOnConflict returns the row id, which equals the token id here, so the
                // total is a sum of ids. A failed insert adds -1 to it.
                totalInsertedRowCount += database.insertWithOnConflict(VIRTUAL_CARD_TOKEN_TABLE, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            }
            return totalInsertedRowCount;
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
            return -1;
        }
    }

    /**
     * Returns one active token, or null when there is none or a NumberFormatException occurs. With
     * several active rows the loop keeps overwriting, so the last row in cursor order is returned;
     * the query has no ORDER BY.
     */
    public VirtualCardToken getVirtualCardActiveToken() {
        Cursor cursor = null;
        VirtualCardToken retVirtualCardToken = null;
        try {
            String sql = "SELECT * FROM " + VIRTUAL_CARD_TOKEN_TABLE + " WHERE isActive=1 ;";
            cursor = database.rawQuery(sql, null);

            if (cursor != null && cursor.getCount() > 0) {
                //Bulunan set kadar hesabat oluşturuyoruz
                cursor.moveToFirst();
                // id and epochTime are parsed from text, so a NULL or non-numeric value makes the
                // method return null.
                do {
                    int tokenId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
                    String token = cursor.getString(cursor.getColumnIndex("token"));
                    long epochTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("epochTime")));
                    String validityEndDate = cursor.getString(cursor.getColumnIndex("validityEndDate"));
                    String userHash = cursor.getString(cursor.getColumnIndex("userHash"));

                    retVirtualCardToken = new VirtualCardToken(tokenId, token, epochTime, validityEndDate, userHash);

                } while (cursor.moveToNext());
            }
            cursor.close();


        } catch (NumberFormatException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return retVirtualCardToken;
    }


    /**
     * Sets one ticket active or inactive and returns the rows changed, or 0 on SQLException.
     * Setting it inactive moves the ticket from the active set to the used set read by
     * getTicketWithValInfo.
     */
    public int updateTicketStatus(int Id, boolean isActive) {
        try {
            // Stored as text "1" or "0". The INTEGER column affinity turns these into numbers, so
            // queries comparing isActive with 1 or 0 still match.
            String isActiveStr =  isActive == true ? "1" : "0";
            ContentValues valInfoItem = new ContentValues();
            valInfoItem.put("isActive", isActiveStr);
            String whereClause = "id=" + Id;

            int affectedRow = database.update(NFC_TABLE_TICKET, valInfoItem, whereClause, null);

            Log.d(logTag, "Update Ticket: AffecetedRow"+affectedRow);
            // The ticket callback runs on a new thread and fires even when no row had this id.
            notifyObservers();
            return affectedRow;
        } catch (SQLException ex) {
            ex.printStackTrace();
            Log.d(logTag, "Update Ticket NOK:" + ex.getMessage());
            return 0;
        }
    }

    /**
     * Public entry to the private delete. Because that delete has no try, SQL errors reach the
     * caller here.
     */
    public void removeVirtualCardTransaction(long recId)
    {
        this.deleteVirtualCardTransaction(recId);
    }

    /**
     * Removes a ticket together with its validator rows. There is no try, so SQL errors reach the
     * caller.
     */
    public void removeTicketDetail(int telraNoId) {
        String sqlDeleteValInfos = "DELETE FROM " + NFC_TABLE_VAL_INFO + " WHERE telraNoId=" + String.valueOf(telraNoId);
        String sqlDeleteNfcTickets = "DELETE FROM " + NFC_TABLE_TICKET + " WHERE id=" + String.valueOf(telraNoId);
        // Validator rows are deleted first, so no NfcValInfo row is left pointing at a ticket that
        // has already been removed.
        database.execSQL(sqlDeleteValInfos);
        database.execSQL(sqlDeleteNfcTickets);
    }

    /**
     * Returns the number of rows deleted (0 when no token has this id), or -1 on an error.
     */
    public long deleteVirtualCardToken(int tokenId) {
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }
            String whereClause = "id=" + tokenId;
            return database.delete(VIRTUAL_CARD_TOKEN_TABLE, whereClause, null);
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
            return -1;
        }
    }
    /**
     * Same as the id overload, taking the id from the token. A null token throws inside the try,
     * so the catch returns -1.
     */
    public long deleteVirtualCardToken(VirtualCardToken virtualCardToken) {
        try {
            if (database == null) {
                database = DBHelper.getInstance(context).getWritableDatabase(dbPassword);
            }
            String whereClause = "id=" + String.valueOf(virtualCardToken.getId());
            return database.delete(VIRTUAL_CARD_TOKEN_TABLE, whereClause, null);
        } catch (Exception ex) {
            Log.d(logTag, ex.getMessage());
            return -1;
        }
    }

    //Observer Methodlari
    @Override
    public void register(DbObserver observer) {
        // The contains check keeps each observer in the list once, so registering twice does not
        // double its callbacks.
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Removing an observer that is not registered does nothing. Dispatch threads already running
     * keep iterating their snapshot, so the removed observer can still get one last callback.
     */
    @Override
    public void unregister(DbObserver observer) {
        observers.remove(observer);
    }

    /**
     * Each notify method starts its own thread. Callbacks therefore run off the caller's thread,
     * and two notifications sent close together can reach observers in either order.
     */
    @Override
    public void notifyObservers() {
        Thread myThread = new Thread(this::dispatchTicketUpdated);
        myThread.start();
    }


    /**
     * Called by clearUserVirtualAllCardData after its deletes, so observers see an empty card
     * table by the time this runs.
     */
    public void notifyVirtualCardRemoved() {
        new Thread(this::dispatchVirtualCardRemoved).start();
    }


    /**
     * Reads the card on the new thread, so observers get the stored card as it is at dispatch
     * time, or null if none is stored.
     */
    public void notifyInsufficientBalance(){
        new Thread(this::dispatchInsufficientBalance).start();
    }

    /**
     * The code is captured by the lambda and passed unchanged to each observer together with the
     * card read at dispatch time.
     */
    public void notifyErrorFromVal(int code){
        new Thread(() -> dispatchErrorFromVal(code)).start();
    }

    /**
     * The balance sent with the message is read on the new thread, not at the moment of the call.
     */
    public void notifyBusinessError(String message){
        new Thread(() -> dispatchBusinessError(message)).start();
    }

    private void dispatchBusinessError(String message) {
        // With no stored card, getVirtualCard returns null and a balance of 0 is reported.
        VirtualCard virtualCard = getVirtualCard();
        for(DbObserver observer : observers)
        {
            observer.onBusinessError(message,virtualCard != null ? virtualCard.getBalance() : 0);
        }
    }

    /**
     * Passes the stored card, which may be null, and the code to every observer.
     */
    private void dispatchErrorFromVal(int code)
    {
        VirtualCard virtualCard = getVirtualCard();
        for(DbObserver observer : observers)
        {
            observer.onErrorFromVal(virtualCard,code);
        }
    }

    /**
     * The card may be null when none is stored; observers receive it unchanged.
     */
    private void dispatchInsufficientBalance()
    {
        VirtualCard virtualCard = getVirtualCard();
        for(DbObserver observer : observers)
        {
            observer.onInsufficientBalance(virtualCard);
        }
    }

    /**
     * The only callback that reads nothing from the database first; it just tells each observer
     * that ticket data changed.
     */
    private void dispatchTicketUpdated()
    {
        for(DbObserver observer : observers)
        {
            observer.onDbTicketUpdated();
        }
    }

    /**
     * Reads the card and the newest transaction once and sends the same pair to every observer.
     * Either value is null when its table is empty.
     */
    private void dispatchRefundTheVirtualCard()
    {
        VirtualCard virtualCard = getVirtualCard();
        VirtualCardTransaction virtualCardTransaction = getVirtualCardLastTransaction();

        for(DbObserver observer : observers)
        {
            observer.onRefundTheVirtualCard(virtualCard,virtualCardTransaction);
        }
    }

    /**
     * Same as the refund dispatch, calling onSpentTheVirtualCard instead.
     */
    private void dispatchSpentTheVirtualCard()
    {
        VirtualCard virtualCard = getVirtualCard();
        VirtualCardTransaction virtualCardTransaction = getVirtualCardLastTransaction();

        for(DbObserver observer : observers)
        {
            observer.onSpentTheVirtualCard(virtualCard,virtualCardTransaction);
        }
    }

    /**
     * Sends the object passed in by insertVirtualCard without reading the table again.
     */
    private void dispatchUpdatedVirtualCard(VirtualCard virtualCard)
    {

        for(DbObserver observer : observers)
        {
            observer.onUpdatedVirtualCard(virtualCard);
        }
    }

    /**
     * Carries no data; observers learn only that the card data was cleared.
     */
    private void dispatchVirtualCardRemoved()
    {
        for(DbObserver observer : observers)
        {
            observer.onVirtualCardRemoved();
        }
    }


    /**
     * Started from updateVirtualCardForPayment for ticketType 1 or 3, after its update.
     */
    private void dispatchRefundAsync() {
        new Thread(() -> this.dispatchRefundTheVirtualCard()).start();
    }

    private void dispatchSpentAsync() {
        new Thread(() -> this.dispatchSpentTheVirtualCard()).start();
    }

    /**
     * The card object is captured when the thread is created, so later changes to the stored row
     * do not affect what observers receive.
     */
    private void dispatchUpdatedVirtualCardAsync(VirtualCard virtualCard)  {
        new Thread(() -> this.dispatchUpdatedVirtualCard(virtualCard)).start();
    }



    /**
     * Returns the flag last set through setUsingFromNfcService; it is false until set, and nothing
     * else in this class reads it.
     */
    public boolean isUsingFromNfcService() {
        return usingFromNfcService;
    }

    public void setUsingFromNfcService(boolean usingFromNfcService) {
        this.usingFromNfcService = usingFromNfcService;
    }

    /**
     * Plain field with no synchronization, shared by every user of the single instance.
     */
    private boolean usingFromNfcService;

}
