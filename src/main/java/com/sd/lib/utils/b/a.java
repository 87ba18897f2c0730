package com.sd.lib.utils.b;

import com.sd.lib.utils.encrypt.FAESUtil;

/**
 * AES (shrunk names) over {@link FAESUtil}.
 */
public final class a
{
    private a()
    {
    }

    /** encrypt */
    public static String a(String content, String key)
    {
        return FAESUtil.encrypt(content, key);
    }

    /** decrypt */
    public static String b(String content, String key)
    {
        return FAESUtil.decrypt(content, key);
    }
}
