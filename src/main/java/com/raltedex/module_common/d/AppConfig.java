/*
 * Static app settings: a debug switch that other classes check before logging, fixed API
 * endpoints, and a host that can be set at run time.
 */
package com.raltedex.module_common.d;

import android.text.TextUtils;

import com.raltedex.live.R;
import com.sd.lib.utils.context.FResUtil;

/**
 * 应用配置
 */
public final class AppConfig
{
    public static boolean debug;

    /**
     * 是否开发版
     */
    public static final boolean DEV_ENABLED = false;
    private static String host = "";
    public final static String HOST = "http://live.company.example";
    public final static String API_PATH = "/mapi/index.php";

    public final static String API_GATEWAY = "https://apigwc2.company.example/cgi";
    /**
     * Built once from the two constants above, so it always points at HOST plus API_PATH and
     * ignores any host passed to setHost.
     */
    public final static String API_URL = HOST + API_PATH;
    public static final String AES_KEY = FResUtil.getResources().getString(R.string.aes_key);

    public static void setHost(String newHost) {
        host = newHost;
    }

    public static String getHost() {
        return !TextUtils.isEmpty(host) ? host : AES_KEY;
    }

    /**
     * Null and empty strings both count as no host, through TextUtils.isEmpty.
     */
    public static boolean hasHost() {
        return !TextUtils.isEmpty(host);
    }
}
