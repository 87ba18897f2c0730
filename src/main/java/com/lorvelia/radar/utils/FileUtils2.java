package com.lorvelia.radar.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Files of the radar: sizes of folders, deleting them, writing an export, and size texts.
 */
public class FileUtils2 {

    /** Deletes the file, or the folder with all it holds. */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The bytes of the file, or of all files in the folder. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /** Writes the text to the path, making its folders; false when it can't be written. */
    public static boolean writeFile(String path, String text) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** A byte count as B, KB or MB, e.g. 1536 gives "1.50KB". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.ROOT, "%.2fMB", size / (1024f * 1024f));
    }
}
