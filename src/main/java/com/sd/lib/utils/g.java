package com.sd.lib.utils;

import java.io.File;

/**
 * Text files (shrunk name) over {@link FIOUtil}.
 */
public final class g
{
    private g()
    {
    }

    /** writes the text to the file */
    public static boolean a(String content, File file)
    {
        return FIOUtil.writeString(content, file);
    }
}
