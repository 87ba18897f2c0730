package com.sd.lib.utils;

import android.content.Context;

import java.io.File;

/**
 * File helpers (shrunk names) over {@link FFileUtil}.
 */
public final class e
{
    private e()
    {
    }

    /** getCacheDir */
    public static File a(String dirName, Context context)
    {
        return FFileUtil.getCacheDir(dirName, context);
    }

    /** getExternalDirectory */
    public static File a(String type)
    {
        return FFileUtil.getExternalDirectory(type);
    }

    /** mkdirs: the directory, or null */
    public static File a(File dir)
    {
        return FFileUtil.mkdirs(dir);
    }

    /** newFileUnderDir */
    public static File a(File dir, String ext)
    {
        return FFileUtil.newFileUnderDir(dir, ext);
    }

    /** deleteFileOrDir */
    public static boolean d(File file)
    {
        return FFileUtil.deleteFileOrDir(file);
    }
}
