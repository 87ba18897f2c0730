package com.lorvelia.camera.core.internal.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files behind content uris. From Android 10 an app can't read another app's media by path, so the
 * content is copied into the app's own cache (its sandbox) and that copy is used.
 */
public class UriFileHelper {

    /**
     * The file with the uri's content: a file uri's own file, else a copy in the app's cache named
     * fileName (the uri's display name when null).
     */
    public static File getFile(Context context, Uri uri, String fileName) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if (fileName == null) {
            fileName = new File(displayName(context, uri)).getName();
        }
        File dir = new File(context.getCacheDir(), "sandbox");
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /** Whether the uri's content can be read. */
    public static boolean exists(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getLastPathSegment();
    }
}
