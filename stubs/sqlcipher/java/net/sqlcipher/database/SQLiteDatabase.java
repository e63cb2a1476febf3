// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (its served AAR only carries
// phone-native libraries), written from the app's calls. It hands every call on to
// android.database.sqlite.SQLiteDatabase. The passphrase is taken and not used for encryption:
// the database file is plain SQLite.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import net.sqlcipher.SQLException;

public class SQLiteDatabase {

    public static final int CONFLICT_REPLACE = android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;

    final android.database.sqlite.SQLiteDatabase delegate;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    /** Nothing to load: Android's own SQLite does the work. */
    public static void loadLibs(Context context) {
    }

    public void execSQL(String sql) {
        try {
            delegate.execSQL(sql);
        } catch (android.database.SQLException e) {
            throw rethrow(e);
        }
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        try {
            return delegate.rawQuery(sql, selectionArgs);
        } catch (android.database.SQLException e) {
            throw rethrow(e);
        }
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return delegate.insert(table, nullColumnHack, values);
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        return delegate.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            return delegate.update(table, values, whereClause, whereArgs);
        } catch (android.database.SQLException e) {
            throw rethrow(e);
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            return delegate.delete(table, whereClause, whereArgs);
        } catch (android.database.SQLException e) {
            throw rethrow(e);
        }
    }

    /** Android's SQLite errors reach the caller as this library's SQLException, message kept. */
    static SQLException rethrow(android.database.SQLException e) {
        SQLException wrapped = new SQLException(e.getMessage());
        wrapped.initCause(e);
        return wrapped;
    }
}
