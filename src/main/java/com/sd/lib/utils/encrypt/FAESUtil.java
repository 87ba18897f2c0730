package com.sd.lib.utils.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) of UTF-8 text to Base64 and back. The key's UTF-8 bytes are padded
 * with zeros (or cut) to 16, 24 or 32 bytes.
 */
public class FAESUtil
{
    protected FAESUtil()
    {
    }

    private static SecretKeySpec key(String key)
    {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        final int size = bytes.length <= 16 ? 16 : bytes.length <= 24 ? 24 : 32;
        return new SecretKeySpec(Arrays.copyOf(bytes, size), "AES");
    }

    /** The Base64 cipher text, or null on a failure. */
    public static String encrypt(String content, String key)
    {
        try
        {
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(key));
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e)
        {
            return null;
        }
    }

    /** The plain text, or null when the text does not decrypt with that key. */
    public static String decrypt(String content, String key)
    {
        try
        {
            final Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(key));
            return new String(cipher.doFinal(Base64.decode(content, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e)
        {
            return null;
        }
    }
}
