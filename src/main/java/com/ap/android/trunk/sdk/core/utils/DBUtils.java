/*
 * Reads and writes SQLite tables through a caller's SQLiteOpenHelper. Queries build an equality
 * WHERE clause from parallel column and value arrays and copy every row into a map of column name
 * to string. Failures are logged as warnings and never thrown: a query gives the rows read so far,
 * and an insert gives -1.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.ap.android.trunk.sdk.others.crypto.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SQLite 读写：每行读为列名到值的 Map
 */
public final class DBUtils {
    private static final String TAG = StringHelper.bytesToString(new byte[]{}, new byte[]{});

    /**
     * Pairs keys[i] with values[i] and stops at the shorter array; for example, 3 keys and 2
     * values put only the first 2 columns.
     */
    public static ContentValues buildContentValues(String[] keys, String[] values) {
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < keys.length && i < values.length; i++) {
            contentValues.put(keys[i], values[i]);
        }
        return contentValues;
    }

    public static List<Map<String, String>> queryTable(Context context, SQLiteOpenHelper helper, String table) {
        return queryTableWithWhere(context, helper, table, new String[]{}, new String[]{});
    }

    // Rows whose columns equal the given values (all rows when no column is given).
    public static List<Map<String, String>> queryTableWithWhere(Context context, SQLiteOpenHelper helper, String table, String[] columns, String[] values) {
        List<Map<String, String>> rows = new ArrayList<>();
        StringBuilder where = new StringBuilder();
        // For columns {"a","b"} this builds "a = ? AND b = ?", and values are bound to the
        // placeholders in the same order, so values[i] must belong to columns[i].
        for (String column : columns) {
            where.append(where.length() == 0 ? "" : " AND ").append(column).append(" = ?");
        }
        // With no columns the selection and its arguments are null, which reads every row;
        // try-with-resources closes the cursor even when reading fails.
        try (Cursor cursor = helper.getReadableDatabase().query(table, null, where.length() == 0 ? null : where.toString(),
                columns.length == 0 ? null : values, null, null, null)) {
            while (cursor.moveToNext()) {
                Map<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every column is read as a string, whatever its SQL type; a SQL NULL stays
                    // null in the map.
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
        }
        return rows;
    }

    public static long doInsert(Context context, SQLiteOpenHelper helper, String table, ContentValues values) {
        try {
            // insert gives the new row id, or -1 when it fails; an exception is also mapped to -1.
            return helper.getWritableDatabase().insert(table, null, values);
        } catch (Exception e) {
            LogUtils.w(TAG, e.toString());
            return -1;
        }
    }
}
