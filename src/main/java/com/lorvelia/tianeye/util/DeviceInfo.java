/*
 * Keeps device, app and user properties for the tracking SDK in static fields, so all callers
 * share one copy. initialize must run first: it stores the application context, takes the
 * anonymous id from DeviceIdHelper and reads OS, brand, model and screen size once. Several
 * getters fill lazily: when PermissionUtils allows, they query Logger or the package manager,
 * cache a non-empty answer and often store "unknown" when nothing comes back. checkFirstInstall
 * marks the first run in shared preferences.
 */
package com.lorvelia.tianeye.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lorvelia.tianeye.TianeyeSdk;

public class DeviceInfo {
    private static String osType;
    private static String osVersion;
    private static String deviceBrand;
    private static String deviceModel;
    private static String screenHeight;
    private static String screenWidth;
    private static String uniqueDeviceId;
    private static String imei;
    private static String deviceId;
    private static volatile String serialNumber;
    private static String wifiSsid;
    private static volatile String wifiIp;
    private static String appVersionName;
    /**
     * Stays 0 until getAppVersionName has read the package info, so getAppVersionCode depends on
     * that call.
     */
    private static int appVersionCode;
    /**
     * Object, not String, because it holds whatever Bundle.get returns for the meta-data entry, or
     * a value from setChannel.
     */
    private static Object channel;
    private static volatile String networkType;

    private static volatile String userId;
    private static String anonymousId;
    private static String sessionId;

    /**
     * False until one of its setters runs.
     */
    private static boolean trackingEnabled;
    private static String cityName;

    private static boolean firstInstall;
    private static boolean initialized;
    private static Context appContext;

