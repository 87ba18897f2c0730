package zlc.season.rxdownload2.db;

import android.content.ContentValues;
import android.database.Cursor;

import zlc.season.rxdownload2.entity.DownloadRecord;
import zlc.season.rxdownload2.entity.DownloadStatus;
import zlc.season.rxdownload2.entity.Mission;

/**
 * Turns the download entities into rows of download_record and back.
 */
public class DownloadRecordMapper {

    public static class ValueBuilder {

        public static ContentValues insertValues(Mission mission, int flag, String saveName) {
            ContentValues values = new ContentValues();
            values.put("url", mission.url);
            values.put("save_name", saveName != null ? saveName : mission.saveName);
            values.put("save_path", mission.savePath);
            values.put("download_flag", flag);
            values.put("date", System.currentTimeMillis());
            values.put("mission_id", mission.missionId);
            return values;
        }

        public static ContentValues statusValues(DownloadStatus status) {
            return progressValues(String.valueOf(status.downloadSize), String.valueOf(status.totalSize),
                    status.isChunked ? 1 : 0);
        }

        public static ContentValues flagValues(int flag) {
            ContentValues values = new ContentValues();
            values.put("download_flag", flag);
            return values;
        }

        public static ContentValues flagAndExtraValues(int flag, String extra) {
            ContentValues values = flagValues(flag);
            values.put("extra1", extra);
            return values;
        }

        public static ContentValues progressValues(String downloaded, String total, int chunked) {
            ContentValues values = new ContentValues();
            values.put("download_size", downloaded);
            values.put("total_size", total);
            values.put("is_chunked", chunked);
            return values;
        }

        /** Reads the row of a cursor over the columns that DownloadDao's record queries name. */
        public static DownloadRecord readRecord(Cursor cursor) {
            DownloadRecord record = new DownloadRecord();
            record.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            record.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
            record.saveName = cursor.getString(cursor.getColumnIndexOrThrow("save_name"));
            record.savePath = cursor.getString(cursor.getColumnIndexOrThrow("save_path"));
            record.status = readStatus(cursor);
            for (int i = 0; i < record.extras.length; i++) {
                record.extras[i] = cursor.getString(cursor.getColumnIndexOrThrow("extra" + (i + 1)));
            }
            record.flag = cursor.getInt(cursor.getColumnIndexOrThrow("download_flag"));
            record.date = cursor.getLong(cursor.getColumnIndexOrThrow("date"));
            record.missionId = cursor.getString(cursor.getColumnIndexOrThrow("mission_id"));
            return record;
        }

        public static DownloadStatus readStatus(Cursor cursor) {
            return new DownloadStatus(cursor.getInt(cursor.getColumnIndexOrThrow("is_chunked")) == 1,
                    parseSize(cursor.getString(cursor.getColumnIndexOrThrow("download_size"))),
                    parseSize(cursor.getString(cursor.getColumnIndexOrThrow("total_size"))));
        }

        private static long parseSize(String size) {
            try {
                return size == null ? 0 : Long.parseLong(size);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
