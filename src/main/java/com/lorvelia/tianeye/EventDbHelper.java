/*
 * Opens the SQLite database that holds stored events and a separate log table. It creates both
 * tables on first use and throws them away whenever the schema version changes.
 */
package com.lorvelia.tianeye;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorvelia.tianeye.util.Logger;

/**
 * Database Helper
 *
 */

class EventDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "tueyedb";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which
     * deletes every stored event and log row.
     */
    private static final int DB_VERSION = 3;

    // Create events table
    private static final String CREATE_EVENTS_TABLE_SQL = "CREATE TABLE if not exists "
            + "t_tueye" + " (" + "id"
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "event_info" + " TEXT);";

    // Create Log table
    private static final String CREATE_LOG_TABLE_SQL = "CREATE TABLE if not exists "
            + "t_tueye_log" + " (" + "id"
            + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "log_json" + " TEXT,"
            + "log_time" + " TEXT," + "debug_id" + " TEXT,"
            + "log_size" + " INTEGER);";

    EventDbHelper(Context context) {

        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The statements are logged before they run, and both use if not exists, so running
        // onCreate over tables that already exist does not fail.
        Logger.log("TianeyeSDK.", String.format("Crate CREATE_EVENTS_TABLE sql = %s",
                CREATE_EVENTS_TABLE_SQL));
        Logger.log("TianeyeSDK.", String.format("Crate CREATE_EVENTS_LOG_TABLE sql = %s",
                CREATE_LOG_TABLE_SQL));
        db.execSQL(CREATE_EVENTS_TABLE_SQL);
        db.execSQL(CREATE_LOG_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String tableEventName = "t_tueye";
        String tableLogName = "t_tueye_log";
        // Upgrades keep no data: both tables are dropped and rebuilt empty through onCreate,
        // whatever the old and new versions are.
        db.execSQL("DROP TABLE IF EXISTS " + tableEventName);
        db.execSQL("DROP TABLE IF EXISTS " + tableLogName);
        onCreate(db);
    }
}