    public static void initialize(Context context) {

        // The lazy getters below pass this context to PermissionUtils and Logger, so they rely on
        // initialize having run.
        appContext = context;
        DeviceIdHelper.initOaid(context);
        anonymousId = DeviceIdHelper.getDeviceId(context);

        //Get static device properties once
        osType = Logger.getOsName();
        // TextUtils.isEmpty covers null as well as empty, giving upper-case "UNKNOWN", unlike the
        // lower-case "unknown" of the lazy getters.
        osVersion = TextUtils.isEmpty(android.os.Build.VERSION.RELEASE) ? "UNKNOWN" : android.os.Build.VERSION.RELEASE.trim();
        deviceBrand = TextUtils.isEmpty(android.os.Build.BRAND) ? "UNKNOWN" : android.os.Build.BRAND.trim();
        deviceModel = TextUtils.isEmpty(android.os.Build.MODEL) ? "UNKNOWN" : android.os.Build.MODEL.trim();

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Width keeps the metrics value; only height may be replaced below.
        screenHeight = "" + metrics.heightPixels;
        screenWidth = "" + metrics.widthPixels;

        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                if (windowManager != null) {
                    // getRealSize includes areas that the metrics can leave out, so, for example,
                    // a metrics height of 2160 may become 2340 while width stays 1080.
                    windowManager.getDefaultDisplay().getRealSize(size);
                    screenHeight = String.valueOf(size.y);
                }
            }
        } catch (Exception e) {
            screenHeight = "" + metrics.heightPixels;
        }
    }

    public static void refreshAnonymousId(Context context) {
        // The helper's stored id is reset before it is read again, and the result replaces any
        // value set by setAnonymousId.
        DeviceIdHelper.resetDeviceId(context);
        DeviceInfo.anonymousId = DeviceIdHelper.getDeviceId(context);
    }

    public static String getDeviceModel() {
        return deviceModel;
    }

    public static String getDeviceBrand() {
        return deviceBrand;
    }

    public static String getNetworkType() {

        // Once any value is cached, even the "unknown" fallback, later calls never query again, so
        // a changed network is not picked up.
        if (TextUtils.isEmpty(networkType)) {
            networkType = Logger.getNetworkType(appContext);
            if (TextUtils.isEmpty(networkType)) {
                networkType = "unknown";
            }
        }
        return networkType;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static String getDeviceId() {

        // Without permission the field stays null and null is returned. Once a value or "unknown"
        // is cached, the short-circuit skips the permission check.
        if (TextUtils.isEmpty(deviceId) && PermissionUtils.hasPermission(appContext)) {
            deviceId = Logger.getDeviceId(appContext);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "unknown";
            }
        }
        return deviceId;
    }

    public static String getImei() {

        // Cached the same way as getDeviceId: null without permission, and a cached "unknown" is
        // kept for the life of the process.
        if (TextUtils.isEmpty(imei) && PermissionUtils.hasPermission(appContext)) {
            imei = Logger.getImei(appContext);
            if (TextUtils.isEmpty(imei)) {
                imei = "unknown";
            }
        }
        return imei;
    }

    public static String getOsType() {
        return osType;
    }

    public static String getWifiSsid() {

        if (TextUtils.isEmpty(wifiSsid) && PermissionUtils.hasPermission(appContext)) {
            wifiSsid = Logger.getWifiSsid(appContext);
            if (TextUtils.isEmpty(wifiSsid)) {
                wifiSsid = "unknown";
            }
        }

        return wifiSsid;
    }

    public static String getMacAddress() {

        // Nothing is cached here: each call queries again, and a missing permission or any
        // exception yields an empty string.
        try {

            if (PermissionUtils.hasPermission(appContext)) {
                return Logger.getMacAddress(appContext);
            }
        } catch (Exception e) {
            // Nothing to do
        }

        return "";
    }

    public static String getWifiIp() {

        // There is no "unknown" fallback, so an empty or null result is retried on the next call.
        // Without permission, whatever is cached, even null, is returned.
        if (PermissionUtils.hasPermission(appContext)) {
            if (TextUtils.isEmpty(wifiIp)) {
                wifiIp = Logger.getWifiIp(appContext);
            }
        }

        return wifiIp;
    }

    public static String getSerialNumber() {

        // Permission is checked before the cache, but the field is returned either way: a cached
        // serial without permission, or null before the first lookup.
        if (PermissionUtils.hasPermission(appContext)) {
            if (TextUtils.isEmpty(serialNumber)) {
                serialNumber = Logger.getSerialNumber(true);
                if (TextUtils.isEmpty(serialNumber)) {
                    serialNumber = "unknown";
                }
            }
        }

        return serialNumber;
    }

    public static String getAppVersionName() {

        // One successful lookup fills name, code and channel together. A null versionName leaves
        // the field empty, so the next call looks it up again.
        if (TextUtils.isEmpty(appVersionName)) {

            if (PermissionUtils.hasPermission(appContext)) {
                try {
                    PackageManager pm = appContext.getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(appContext.getPackageName(), 0);
                    appVersionName = pi.versionName;
                    appVersionCode = pi.versionCode;
                    ApplicationInfo ai = pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                    // A channel already set through setChannel is kept. If meta-data exists but
                    // lacks the entry, Bundle.get returns null and channel stays null.
                    if (null == channel) {
                        if (null != ai && ai.metaData != null) {
                            channel = ai.metaData.get("UMENG_CHANNEL");
                        } else {
                            channel = "unknown";
                        }
                    }
                } catch (Exception e) {
                    if (TianeyeSdk.isEnabled()) {
                        Logger.logError("TianeyeSDK.", "Exception getting app version name", e);
                    }
                    // On failure the channel becomes "unknown" even if setChannel had set it. The
                    // version name also becomes "unknown", so later calls don't retry.
                    channel = "unknown";
                    appVersionName = "unknown";
                }
            }
        }

        return appVersionName;
    }

    public static String getSessionId(Context context) {

        // Created once per process, so later calls get the same id whatever context they pass.
        if (TextUtils.isEmpty(sessionId)) {
            String rand = generateRandomString();
            // The hash input is whole seconds, then eight random characters, then the anonymous
            // id, so ids made in the same second still differ.
            sessionId = "s_" + Logger.hash(Long.toString(System.currentTimeMillis() / 1000) + rand +
                    getAnonymousId());
        }
        return sessionId;
    }

    public static String generateRandomString() {
        StringBuilder sb = new StringBuilder();
        String characters = "0123456789abcdefghijklmnopqrstuvwxyz";
        int length = 8;

        char randomChar;
        for (int i = 0; i < length; i++) {
            // Math.random lies in [0, 1), so the index runs from 0 to 35 and stays in range; for
            // example, 0.5 gives index 18, the letter 'i'.
            randomChar = characters.charAt((int) (Math.random() * characters.length()));
            sb.append(randomChar);
        }
        return sb.toString();
    }

    public static Object getChannel() {
        return channel;
    }

    public static void setChannel(Object channel) {
        DeviceInfo.channel = channel;
    }

    public static String getScreenWidth() {
        return screenWidth;
    }

    public static String getScreenHeight() {
        return screenHeight;
    }

    public static String getCarrierName() {

        if (PermissionUtils.hasPermission(appContext)) {
            // String concatenation turns a null result into the text "null" rather than an empty
            // string.
            return "" + Logger.getCarrierName(appContext);
        }

        return "";
    }

    public static String getDeviceName() {

        if (PermissionUtils.hasPermission(appContext)) {
            return "" + Logger.getDeviceName(appContext);
        }

        return "";
    }

    public static String getUniqueDeviceId() {
        // There is no permission check here, and an empty result is not cached, so it is retried
        // on each call.
        if (TextUtils.isEmpty(uniqueDeviceId)) {
            uniqueDeviceId = Logger.getUniqueId();
        }
        return uniqueDeviceId;
    }

    public static String getSdkVersion() {
        return TianeyeSdk.getApplicationId();
    }

    public static int getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * 设备匿名的 id
     */
    public static String getAnonymousId() {
        return anonymousId;
    }

    public static void setAnonymousId(String anonymousId) {
        DeviceInfo.anonymousId = anonymousId;
    }

    /**
     * 用户的 id
     */
    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        DeviceInfo.userId = userId;
    }

    public static void setCityName(String cityName) {
        DeviceInfo.cityName = cityName;
    }

    public static String getCityName() {
        return cityName;
    }

    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    /** Whether the device gives an OAID, which then stands for the device id. */
    public static void setOaidSupport(boolean supported) {
        // Writes the same flag as setTrackingEnabled, so isTrackingEnabled reports whichever of
        // the two ran last.
        trackingEnabled = supported;
    }

    public static void setTrackingEnabled(boolean enabled) {
        trackingEnabled = enabled;
    }

    @Deprecated
    public static boolean isFirstInstall() {
        return firstInstall;
    }

    public static void checkFirstInstall(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The default of true means a missing key counts as a first install.
        firstInstall = sharedPreferences.getBoolean(TrackingKeys.KEY_FIRST_INSTALLATION, true);

        if (firstInstall) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(TrackingKeys.KEY_FIRST_INSTALLATION, false);
            // commit writes synchronously, so the flag is stored before INSTALL is logged, and any
            // later call reads false.
            editor.commit(); // Use commit here to ensure the value is saved
            TianeyeSdk.getInstance().logEvent(TrackingKeys.AppLifecycleEvents.INSTALL);
        }
    }

}
