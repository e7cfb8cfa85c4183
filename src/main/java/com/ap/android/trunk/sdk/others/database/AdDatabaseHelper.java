/*
 * Stores CacheRecord rows in one SQLite table through Android's SQLiteOpenHelper and reads them
 * back as lists of CacheRecord. The shared instance comes from getInstance. Reads go through
 * DBUtils, which returns each row as a column-name-to-value map, and queryAll and queryWhere copy
 * each map field by field into a new CacheRecord. Writes, table creation and upgrade hand this
 * helper and their arguments to JniLib1729765002 calls. Reads pass APCore.getContext() to DBUtils,
 * so that context must be available whenever they run.
 */
package com.ap.android.trunk.sdk.others.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.DBUtils;
import com.ap.android.trunk.sdk.others.crypto.StringHelper;
import com.fort.andJni.JniLib1729765002;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The constructor is private, so other classes get an instance only through getInstance.
 */
public final class AdDatabaseHelper extends SQLiteOpenHelper {
    private static AdDatabaseHelper instance;

    private static final String DB_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    public static final String TABLE_NAME = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file; raising it
     * makes Android call onUpgrade when an older file is opened.
     */
    private static final int DB_VERSION = 1;
    private static final String SCHEMA_SQL = StringHelper.bytesToString(new byte[]{}, new byte[]{});


    /**
     * Synchronized on the class, so concurrent callers run the lookup one at a time; the result is
     * cast, so a value of any other type throws ClassCastException.
     */
    public static synchronized AdDatabaseHelper getInstance() {
        return (AdDatabaseHelper) JniLib1729765002.cL(4607);
    }

    public static final String TABLE_CACHE = StringHelper.bytesToString(new byte[]{}, new byte[]{});
    /**
     * A null CursorFactory makes SQLite use its default cursors.
     */
    private AdDatabaseHelper(Context context) {
        super(context, StringHelper.bytesToString(new byte[]{}, new byte[]{}), null, DB_VERSION);
    }

    public final void insertRecord(CacheRecord record) {
        JniLib1729765002.cV(this, record, 4604);
    }

    private void updateRecord(CacheRecord record) {
        JniLib1729765002.cV(this, record, 4608);
    }

    /**
     * The list is created here and only appended to, so an empty table yields an empty list rather
     * than null. Rows keep the order DBUtils returns them in, and a column missing from a row map
     * leaves that field null, since Map.get returns null for absent keys.
     */
    public final List<CacheRecord> queryAll() {
        List<Map<String, String>> records = DBUtils.queryTable(APCore.getContext(), this,
            TABLE_NAME);

        final List<CacheRecord> cacheRecords = new ArrayList<>();

        for (Map<String, String> eachRecord : records) {
            CacheRecord record = new CacheRecord();
            record.key = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.url = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.path = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.md5 = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.type = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.mime = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.extra = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            cacheRecords.add(record);
        }

        return cacheRecords;
    }

    /**
     * The column-name array and the value array are paired by position, so the single column here
     * is matched against key; the row-to-record mapping then works exactly as in queryAll.
     */
    public final List<CacheRecord> queryWhere(String key) {
        List<Map<String, String>> records = DBUtils.queryTableWithWhere(APCore.getContext(), this,
            TABLE_NAME, new String[]{StringHelper.bytesToString(new byte[]{}, new byte[]{})}, new String[]{key});

        final List<CacheRecord> cacheRecords = new ArrayList<>();

        for (Map<String, String> eachRecord : records) {
            CacheRecord record = new CacheRecord();
            record.key = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.url = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.path = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.md5 = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.type = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.mime = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            record.extra = eachRecord.get(StringHelper.bytesToString(new byte[]{}, new byte[]{}));
            cacheRecords.add(record);
        }

        return cacheRecords;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        JniLib1729765002.cV(this, db, 4605);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        JniLib1729765002.cV(this, db, oldVersion, newVersion, 4606);
    }
}
