package com.sd.lib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * File helpers.
 */
public class FFileUtil
{
    protected FFileUtil()
    {
    }

    /** Makes the directory (and its parents); the directory, or null when it cannot be made. */
    public static File mkdirs(File dir)
    {
        if (dir == null)
            return null;
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** A directory of the given name in the app's external cache, else its internal cache. */
    public static File getCacheDir(String dirName, Context context)
    {
        File parent = context.getExternalCacheDir();
        if (parent == null)
            parent = context.getCacheDir();
        final File dir = new File(parent, dirName);
        return mkdirs(dir);
    }

    /** A public external directory such as {@link Environment#DIRECTORY_DCIM}, made if missing. */
    public static File getExternalDirectory(String type)
    {
        final File dir = Environment.getExternalStoragePublicDirectory(type);
        return mkdirs(dir);
    }

    /** A new file name (current time plus the extension) under the directory; nothing is created. */
    public static File newFileUnderDir(File dir, String ext)
    {
        if (mkdirs(dir) == null)
            return null;
        if (ext == null)
            ext = "";
        long time = System.currentTimeMillis();
        File file = new File(dir, time + ext);
        while (file.exists())
            file = new File(dir, ++time + ext);
        return file;
    }

    /** Deletes a file or a whole directory; true when nothing is left. */
    public static boolean deleteFileOrDir(File file)
    {
        if (file == null || !file.exists())
            return true;
        final File[] children = file.listFiles();
        if (children != null)
        {
            for (File child : children)
                deleteFileOrDir(child);
        }
        return file.delete();
    }

    public static boolean delete(File file)
    {
        return deleteFileOrDir(file);
    }
}
