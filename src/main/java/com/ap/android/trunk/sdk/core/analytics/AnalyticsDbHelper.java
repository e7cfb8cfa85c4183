/*
 * Keeps analytics events in an SQLite database named after its table, with key, value and type
 * columns. Instances are obtained from getInstance, and most reads and writes go through
 * JniLib1729765002. Two readers run in Java: parseEvents turns a cursor into EventRecord objects,
 * and listNames collects first-column strings from a raw query on the database field.
 */
package com.ap.android.trunk.sdk.core.analytics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class AnalyticsDbHelper extends SQLiteOpenHelper
{
    /**
     * Passed to SQLiteOpenHelper; raising it makes onUpgrade run on databases created at version
     * 1.
     */
    private static final int DB_VERSION = 1;

    static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    private static final String COLUMN_TYPE = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    static final String COLUMN_KEY = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    static final String COLUMN_VALUE = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Same string the constructor passes to super as the database name, so each table name gets
     * its own database file.
     */
    String tableName;
    /**
     * listNames calls rawQuery on this field without a null check, so it must be assigned before
     * listNames runs.
     */
    SQLiteDatabase database;

    private AnalyticsDbHelper(String tableName) {
        // The application context comes from APCore; tableName can only be stored after this(...)
        // because the delegating call has to come first.
        this(APCore.getContext(), tableName);
        this.tableName = tableName;
    }

    /**
     * Creates no schema when the database file is first made, so a new database starts empty.
     */
    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        JniLib1729765002.cV(this, db, oldVersion, newVersion, 2642);
    }

    private AnalyticsDbHelper(Context context, String tableName) {
        super(context, tableName, null, DB_VERSION);
    }

    public final void insertEvent(String eventName, String value, String eventParams) {
        JniLib1729765002.cV(this, eventName, value, eventParams, 2638);
    }

    public final void deleteEvents(String str, String[] strArr, String str2) {
        JniLib1729765002.cV(this, str, strArr, str2, 2639);
    }

    /**
     * Builds records from a possibly null cursor; a null cursor yields an empty list. If a column
     * is absent, getColumnIndex returns -1, the first getString(-1) throws, and the exception is
     * logged and swallowed, so callers cannot tell a read failure from an empty table.
     */
    static LinkedList<EventRecord> parseEvents(Cursor cursor) {
        LinkedList<EventRecord> events = new LinkedList<>();

        if (cursor != null) {
            try {
                // Get column indices once instead of doing it repeatedly in the loop
                int keyIndex = cursor.getColumnIndex(COLUMN_KEY);
                int valueIndex = cursor.getColumnIndex(COLUMN_VALUE);
                int typeIndex = cursor.getColumnIndex(COLUMN_TYPE);

                while (cursor.moveToNext()) {
                    String name = cursor.getString(keyIndex);
                    String value = cursor.getString(valueIndex);
                    // The type column is read as an int and stored in the timestamp field.
                    int timestamp = cursor.getInt(typeIndex);

                    EventRecord eventRecord = new EventRecord();
                    eventRecord.name = name;
                    eventRecord.value = value;
                    eventRecord.timestamp = timestamp;

                    // Prepending reverses cursor order: rows A, B, C come back as C, B, A.
                    events.addFirst(eventRecord);
                }
            } catch (Throwable t) {
                LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), t);
            } finally {
                // The cursor is closed even on failure, so the caller must not use it after this
                // call.
                cursor.close();
            }
        }
        return events;
    }

    public final void clearTable(String tableName) {
        JniLib1729765002.cV(this, tableName, 2640);
    }

    @Override
    public final void close() {
        JniLib1729765002.cV(this, 2641);
    }

    private void insertRow(String tableName, String name, String value) {
        JniLib1729765002.cV(this, tableName, name, value, 2648);
    }

    private Cursor query(String tableName, String orderBy) {
        return (Cursor) JniLib1729765002.cL(this, tableName, orderBy, 2643);
    }

    /**
     * Runs a raw query with no bind arguments and reads column 0 of each row as a string; on error
     * it returns whatever was read before the failure.
     */
    private List<String> listNames() {
        // Get cursor with query
        Cursor cursor = database.rawQuery(StringHelper.bytesToString(new byte[]{}, new byte[]{}), null);

        // Create a list of table names
        List<String> tableList = new ArrayList<>();

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String tableName = cursor.getString(0);
                    tableList.add(tableName);
                }
            } catch (Throwable t) {
                LogUtils.w(TAG, StringHelper.bytesToString(new byte[]{}, new byte[]{}), t);
            } finally {
                cursor.close();
            }
        }

        return tableList;
    }

    private LinkedList<EventRecord> queryEvents(String tableName, int offset, int limit) {
        return (LinkedList) JniLib1729765002.cL(this, tableName, offset, limit, 2645);
    }

    private void openDatabase() {
        JniLib1729765002.cV(this, 2646);
    }

    private boolean hasTable(final String s) {
        return JniLib1729765002.cZ(this, s, 2649);
    }

    private int count() {
        return JniLib1729765002.cI(this, 2647);
    }

    /**
     * Returns the helper produced by cL for the given name, cast to AnalyticsDbHelper.
     */
    public static AnalyticsDbHelper getInstance(String str) {
        return (AnalyticsDbHelper) JniLib1729765002.cL(str, 2644);
    }
}
