/*
 * Builds the common query parameters and headers attached to HTTP requests. httpGetCommonParam
 * gathers screen size, package version, the stored login uid and ticket, app identity, the current
 * map position and a cached shopping session id into one new map per call. Location and session id
 * are added only when they hold usable values. Headers are not built here but taken from
 * ILiveRoomStream.DEFAULT.
 */
package com.raltedex.stream_impl.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.raltedex.live.module.common.map.MapManager;
import com.raltedex.live.module.http.stream.HttpStreamCommonParamGetter;
import com.raltedex.module_common.app.App;
import com.raltedex.to8to.stream.ILiveRoomStream;
import com.sd.lib.cache.FCache;
import com.sd.lib.context.FContext;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.context.FPackageUtil;
import com.sd.lib.utils.context.FResUtil;

import java.util.HashMap;
import java.util.Map;

/***
 * Http参数流
 */
public class HttpStreamCommonParamGetterImpl implements HttpStreamCommonParamGetter {
    @Override
    public Object getTagForStream(Class<? extends FStream> aClass) {
        return null;
    }

    @Override
    public Map<String, Object> httpGetCommonParam() {
        Map<String, Object> params = new HashMap<>();
        params.put("screen_width", FResUtil.getScreenWidth());
        params.put("screen_height", FResUtil.getScreenHeight());

        PackageInfo pi = FPackageUtil.getPackageInfo();
        // The uid and ticket come from the private "loginInfo" preferences and default to "", so
        // the accountId and to8to_token keys are always present, even before login.
        SharedPreferences sharedPreferences = FContext.get().getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        String uid = sharedPreferences.getString("uid", "");
        String token = sharedPreferences.getString("ticket", "");

        params.put("sdk_type", "android");
        params.put("sdk_version_name", pi.versionName);
        params.put("sdk_version", pi.versionCode);
        params.put("version", "2.5");
        params.put("accountId", uid);
        params.put("to8to_token", token);

        params.put("appid", App.getRaltedexApp().getAppid());
        params.put("app_name", App.getRaltedexApp().getAppName());

        // Longitude is sent as xpoint and latitude as ypoint.
        double xPoint = MapManager.getInstance().getLongitude();
        double yPoint = MapManager.getInstance().getLatitude();
        // Both keys are added only if both values are positive; longitude 121.4 with latitude 0
        // adds neither, and so does any negative coordinate.
        if (xPoint > 0 && yPoint > 0) {
            params.put("xpoint", xPoint);
            params.put("ypoint", yPoint);
        }

        // An empty or absent cached session id leaves the session_id key out rather than sending
        // it blank.
        String session_id = (String) FCache.disk().cacheString().get("shopping_session_id", null);
        if (!TextUtils.isEmpty(session_id)) {
            params.put("session_id", session_id);
        }

        return params;
    }

    @Override
    public Map<String, String> httpGetCommonHeader() {
        // The returned map is whatever the live-room stream supplies.
        Map<String, String> headerParams = ILiveRoomStream.DEFAULT.getHeaderParams();
        return headerParams;
    }
}
