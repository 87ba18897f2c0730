/*
 * Stores JSON events as text rows in a SQLite table and reads them back as a queue. Inserts append
 * rows, getEvents takes the lowest-id rows and deletes what it read, and countEvents reports the
 * backlog. Every public operation runs under one static lock shared by all instances. Each call
 * re-fetches the database from the helper into a shared field that later steps of the same call
 * use.
 */
package com.lorvelia.tianeye;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lorvelia.tianeye.e.EventDispatcher;
import com.lorvelia.tianeye.util.IOUtils;
import com.lorvelia.tianeye.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description:
 * 1.插入event
 * 2.批量插入event
 * 3.获取N条events
 * 4.统计本地缓存方法
 */
class SqliteEventStore implements EventDao {
    private final EventDbHelper dbHelper;//db帮助器
    /**
     * Static, so instances built on different helpers still serialize their reads, inserts and
     * deletes against each other.
     */
    private static final Object LOCK = new Object();//写库锁
    static final String TABLE_NAME = "t_tueye";//表名
    static final String ID_COLUMN = "id";//id字段名
    static final String EVENT_INFO_COLUMN = "event_info";//app event 字段名
    /**
     * Reassigned by each operation. bulkInsert and the delete in getEvents use the value set
     * earlier in the same call, which holds because they run under LOCK.
     */
    private SQLiteDatabase database;//数据库实例
    private static final String TAG = "s";//日志tag
    //构造方法传进帮助类
    SqliteEventStore(EventDbHelper dbHelper) {
        this.dbHelper = dbHelper;
    }
    //暂无操作
    public void init() {
    }
    //获取N条事件，并删除已取出的事件
    @Override
    public JSONArray getEvents(int n) {
        // Reads at most n rows with the lowest ids. With n of zero or less the loop never runs, so
        // nothing is returned or deleted.
        synchronized (LOCK) {
            JSONArray jSONArray = new JSONArray();//事件数组，返回对象
            List list = new ArrayList();//简易id集合
            Cursor cursor = null;
            String str2 = "select * from " + TABLE_NAME + " order by " + "id" + " asc limit 0," + n;//获取N条slq语句
            try {
                this.database = this.dbHelper.getReadableDatabase();//获取DB实例
                cursor = this.database.rawQuery(str2, null);//querySql，查询语句
                int i = 0;//游标数字
                // Every visited row counts toward n, including rows whose JSON fails to parse.
                while (i < n && cursor.moveToNext()) {//while循环，游标数字小于n并且游标有数据（仅moveToNext为True）
                    JSONObject event;
                    String idStr = null;
                    String str = null;
                    // A row with unreadable JSON leaves event null, so it is logged and skipped
                    // but its id is not added to the list.
                    try {
                        int eventIndex = cursor.getColumnIndex(EVENT_INFO_COLUMN);//获取游标列名
                        idStr = cursor.getString(cursor.getColumnIndex("id"));//游标id
                        str = cursor.getString(eventIndex);//游标app event内容
                        event = new JSONObject(str);//实例化jsonobj event
                    } catch (Exception e) {
                        Logger.error(TAG, e);
                        event = null;
                    }
                    if (event != null) {//当event不为null
                        jSONArray.put(event);//放进数组
                        list.add(idStr);//放进集合
                        if (TianeyeSdk.isEnabled()) {//打印log，sdk使用
                            Logger.debug(TAG, String.format("getEvents ids= %s, app event= %s , index= %s", new Object[]{idStr, event.toString(), Integer.valueOf(list.size())}));
                        }
                    } else if (TianeyeSdk.isEnabled()) {
                        Logger.debug(TAG, String.format("getEvent event is null %s, event info is %s", new Object[]{idStr, str}));
                    }
                    i++;//i加1
                }
            } catch (Exception e3) {
                Logger.error(TAG, e3);
            } finally {
                IOUtils.closeCursor(cursor);//关闭游标
            }
            // Deletes every row whose id is up to the last successfully parsed one, not only the
            // returned rows. Example: n=3 over ids 5, 6, 7 with row 6 unparsable returns events 5
            // and 7, keeps ids [5, 7] and deletes all three rows; if row 7 were the bad one, the
            // bound would be 6 and row 7 would stay.
            if (!list.isEmpty()) {//当idlist不为空时
                int delete = this.database.delete(TABLE_NAME, "id<=?", new String[]{(String) list.get(list.size() - 1)});//删除id<=last idstring
                if (TianeyeSdk.isEnabled()) {
                    Logger.debug(TAG, String.format("Delete  event %d , ids= %s", new Object[]{Integer.valueOf(delete), list.get(list.size() - 1)}));
                }
            }
            return jSONArray;//返回jsonarray
        }
    }
    //插入单个event
    @Override
    public void insertEvent(JSONObject jSONObject) {
        // On an exception it is logged and the event is not stored. The event goes to
        // EventDispatcher only when TianeyeSdk.isEnabled() is true, and only after the insert
        // call.
        synchronized (LOCK) {
            try {
                this.database = this.dbHelper.getWritableDatabase();//获取DB实例
                long insert = this.database.insert(TABLE_NAME, null, toContentValues(jSONObject));//插入event
                if (TianeyeSdk.isEnabled()) {
                    Logger.debug(TAG, String.format("Created app event  %s, %d", new Object[]{jSONObject.toString(), Long.valueOf(insert)}));
                    dispatch(jSONObject);//sdk分发event
                }
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }
    }
    //sdk分发event
    private void dispatch(JSONObject eventJson) {
        EventDispatcher.getInstance().dispatchEvent(eventJson);
    }
    //保存多条事件
    @Override
    public void saveEvents(List<JSONObject> rows, boolean isResave) {
        // A null list yields a null array and nothing is written; an empty list runs an empty
        // transaction. isResave changes only the wording of the debug log.
        synchronized (LOCK) {
            try {
                this.database = this.dbHelper.getWritableDatabase();//获取DB实例
                ContentValues[] toContentValuesArray = toContentValuesArray(rows);//event转ContentValues
                if (toContentValuesArray != null) {
                    long j = bulkInsert(TABLE_NAME, null, toContentValuesArray);//插入
                    logSaved(rows, isResave, j);//打印落库log
                }
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }
    }
    //事务批量插入，全部成功返回条数，否则返回-1
    private long bulkInsert(String table, String bindString, ContentValues[] it) {
        int length = it.length;
        int result = -1;
        boolean inserted = false;
        try {
            this.database.beginTransaction();
            for (ContentValues insert : it) {
                // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing,
                // so the count returned below is the number of entries given, not of rows
                // confirmed.
                this.database.insert(table, bindString, insert);
            }
            this.database.setTransactionSuccessful();
            inserted = true;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        } finally {
            try {
                this.database.endTransaction();
                // result is set only after endTransaction returns, so a failure while committing
                // also yields -1.
                if (inserted) {
                    result = length;
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            } catch (Error e4) {
                e4.printStackTrace();
            }
        }
        return result;
    }
    //统计缓存中event数量
    @Override
    public int countEvents() {
        // Starts at -1, so a failed query returns -1, apart from an empty table's 0.
        int i = -1;
        synchronized (LOCK) {//同步锁加锁
            Cursor cursor = null;
            try {
                this.database = this.dbHelper.getReadableDatabase();//获取DB实例
                cursor = this.database.rawQuery("select count(*) from t_tueye", null);//查询语句
                cursor.moveToFirst();//游标移到初始位置
                i = cursor.getInt(0);//保存event数量
                return i;
            } catch (Exception e) {
                Logger.error(TAG, e);//打印log
                return i;
            } finally {
                IOUtils.closeCursor(cursor);//将共用cursor关闭
            }
        }
    }
    //将event转化为ContentValues
    private ContentValues toContentValues(JSONObject jSONObject) {
        ContentValues contentValues = new ContentValues();
        // Only the event text is set; the id value is left to the table definition.
        contentValues.put(EVENT_INFO_COLUMN, jSONObject.toString());
        return contentValues;
    }

    private ContentValues[] toContentValuesArray(List<JSONObject> list) {
        // Null input returns null, which saveEvents treats as nothing to insert.
        if (list == null) {
            return null;
        }
        ContentValues[] contentValuesArr = new ContentValues[list.size()];
        for (int i = 0; i < list.size(); i++) {
            contentValuesArr[i] = toContentValues(list.get(i));
        }
        return contentValuesArr;
    }
    //缓存的log信息
    private void logSaved(List<JSONObject> list, boolean z, long j) {
        // Writes one debug line per event, each with the same bulkInsert result, and nothing when
        // the SDK is not enabled.
        if (TianeyeSdk.isEnabled()) {
            for (JSONObject jSONObject : list) {
                if (z) {
                    Logger.debug(TAG, String.format("ReSaved app events %s, %d", new Object[]{jSONObject.toString(), Long.valueOf(j)}));
                } else {
                    Logger.debug(TAG, String.format("Created app events %s, %d", new Object[]{jSONObject.toString(), Long.valueOf(j)}));
                }
            }
        }
    }
}
