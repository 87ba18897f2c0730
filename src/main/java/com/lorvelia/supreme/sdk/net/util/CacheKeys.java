package com.lorvelia.supreme.sdk.net.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keys of the net cache: a cache key as a file name, and a suffix that changes with the app's
 * version, so an upgrade reads no stale files.
 */
public class CacheKeys {

    /**
     * @return the MD5 of the key in hex (no dot, as the part-file names need)
     */
    public static String toFileKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getSuffix(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
