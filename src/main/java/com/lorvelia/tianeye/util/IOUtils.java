/*
 * Static helpers that move bytes between streams, files and strings, logging I/O failures through
 * android.util.Log instead of throwing them; only readString lets a failure escape, as an
 * IOException. The read and write helpers close the stream they are given, so callers hand over
 * ownership and must not reuse it afterwards. The string writers encode with the platform default
 * charset, while readFileText decodes as UTF-8.
 */
package com.lorvelia.tianeye.util;

import android.database.Cursor;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 一些常用的创建 IO 对象的工具
 * 这些工具能够安静的处理日常流程中各种异常，保持良好的可读性
 */
public class IOUtils {
    private static final String TAG = "IOUtils";

    /**
     * Read input stream and cast as string
     */
    public static String readString(InputStream stream, String charsetName) throws IOException {
        // readBytes returns null on any read error; turning that into an IOException here means
        // callers get either text or an exception, never null.
        byte[] data = readBytes(stream);
        if (data == null) {
            throw new IOException("Failed to read stream");
        }
        return new String(data, charsetName);
    }

    /**
     * Read input stream
     */
    public static byte[] readBytes(InputStream stream) {
        // Copies in 1024-byte chunks until read returns a count of zero or less; a 2500-byte
        // stream takes reads of 1024, 1024 and 452 bytes.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int readSize;
            while ((readSize = stream.read(buffer)) > 0) {
                byteArrayOutputStream.write(buffer, 0, readSize);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            return null;
        } finally {
            // Both the buffer and the caller's stream are closed on every path, whether reading
            // succeeded or failed.
            try {
                byteArrayOutputStream.close();
                stream.close();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * Write string
     */
    public static void writeStringToStream(OutputStream stream, String string) {
        writeBytesToStream(stream, string.getBytes());
    }

    /**
     * Write bytes
     */
    public static void writeBytesToStream(OutputStream stream, byte[] bytes) {
        try {
            try {
                // The inner finally closes the stream even when write or flush fails; the outer
                // catch then only logs that failure, so the caller gets no signal.
                stream.write(bytes);
                stream.flush();
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Write string to file
     */
    public static void writeFileText(File file, String string) {
        writeFileBytes(file, string.getBytes());
    }

    /**
     * Write bytes to file
     */
    public static void writeFileBytes(File file, byte[] bytes) {
        try {
            // FileOutputStream truncates an existing file, so the file's old contents are replaced
            // rather than appended to.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(bytes);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }


    /**
     * Read string from file
     */
    public static String readFileText(File file) {
        try {
            // A null or missing file yields null without logging; a file that disappears between
            // this check and the open is caught by the empty FileNotFoundException handler and
            // also yields null.
            if (file != null && file.exists()) {
                FileInputStream inputStream = new FileInputStream(file);
                return readString(inputStream, "UTF-8");
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return null;
    }

    /**
     * Safely close cursor
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        try {
            // Any exception from close is discarded, so this method never throws.
            cursor.close();
        } catch (Exception ignored) {
        }
    }

    public interface FileResultCallback {
        void onResult(File file, boolean success);
    }
}
