/*
 * Keeps one process-wide flag for rewriting URLs to their uat- variants, stored in default shared
 * preferences so that init restores it at startup and switchUATProxy both changes and saves it.
 * getUATUrl reads the flag and, for matching http or https URLs, inserts uat- right after the
 * scheme. The interceptor in this package calls it for each request.
 */
package com.lorvelia.radar.module.okhttp.env;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lorvelia.radar.Radar;

public class Environment {

    private static boolean isOpenUATProxy;

    private static String HTTPS = "https://";
    private static String HTTP = "http://";
    private static String RADAR_UAT_PROXY = "is_radar_uat_proxy";

    /**
     * Must run before isOpenUATProxy or getUATUrl is relied on; until then the flag keeps its
     * default of false.
     */
    public static void init(Context context) {

        isOpenUATProxy = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(RADAR_UAT_PROXY, false);
    }

    public static boolean isOpenUATProxy() {
        return isOpenUATProxy;
    }

    public static void switchUATProxy(boolean switchNum) {
        isOpenUATProxy = switchNum;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(Radar.getInstance().getContext());
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(RADAR_UAT_PROXY, isOpenUATProxy);
        // commit writes synchronously, so the saved value is on disk by the time this returns.
        edit.commit();
    }

    /**
     * 根据规则, 处理url的代理地址
     * 进行uat代理地址处理
     */
    public static String getUATUrl(String url) {
        if (isOpenUATProxy()) {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            // An already rewritten URL comes back unchanged, so calling this twice never adds a
            // second prefix.
            if (url.contains("https://uat-") || url.contains("http://uat-")) {
                return url;
            }

            if (validTo8toRules(url)) {
                if (url.startsWith(HTTPS)) {
                    url = "https://uat-" + url.substring(HTTPS.length());
                } else if (url.startsWith(HTTP)) {
                    url = "http://uat-" + url.substring(HTTP.length());
                }
            }
            return url;
        }
        return url;
    }


    private static boolean validTo8toRules(String url) {
        return (url.startsWith(HTTPS) || url.startsWith(HTTP))
                && (url.contains("app-host.example") || url.contains("cdn-host.example"));
    }
}
