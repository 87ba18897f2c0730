/*
 * Produces a device identifier and keeps it in three stores: the anonymous id held by DeviceInfo,
 * a private SharedPreferences entry and a file on external or internal storage. getDeviceId hands
 * off to one shared StoredDeviceIdProvider. That provider first looks in the stores in that order.
 * When none yields a value that Logger.isValid accepts, it tries system, settings and property
 * sources, then an OAID, then a random UUID, hashes the result with MD5 and writes it to the
 * preferences and the file. initOaid sets up a listener whose callback puts the OAID into
 * DeviceInfo, where getOaid reads it. resetDeviceId empties all three stores.
 */
package com.lorvelia.tianeye.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.JLibrary;
import com.lorvelia.supreme.sdk.utils.PreferenceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * 设备 Id 帮助类
 */
public class DeviceIdHelper {

    /**
     * Guards initOaid so the listener is built and support recorded once per process. It is set
     * only after isSupported returns normally, so an attempt that throws can be retried.
     */
    private static boolean oaidInitialized = false;
    /**
     * Every public id method goes through this single provider, so its lookup order and storage
     * rules apply to the whole app.
     */
    private static DeviceIdProvider provider = new StoredDeviceIdProvider();

    private static String TAG = "OpenDeviceId";

    /**
     * 获取设备id
     *
     * @param context 不能为空
     * @return 设备id
     */
    public static String getDeviceId(Context context) {
        // The context must be non-null, because the provider checks it before reading preferences
        // or files.
        return provider.getDeviceId(context);
    }

    public static String getOaid() {
        // Returns whatever the OAID callback registered in initOaid last stored in DeviceInfo.
        return DeviceInfo.getUserId();
    }

    public static boolean isOaidEnabled() {
        // When true, getDeviceId takes the OAID in place of any system, settings or property id.
        return DeviceInfo.isTrackingEnabled();
    }

    public static void initMiitLibrary(Context application) {
        JLibrary.InitEntry(application);
    }

    public static void initOaid(Context application) {
        // Any exception thrown while the listener is set up is swallowed, and oaidInitialized then
        // stays false.
        try {
            if (!oaidInitialized) {
                // The callback can fire after this method returns. Storing the oid in DeviceInfo
                // is what makes it visible to getOaid and to later getDeviceId calls.
                OaidListener oaidListener = new OaidListener(new OaidListener.OidCallback() {
                    @Override
                    public void onOaidResult(@NonNull String oid) {
                        DeviceInfo.setUserId(oid);
                        Log.i(TAG, "OAID = " + oid);
                    }
                });
                DeviceInfo.setOaidSupport(oaidListener.isSupported(application));
                oaidInitialized = true;
                Log.i(TAG, "init  initMsaSDK ");
            }
        } catch (Exception e) {
        }
    }

    /**
     * 是否向用户告知用户协议
     *
     * @return 是否向用户告知用户协议
     */
    public static boolean isPolicyGranted() {
        // Defaults to false until a true value is stored under POLICY_GRANTED_KEY. While false,
        // getDeviceId skips the settings and property sources.
        return PreferenceUtils.getInstance().getBoolean(POLICY_GRANTED_KEY, false);
    }

    private static final String POLICY_GRANTED_KEY = "isPolicyGranted";

    /**
     * 清空deviceId
     */
    public static void resetDeviceId(Context context) {
        // Empties the DeviceInfo anonymous id, the preferences entry and the file, in that order.
        provider.clearDeviceId(context);
    }

    /**
     * Contract for getting, deriving and clearing the id. getDeviceId is expected to combine the
     * source methods, and clearDeviceId to undo what getDeviceId stored.
     */
    static abstract class DeviceIdProvider {

        abstract public String getDeviceId(Context context);

        abstract public String getSettingsDeviceId(Context context);

        abstract public String getPropertyDeviceId(Context context);

        abstract public String getSystemDeviceId(Context context);

        abstract public String generateDeviceId(Context context);

        public abstract void clearDeviceId(Context context);
    }

    static class StoredDeviceIdProvider extends DeviceIdProvider {
        /**
         * Serves both as the file name and as the key inside the preferences file.
         */
        private static final String FILE_NAME = ".devices";
        /**
         * A path relative to the storage root. With each slash replaced by an underscore it also
         * names the preferences file, ".data_.cache_.devices".
         */
        private static final String CACHE_DIR = ".data" + "/" + ".cache" + "/" + ".devices";
        private static boolean initialized;

