/*
 * Persists download records in the download_record table, where most lookups, updates and deletes
 * match rows by url. One instance per process holds a helper and lazily opens cached readable and
 * writable SQLiteDatabase handles through double-checked locking on lock; close() clears both
 * handles under that lock so the next call reopens them from the helper. Synchronous methods run
 * on the caller's thread, while the two observe methods query on the RxJava io scheduler when
 * subscribed and deliver on the Android main thread. Row mapping and value building are delegated
 * to DownloadRecordMapper.ValueBuilder.
 */
package zlc.season.rxdownload2.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;
import zlc.season.rxdownload2.entity.Mission;

/**
 * 下载数据访问层
 * 提供数据库操作和响应式查询接口
 */
public class DownloadDao {
    // 单例实例
    private static volatile DownloadDao instance;
    // 数据库辅助类
    private DownloadDbHelper dbHelper;
    // 可写数据库
    private volatile SQLiteDatabase writableDb;
    // 可读数据库
    private volatile SQLiteDatabase readableDb;
    // 同步锁
    private final Object lock = new Object();

    /**
     * 构造函数
     * @param context 应用上下文
     */
    private DownloadDao(Context context) {
        dbHelper = new DownloadDbHelper(context);
    }

    /**
     * 获取单例实例
     * @param context 应用上下文
     * @return DownloadDao 单例
     */
    public static DownloadDao getInstance(Context context) {
        // The volatile field plus the second check inside the class lock ensure one instance even
        // when threads race; only the context from the first call is used, later arguments are
        // ignored.
        if (instance == null) {
            synchronized (DownloadDao.class) {
                if (instance == null) {
                    instance = new DownloadDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * 关闭数据库连接
     */
    public void close() {
        synchronized (lock) {
            // Nulling the cached handles first makes the next getReadable or getWritable call open
            // fresh ones instead of returning closed handles; holding lock keeps the observe
            // methods from grabbing a handle mid-close.
            readableDb = null;
            writableDb = null;
            dbHelper.close();
        }
    }

    /**
     * 判断记录是否不存在
     * @param url 下载地址
     * @return true 表示不存在
     */
    public boolean isNotRecorded(String url) {
        // Only the id column is fetched because only the row count matters.
        Cursor cursor = null;
        try {
            cursor = getReadable().query(
                    "download_record",
                    new String[]{"id"},
                    "url=?",
                    new String[]{url},
                    null, null, null);
            // The result of moveToFirst is unused; the count alone decides, so one or more
            // matching rows give false.
            cursor.moveToFirst();
            return cursor.getCount() == 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 插入下载记录
     * @param mission 任务信息
     * @param flag 下载状态标志
     * @return 插入行ID
     */
    public long insertRecord(Mission mission, int flag) {
        // Same as the three-argument overload with a null save name; SQLiteDatabase.insert returns
        // the new row id, or -1 when the insert fails.
        return getWritable().insert(
                "download_record",
                null,
                DownloadRecordMapper.ValueBuilder.insertValues(mission, flag, null));
    }

    /**
     * 插入下载记录（带扩展字段）
     * @param mission 任务信息
     * @param flag 下载状态标志
     * @param saveName 保存文件名
     * @return 插入行ID
     */
    public long insertRecord(Mission mission, int flag, String saveName) {
        return getWritable().insert(
                "download_record",
                null,
                DownloadRecordMapper.ValueBuilder.insertValues(mission, flag, saveName));
    }

    /**
     * 更新下载状态
     * @param url 下载地址
     * @param status 下载状态
     * @return 更新行数
     */
    public long updateStatus(String url, DownloadStatus status) {
        // Every row sharing the url is updated; the result is the number of rows changed, 0 when
        // the url has no record.
        return getWritable().update(
                "download_record",
                DownloadRecordMapper.ValueBuilder.statusValues(status),
                "url=?",
                new String[]{url});
    }

    /**
     * 更新下载标志
     * @param url 下载地址
     * @param flag 下载标志
     * @return 更新行数
     */
    public long updateFlag(String url, int flag) {
        return getWritable().update(
                "download_record",
                DownloadRecordMapper.ValueBuilder.flagValues(flag),
                "url=?",
                new String[]{url});
    }

    /**
     * 更新下载标志（带附加信息）
     * @param url 下载地址
     * @param flag 下载标志
     * @param extra 附加信息
     * @return 更新行数
     */
    public long updateFlag(String url, int flag, String extra) {
        return getWritable().update(
                "download_record",
                DownloadRecordMapper.ValueBuilder.flagAndExtraValues(flag, extra),
                "url=?",
                new String[]{url});
    }

    /**
     * 更新下载进度
     * @param url 下载地址
     * @param downloaded 已下载大小
     * @param total 总大小
     * @param chunked 是否分片
     * @return 更新行数
     */
    public long updateProgress(String url, String downloaded, String total, int chunked) {
        return getWritable().update(
                "download_record",
                DownloadRecordMapper.ValueBuilder.progressValues(downloaded, total, chunked),
                "url=?",
                new String[]{url});
    }

    /**
     * 删除下载记录
     * @param url 下载地址
     * @return 删除行数
     */
    public int deleteRecord(String url) {
        // Removes every row with this url and returns 0 when none matched.
        return getWritable().delete(
                "download_record",
                "url=?",
                new String[]{url});
    }

    /**
     * 将下载标志为 9991 或 9992 的记录更新为 9993
     * @return 更新行数
     */
    public long cancelPending() {
        // One statement with an OR clause rewrites every pending row whatever its url; the flags
        // are passed as string arguments.
        return getWritable().update(
                "download_record",
                DownloadRecordMapper.ValueBuilder.flagValues(9993),
                "download_flag=? or download_flag=?",
                new String[]{"9991", "9992"});
    }

    /**
     * 获取下载记录
     * @param url 下载地址
     * @return 下载记录，不存在返回 null
     */
    @Nullable
    public DownloadRecord getRecord(String url) {
        Cursor cursor = null;
        try {
            cursor = getReadable().query(
                    "download_record",
                    new String[]{
                            "id",
                            "url",
                            "save_name",
                            "save_path",
                            "download_size",
                            "total_size",
                            "is_chunked",
                            "extra1",
                            "extra2",
                            "extra3",
                            "extra4",
                            "extra5",
                            "download_flag",
                            "date",
                            "mission_id"},
                    "url=?",
                    new String[]{url},
                    null, null, null);
            // The cursor starts before the first row, so moveToFirst must run before readRecord;
            // when several rows share the url only the first is read.
            cursor.moveToFirst();
            return cursor.getCount() == 0 ? null : DownloadRecordMapper.ValueBuilder.readRecord(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 获取指定任务的所有下载记录
     * @param missionId 任务ID
     * @return 下载记录列表
     */
    public List<DownloadRecord> getRecordsByMission(String missionId) {
        Cursor cursor = null;
        try {
            cursor = getReadable().query(
                    "download_record",
                    new String[]{
                            "id",
                            "url",
                            "save_name",
                            "save_path",
                            "download_size",
                            "total_size",
                            "is_chunked",
                            "extra1",
                            "extra2",
                            "extra3",
                            "extra4",
                            "extra5",
                            "download_flag",
                            "date",
                            "mission_id"},
                    "mission_id=?",
                    new String[]{missionId},
                    null, null, null);
            List<DownloadRecord> list = new ArrayList<>();
            // The count check guards the do-while, which would otherwise read once from a cursor
            // with no row; an empty result returns an empty list, never null.
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                do {
                    list.add(DownloadRecordMapper.ValueBuilder.readRecord(cursor));
                } while (cursor.moveToNext());
            }
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 获取下载状态（仅进度信息）
     * @param url 下载地址
     * @return 下载状态
     */
    public DownloadStatus getStatus(String url) {
        Cursor cursor = null;
        try {
            cursor = getReadable().query(
                    "download_record",
                    new String[]{"download_size", "total_size", "is_chunked"},
                    "url=?",
                    new String[]{url},
                    null, null, null);
            cursor.moveToFirst();
            // A url with no row yields a fresh DownloadStatus, so this method never returns null.
            return cursor.getCount() == 0 ? new DownloadStatus() : DownloadRecordMapper.ValueBuilder.readStatus(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 响应式查询所有下载记录
     * @return 包含所有下载记录的流
     */
    public Observable<List<DownloadRecord>> observeAllRecords() {
        // Nothing is read from the database when this method is called. The query sits inside the
        // anonymous class's subscribe method and runs only when that method is invoked, so each run sees
        // the table as it is then.
        return Observable.create(new ObservableOnSubscribe<List<DownloadRecord>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DownloadRecord>> emitter) throws Exception {
                Cursor cursor = null;
                SQLiteDatabase db;
                // Taking the handle and a reference together under the lock close() uses means
                // close() cannot slip in between; the extra reference keeps the handle usable
                // until releaseReference in finally, even if close() runs during the query.
                synchronized (lock) {
                    db = getReadable();
                    db.acquireReference();
                }
                try {
                    // Null selection and arguments read every row of the table.
                    cursor = db.query(
                            "download_record",
                            new String[]{
                                    "id",
                                    "url",
                                    "save_name",
                                    "save_path",
                                    "download_size",
                                    "total_size",
                                    "is_chunked",
                                    "extra1",
                                    "extra2",
                                    "extra3",
                                    "extra4",
                                    "extra5",
                                    "download_flag",
                                    "date",
                                    "mission_id"},
                            null, null, null, null, null);
                    List<DownloadRecord> list = new ArrayList<>();
                    cursor.moveToFirst();
                    if (cursor.getCount() > 0) {
                        do {
                            list.add(DownloadRecordMapper.ValueBuilder.readRecord(cursor));
                        } while (cursor.moveToNext());
                    }
                    // The table goes out as one list followed by completion, so each subscriber
                    // gets a single snapshot and no later changes.
                    emitter.onNext(list);
                    emitter.onComplete();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // Balances the acquireReference above and runs even when the query or mapping
                    // throws, after the cursor is closed.
                    db.releaseReference();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 响应式查询指定下载记录
     * @param url 下载地址
     * @return 包含指定下载记录的流，不存在时为空记录
     */
    public Observable<DownloadRecord> observeRecord(String url) {
        // As in observeAllRecords, nothing runs until subscription and each subscription queries
        // again.
        return Observable.create(new ObservableOnSubscribe<DownloadRecord>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadRecord> emitter) throws Exception {
                Cursor cursor = null;
                SQLiteDatabase db;
                synchronized (lock) {
                    db = getReadable();
                    db.acquireReference();
                }
                try {
                    cursor = db.query(
                            "download_record",
                            new String[]{
                                    "id",
                                    "url",
                                    "save_name",
                                    "save_path",
                                    "download_size",
                                    "total_size",
                                    "is_chunked",
                                    "extra1",
                                    "extra2",
                                    "extra3",
                                    "extra4",
                                    "extra5",
                                    "download_flag",
                                    "date",
                                    "mission_id"},
                            "url=?",
                            new String[]{url},
                            null, null, null);
                    cursor.moveToFirst();
                    if (cursor.getCount() == 0) {
                        // RxJava 2 rejects null in onNext, so a missing url is signalled by an
                        // empty DownloadRecord; callers must inspect its fields to tell it from a
                        // real row.
                        emitter.onNext(new DownloadRecord());
                    } else {
                        emitter.onNext(DownloadRecordMapper.ValueBuilder.readRecord(cursor));
                    }
                    emitter.onComplete();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    db.releaseReference();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取可写数据库
     * @return 可写 SQLiteDatabase
     */
    private SQLiteDatabase getWritable() {
        // The volatile field is read once into a local so the fast path takes no lock; the second
        // read inside lock stops two threads from both opening a handle. After close() the field
        // is null again and the helper is asked for a new database.
        SQLiteDatabase db = writableDb;
        if (db == null) {
            synchronized (lock) {
                db = writableDb;
                if (db == null) {
                    db = writableDb = dbHelper.getWritableDatabase();
                }
            }
        }
        return db;
    }

    /**
     * 获取可读数据库
     * @return 可读 SQLiteDatabase
     */
    private SQLiteDatabase getReadable() {
        // Mirrors getWritable with its own cache, so calling only this method opens only the
        // readable handle.
        SQLiteDatabase db = readableDb;
        if (db == null) {
            synchronized (lock) {
                db = readableDb;
                if (db == null) {
                    db = readableDb = dbHelper.getReadableDatabase();
                }
            }
        }
        return db;
    }
}
