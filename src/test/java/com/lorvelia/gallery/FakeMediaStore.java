package com.lorvelia.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's MediaStore for the tests: one table of files, queried with the selections that the
 * picker's loaders send; the resolver hands out the files' bytes for their content uris.
 */
public class FakeMediaStore extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " _size INTEGER, duration INTEGER, media_type INTEGER, bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER)");
        return true;
    }

    /** Writes a file of the given bytes and indexes it; media type 1 is an image, 3 a video. */
    public void add(File dir, String name, String mimeType, int mediaType, long durationMs, long takenAt) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + name).getBytes("UTF-8"));
        }
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        values.put("mime_type", mimeType);
        values.put("_size", file.length());
        values.put("duration", durationMs);
        values.put("media_type", mediaType);
        values.put("bucket_id", 7);
        values.put("bucket_display_name", "Camera");
        values.put("datetaken", takenAt);
        long id = db.insert("files", null, values);
        // the resolver hands out the file's bytes for its content uri
        Uri uri = ContentUris.withAppendedId(mediaType == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String id = uri.getLastPathSegment();
        if (TextUtils.isDigitsOnly(id)) {
            selection = "_id=" + id;
            selectionArgs = null;
        }
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