        @Override
        public String getDeviceId(Context context) {
            // Precondition: a null context is rejected here, before any store is touched.
            PermissionUtils.checkNotNull(context, "Context");


            // A stored id is already an MD5 hex string and is returned unchanged, without hashing
            // again.
            String deviceId = loadStoredDeviceId(context);

            // The sources are tried in turn, each one only while no valid id has been found.
            // Settings and property ids also require isPolicyGranted.
            if (!Logger.isValid(deviceId)) {
                deviceId = getSystemDeviceId(context);
                if (!Logger.isValid(deviceId) && isPolicyGranted()) {
                    deviceId = getSettingsDeviceId(context);
                }
                if (!Logger.isValid(deviceId) && isPolicyGranted()) {
                    deviceId = getPropertyDeviceId(context);
                    if (Logger.isValid(deviceId)) {
                        // Colons are removed from property ids, so for example "AA:BB:CC" becomes
                        // "AABBCC".
                        deviceId = deviceId.replace(":", "");
                    }
                }
                // When the OAID is enabled it replaces the id found above, even a valid one. If
                // the OAID itself is not valid, the UUID step below still supplies a value.
                if (isOaidEnabled()) {
                    deviceId = getOaid();
                    Log.i(TAG, "get deviceId by OAID : " + deviceId);
                }
                if (!Logger.isValid(deviceId)) {
                    deviceId = generateDeviceId(context);
                }
                if (Logger.isValid(deviceId)) {
                    // Every source is reduced to 32 lowercase hex characters before it is saved.
                    // The DeviceInfo anonymous id is not set here; the next loadStoredDeviceId
                    // call fills it from preferences.
                    deviceId = md5(deviceId);
                    saveDeviceIdToPrefs(context, deviceId);
                    writeDeviceIdFile(context, deviceId);
                }
            }
            return deviceId;
        }

        @Override
        public String getSettingsDeviceId(Context context) {
            return Logger.getSettingsDeviceId(context);
        }

        @Override
        public String getPropertyDeviceId(Context context) {
            return Logger.getPropertyDeviceId(context);
        }

        @Override
        public String getSystemDeviceId(Context context) {
            return Logger.getSystemDeviceId(context);
        }

        @Override
        public String generateDeviceId(Context context) {
            // A random UUID with its four hyphens removed, leaving 32 hex characters.
            return UUID.randomUUID().toString().replace("-", "");
        }

        @Override
        public void clearDeviceId(Context context) {
            DeviceInfo.setAnonymousId("");
            clearDeviceIdFromPrefs(context);
            clearDeviceIdFile(context);
        }


        /**
         * Looks in memory, then preferences, then the file. A preferences hit is copied into
         * DeviceInfo, while a file hit is copied only into preferences. The method returns null if
         * reading the file failed and an empty string if the file was empty.
         */
        String loadStoredDeviceId(Context context) {
            String deviceId = DeviceInfo.getAnonymousId();
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            String fromPrefs = loadDeviceIdFromPrefs(context);
            if (!TextUtils.isEmpty(fromPrefs)) {
                deviceId = fromPrefs;
                DeviceInfo.setAnonymousId(deviceId);
                return deviceId;
            }

            String fromFile = readDeviceIdFile(context);
            if (!TextUtils.isEmpty(fromFile)) {
                deviceId = fromFile;
                saveDeviceIdToPrefs(context, deviceId);
            }
            return fromFile;
        }

        private static File getDeviceIdFile(Context context) {
            File ret;
            // Environment.getExternalStorageState returns "mounted" when external storage can be
            // read and written.
            String storageState = Environment.getExternalStorageState();

            // 外部存储可用时存放在外部存储，否则存放在应用内部目录
            if (storageState.equals("mounted")) {
                File downloadCacheDirectory = new File(Environment.getExternalStorageDirectory(), CACHE_DIR);

                if (!downloadCacheDirectory.exists()) {
                    // If the directories cannot be created, opening the file in the read or write
                    // helpers throws an IOException, which those helpers catch.
                    downloadCacheDirectory.mkdirs();
                }
                ret = new File(downloadCacheDirectory, FILE_NAME);
            } else {
                // The fallback is the same relative path under the app's private files directory.
                File downloadCacheDirectory = new File(context.getFilesDir(), CACHE_DIR);
                if (!downloadCacheDirectory.exists()) {
                    downloadCacheDirectory.mkdirs();
                }

                ret = new File(downloadCacheDirectory, FILE_NAME);
            }
            return ret;
        }

