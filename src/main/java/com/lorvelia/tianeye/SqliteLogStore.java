/*
 * Persists log records as SQLite rows and lists them back, optionally filtered by debug id.
 * saveLog flattens a JSON record into columns, and queryLogs rebuilds a new JSON object per row
 * from five column values. Both methods serialize on a static lock that belongs to this class,
 * separate from the event store's lock.
 */
package com.lorvelia.tianeye;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lorvelia.tianeye.util.IOUtils;
import com.lorvelia.tianeye.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SqliteLogStore implements LogStore{

    private final EventDbHelper dbHelper;
    private static final Object LOCK = new Object();
    static final String TABLE_NAME = "t_tueye_log";
    static final String ID_COLUMN = "id";
    static final String LOG_JSON_COLUMN = "log_json";
    static final String LOG_SIZE_COLUMN = "log_size";
    static final String LOG_TIME_COLUMN = "log_time";
    private SQLiteDatabase database;
    private static final String TAG = "u";

    public SqliteLogStore(EventDbHelper dbHelper){
        this.dbHelper = dbHelper;
    }

    @Override
    public void saveLog(JSONObject log) {
        // Fetched before entering LOCK; only the insert itself runs under the lock.
        database = dbHelper.getWritableDatabase();
        synchronized (LOCK) {
            try{
                database.insert(TABLE_NAME, null, toContentValues(log));
            }catch (Exception e) {
                Logger.error(TAG, e);
            }
        }
    }

    @Override
    public List queryLogs(String debugId) {
        synchronized (LOCK) {
            List list = new ArrayList();
            Cursor cursor = null;
            String querySql = "";
            String[] selectionArgs = null;
            // A null or empty debugId lists all logs; otherwise the id is bound as a query
            // parameter rather than joined into the SQL text.
            if (!TextUtils.isEmpty(debugId)) {
                querySql += "select * from t_tueye_log WHERE debug_id = ? ";
                selectionArgs = new String[]{debugId};
            }else{
                querySql = "select * from t_tueye_log";
            }
            // Rows are ordered by SQLite date() of log_time, newest day first; rows with equal
            // values have no defined order among themselves.
            querySql+=" ORDER BY date("+LOG_TIME_COLUMN+") desc";
            try {
                this.database = this.dbHelper.getReadableDatabase();
                cursor = this.database.rawQuery(querySql, selectionArgs);
                while (cursor.moveToNext()) {
                    // Each row is read in its own try, so a bad row is logged and skipped while
                    // the others are still returned.
                    try {
                        int logJsonIndex = cursor.getColumnIndex(LOG_JSON_COLUMN);//获取游标列名
                        int logSizeIndex = cursor.getColumnIndex(LOG_SIZE_COLUMN);
                        int logDebugIdIndex = cursor.getColumnIndex("debug_id");
                        int logTimeIndex = cursor.getColumnIndex(LOG_TIME_COLUMN);
                        String idStr = cursor.getString(cursor.getColumnIndex("id"));//游标id
                        long logTime = cursor.getLong(logTimeIndex);
                        String logJson = cursor.getString(logJsonIndex);//游标log内容
                        int logSize = cursor.getInt(logSizeIndex);
                        String logDebugId = cursor.getString(logDebugIdIndex);

                        JSONObject log = new JSONObject();
                        log.put(LOG_JSON_COLUMN,logJson);
                        log.put(LOG_SIZE_COLUMN,logSize);
                        log.put("debug_id",logDebugId);
                        log.put(LOG_TIME_COLUMN,logTime);
                        log.put("id",idStr);
                        list.add(log);//放进集合

                    } catch (Exception e2) {
                        Logger.error(TAG, e2);
                    }
                }
            } catch (Exception e3) {
                Logger.error(TAG, e3);
            } finally {
                IOUtils.closeCursor(cursor);
            }

            // Returns an empty list, not null, when the query fails or nothing matches.
            return list;
        }
    }
    private ContentValues toContentValues(JSONObject jSONObject) {
        ContentValues contentValues = new ContentValues();
        // optInt and optString turn missing keys into 0 or an empty string, so a record without
        // debug_id is stored with an empty one and shows up only in unfiltered queries.
        contentValues.put(LOG_SIZE_COLUMN, Integer.valueOf(jSONObject.optInt("log_size")));
        contentValues.put(LOG_JSON_COLUMN,jSONObject.optString(LOG_JSON_COLUMN));
        contentValues.put("debug_id",jSONObject.optString("debug_id"));
        contentValues.put(LOG_TIME_COLUMN,jSONObject.optString(LOG_TIME_COLUMN));
        return contentValues;
    }
}
