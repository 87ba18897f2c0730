/*
 * Builds the common request parameters and headers handed to the HTTP layer through ParamsConfig.
 * getParams assembles a fresh map on each call from screen size, package info, the "loginInfo"
 * preferences, AppInitializer and CityLocator. Location and session id are added only when they
 * pass their checks. getHeaders passes the call straight on to PaymentApi.api.
 */
package com.raltedex.http.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.raltedex.live.module.common.location.CityLocator;
import com.raltedex.live.module.http.config.ParamsConfig;
import com.raltedex.module_common.app.AppInitializer;
import com.raltedex.api.PaymentApi;
import com.sd.lib.utils.context.FResUtil;

import java.util.HashMap;
import java.util.Map;

public class HttpCommonParams implements ParamsConfig
{

    @Override
    public Map<String, Object> getParams()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("screen_width", FResUtil.getScreenWidth());
        map.put("screen_height", FResUtil.getScreenHeight());

        PackageInfo packageInfo = com.sd.lib.utils.context.FPackageUtil.getPackageInfo();
        SharedPreferences sharedPreferences = com.sd.lib.context.FContext.get().getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        // Both values default to "", so "accountId" and "to8to_token" are always sent, and they
        // are empty before any login has stored them.
        String accountId = sharedPreferences.getString("uid", "");
        String to8toToken = sharedPreferences.getString("ticket", "");

        map.put("sdk_type", "android");
        map.put("sdk_version_name", packageInfo.versionName);
        map.put("sdk_version", packageInfo.versionCode);
        map.put("version", "2.5");
        map.put("accountId", accountId);
        map.put("to8to_token", to8toToken);
        map.put("appid", AppInitializer.getInstance().getAppCode());
        map.put("app_name", AppInitializer.getInstance().getAppKey());

        double lon = CityLocator.getInstance().getLongitude();
        double lat = CityLocator.getInstance().getLatitude();
        // Both coordinates must be positive. 121.47 and 31.23 are sent, but a longitude of -74.0
        // or an unset 0 drops both keys.
        if (lon > 0 && lat > 0)
        {
            map.put("xpoint", lon);
            map.put("ypoint", lat);
        }
        String sessionId = com.sd.lib.cache.FCache.disk().cacheString().b("shopping_session_id", null);
        // session_id is left out entirely when the cached value is null or empty.
        if (!TextUtils.isEmpty(sessionId))
        {
            map.put("session_id", sessionId);
        }
        return map;
    }

    @Override
    public Map<String, String> getHeaders()
    {
        return PaymentApi.api.getCommonParams();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
