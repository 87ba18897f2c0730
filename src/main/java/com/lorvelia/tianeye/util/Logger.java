/*
 * Static helpers for the SDK: gated logging, device and network lookups, JSON merging, hashing and
 * report encryption. Formatted messages are built by the varargs log, split into 3072-character
 * chunks, and each chunk goes to the priority log. That method checks the behavior again, applies
 * the registered replacements, adds the tag prefix and prints. The replacement map is the only
 * shared mutable state, and it is read and written under the class lock. The device lookups
 * swallow failures and return empty strings, or "unknown" for the serial.
 */
package com.lorvelia.tianeye.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.lorvelia.tianeye.TianEye;
import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tianeye.a.Tracked;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 *   日志接口，封装日志打印行为，按 LogBehavior 开启与关闭
 *   日志内容支持按注册的字符串进行替换
 */
public class Logger{
    public static final String LOG_TAG_BASE = "TianeyeSDK.";
    /**
     * Guarded by the class lock in registerStringToReplace and replaceStrings. Registering the
     * same original again overwrites its replacement, and overlapping keys are applied in HashMap
     * iteration order.
     */
    private static final HashMap<String, String> stringsToReplace = new HashMap<String, String>();
    public static synchronized void registerStringToReplace(String original, String replace) {
        stringsToReplace.put(original, replace);
    }

    public static void log(LogBehavior behavior, String tag, String format, Object... args) {
        if (TianEye.isLoggingBehaviorEnabled(behavior)) {
            // A format that does not match its arguments throws an IllegalFormatException to the
            // caller. A message containing a literal percent sign must escape it as "%%".
            String string = String.format(format, args);

            if (tag == null || tag.length() == 0 || string == null || string.length() == 0) {
                return;
            }

            // Example: a 7000-character message prints as 3072, 3072, then the remaining 856
            // characters. Replacement runs per chunk, so a registered string that straddles a
            // chunk boundary is not replaced.
            if (string.length() <= 3 * 1024) {
                log(behavior, Log.DEBUG, tag, string);
            } else {
                // Need to break the message up into chunks so it is not truncated.
                while (string.length() > 3 * 1024) {
                    String subString = string.substring(0, 3 * 1024);
                    string = string.substring(3 * 1024);
                    log(behavior, Log.DEBUG, tag, subString);
                }
                log(behavior, Log.DEBUG, tag, string);
            }
        }
    }

    public static void log(LogBehavior behavior, int priority, String tag, String string) {
        if (TianEye.isLoggingBehaviorEnabled(behavior)) {
            string = replaceStrings(string);
            // A tag that already carries the prefix is kept as is, so it is never doubled.
            if (!tag.startsWith(LOG_TAG_BASE)) {
                tag = LOG_TAG_BASE + tag;
            }
            Log.println(priority, tag, string);

            // Print the call stack for developer errors.
            if (behavior == LogBehavior.DEVELOPER_ERRORS) {
                // Prints the stack of this logging call to standard error, once for each printed
                // chunk.
                new Exception().printStackTrace();
            }
        }
    }

    private static synchronized String replaceStrings(String string) {
        for (Map.Entry<String, String> entry : stringsToReplace.entrySet()) {
            string = string.replace(entry.getKey(), entry.getValue());
        }
        return string;
    }

    public static void log(String tag, String msg) {
        log(LogBehavior.APP_EVENTS, Log.DEBUG, tag, msg);
    }

    /**
     * Identical to log(String, String), an APP_EVENTS debug line.
     */
    public static void debug(String tag, String msg) {
        log(LogBehavior.APP_EVENTS, Log.DEBUG, tag, msg);
    }

    public static void error(String tag, Exception e) {
        log(LogBehavior.DEVELOPER_ERRORS, Log.ERROR, tag, Log.getStackTraceString(e));
    }

    public static void logException(String tag, Exception e) {
        error(tag, e);
    }

    public static void logError(String tag, String msg, Throwable t) {
        log(LogBehavior.DEVELOPER_ERRORS, Log.ERROR, tag, msg + " " + Log.getStackTraceString(t));
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** A usable device id: not empty, not "unknown", and not all zeros. */
    public static boolean isValid(String id) {
        // Example: "00:00:00:00:00:00" becomes empty after stripping '0' and ':' and is rejected;
        // "UNKNOWN" is rejected regardless of case.
        return !TextUtils.isEmpty(id) && !"unknown".equalsIgnoreCase(id) && !id.replace("0", "").replace(":", "").isEmpty();
    }

    /** Copies every key of from into to. */
    public static void mergeJson(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Keys already in to are overwritten. A JSONException, for example from a
                // non-finite number, is swallowed, so only that key is skipped.
                to.put(key, from.opt(key));
            } catch (JSONException ignore) {
            }
        }
    }

    /** The lower-case MD5 hex digest. */
    public static String hash(String s) {
        return DeviceIdHelper.StoredDeviceIdProvider.md5(s);
    }

    /** Reports go out while the network is connected. */
    public static boolean isReportAllowed() {
        ConnectivityManager cm = (ConnectivityManager) TianeyeSdk.getInstance().getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Classes marked @Tracked are left out of page tracking. */
    public static boolean isIgnored(Class<?> clazz) {
        return clazz.isAnnotationPresent(Tracked.class);
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        // Wi-Fi yields "WIFI"; any other connected type yields the platform type name, such as
        // "MOBILE".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : info.getTypeName();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        try {
            // A missing permission (SecurityException) or a null service (NullPointerException) is
            // caught and yields "".
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImei(Context context) {
        // Same value as getDeviceId and getSystemDeviceId.
        return getDeviceId(context);
    }

    public static String getSystemDeviceId(Context context) {
        return getDeviceId(context);
    }

    @SuppressLint("HardwareIds")
    public static String getSettingsDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("HardwareIds")
    public static String getPropertyDeviceId(Context context) {
        // Returns the Wi-Fi MAC address.
        return getMacAddress(context);
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null ? "" : info.getMacAddress();
    }

    public static String getWifiSsid(Context context) {
        WifiInfo info = wifiInfo(context);
        return info == null ? "" : info.getSSID();
    }

    public static String getWifiIp(Context context) {
        WifiInfo info = wifiInfo(context);
        if (info == null) {
            return "";
        }
        int ip = info.getIpAddress();
        // getIpAddress holds the address low byte first. Example: 0x0100A8C0 gives 192.168.0.1.
        // The "& 0xFF" on each shift also removes sign bits for high first octets.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    private static WifiInfo wifiInfo(Context context) {
        try {
            // Any failure, including a null WifiManager, returns null, which the callers turn into
            // "".
            return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        } catch (Exception e) {
            return null;
        }
    }

    /** The serial number, or "unknown" when the app may not read it (or fromBuild is false). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialNumber(boolean fromBuild) {
        try {
            return fromBuild ? Build.getSerial() : Build.UNKNOWN;
        } catch (Exception e) {
            return Build.UNKNOWN;
        }
    }

    public static String getCarrierName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }

    public static String getDeviceName(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getUniqueId() {
        // 32 lowercase hex characters with no dashes.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getUserAgent() {
        // Null when the system property is not set.
        return System.getProperty("http.agent");
    }

    /**
     * The AES (ECB, PKCS5 padding) encryption of the report body, in Base64; the key's UTF-8
     * bytes are cut or zero-padded to 16.
     */
    public static class Encryptor {

        public static String encrypt(String data, String key) {
            try {
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
                // NO_WRAP keeps the Base64 output on one line. Any failure, including a null key
                // or data, returns "".
                return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            } catch (Exception e) {
                return "";
            }
        }
    }
}
