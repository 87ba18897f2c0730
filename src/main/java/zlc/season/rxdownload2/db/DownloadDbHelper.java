package zlc.season.rxdownload2.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The download database: one table of download records.
 */
public class DownloadDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "download.db";
    private static final int DATABASE_VERSION = 1;

    public DownloadDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download_record ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT NOT NULL, save_name TEXT, save_path TEXT, "
                + "download_size TEXT, total_size TEXT, is_chunked INTEGER, extra1 TEXT, extra2 TEXT, "
                + "extra3 TEXT, extra4 TEXT, extra5 TEXT, download_flag INTEGER, date INTEGER, mission_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