        /**
         * Reads the whole file as UTF-8, one char at a time. Any IOException, including a missing
         * file, gives null; a file emptied by clearDeviceIdFile gives "".
         */
        static String readDeviceIdFile(Context context) {
            File cacheFile = getDeviceIdFile(context);
            StringBuilder buffer = new StringBuilder();
            FileInputStream fileInputStream = null;
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            try {
                fileInputStream = new FileInputStream(cacheFile);
                inputStreamReader = new InputStreamReader(fileInputStream, "UTF-8");
                bufferedReader = new BufferedReader(inputStreamReader);
                int c;
                while ((c = bufferedReader.read()) > -1) {
                    buffer.append((char) c);
                }

                return buffer.toString();
            } catch (IOException exception) {
                exception.printStackTrace();
                return null;
            } finally {
                // The streams are closed from the outermost wrapper inward. Once the reader is
                // closed, closing the inner streams again has no further effect.
                try {
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                    if (inputStreamReader != null) {
                        inputStreamReader.close();
                    }
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        /**
         * Opening the file for writing truncates it to zero length, or creates it if it is absent.
         * Writing "" leaves it empty.
         */
        static void clearDeviceIdFile(Context context) {
            File cacheFile = getDeviceIdFile(context);
            FileOutputStream fileOutputStream = null;
            OutputStreamWriter outputStreamWriter = null;

            try {
                fileOutputStream = new FileOutputStream(cacheFile);
                outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                outputStreamWriter.write("");
            } catch (IOException exception) {
                exception.printStackTrace();
            } finally {
                try {
                    if (outputStreamWriter != null) {
                        outputStreamWriter.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        /**
         * Replaces the whole file content with deviceId. Failures are only printed, so the
         * preferences copy may then be the only one saved.
         */
        static void writeDeviceIdFile(Context context, String deviceId) {
            File cacheFile = getDeviceIdFile(context);

            FileOutputStream fileOutputStream = null;
            OutputStreamWriter outputStreamWriter = null;
            try {
                fileOutputStream = new FileOutputStream(cacheFile);
                outputStreamWriter = new OutputStreamWriter(fileOutputStream, "UTF-8");
                outputStreamWriter.write(deviceId);
            } catch (IOException exception) {
                exception.printStackTrace();
            } finally {
                try {
                    if (outputStreamWriter != null) {
                        outputStreamWriter.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        void saveDeviceIdToPrefs(Context context, String deviceId) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(CACHE_DIR.replace("/", "_"), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(FILE_NAME, deviceId);
            // commit writes synchronously on the calling thread. Its boolean result is not
            // checked.
            editor.commit();
        }

        void clearDeviceIdFromPrefs(Context context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(CACHE_DIR.replace("/", "_"), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // An empty string is stored rather than removing the key. loadStoredDeviceId treats an
            // empty value as absent, so both behave the same there.
            editor.putString(FILE_NAME, "");
            editor.commit();
        }

        String loadDeviceIdFromPrefs(Context context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(CACHE_DIR.replace("/", "_"), Context.MODE_PRIVATE);
            // Gives null when no id has ever been saved.
            return sharedPreferences.getString(FILE_NAME, null);
        }

        /**
         * Returns the MD5 digest as 32 lowercase hex characters, two per byte.
         */
        public static String md5(String string) {
            MessageDigest algorithm;
            try {
                algorithm = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so the hash depends on that encoding
                // for non-ASCII input.
                algorithm.update(string.getBytes());
                StringBuffer buffer = new StringBuffer();

                byte[] aByte = algorithm.digest();

                for (int i = 0; i < aByte.length; i++) {
                    // Java bytes are signed, so adding 256 maps them to 0 to 255: -1 becomes 255,
                    // which gives "ff". Values below 16 get a leading zero, so 10 gives "0a".
                    int x = aByte[i];
                    if (x < 0) {
                        x += 256;
                    }
                    if (x < 16) {
                        buffer.append("0");
                    }
                    buffer.append(Integer.toHexString(x));
                }
                return buffer.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                // If MD5 is not available, the input is returned unhashed.
                return string;
            }
        }

    }

}
