package com.sd.lib.utils.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of UTF-8 text as 32 lower-case hex digits.
 */
public class FMD5Util
{
    protected FMD5Util()
    {
    }

    public static String MD5(String value)
    {
        if (value == null)
            return null;
        try
        {
            final byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            final StringBuilder builder = new StringBuilder();
            for (byte item : digest)
                builder.append(String.format("%02x", item & 0xff));
            return builder.toString();
        } catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
