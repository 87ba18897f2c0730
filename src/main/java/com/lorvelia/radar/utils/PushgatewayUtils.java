/*
 * Sends a JSON payload, enriched with app and device details, as an asynchronous POST to reportUrl
 * using the shared OkHttpClient. buildHeader gathers the details from AppInfo, DeviceInfo and
 * android.os.Build, and report attaches them under a "header" key. The request is queued, so the
 * caller's thread does not wait for the network. Failures on the caller's side are swallowed, and
 * the result is delivered only through the optional Callback.
 */
package com.lorvelia.radar.utils;

import android.app.Application;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import com.lorvelia.tianeye.util.DeviceInfo;

public class PushgatewayUtils {
    public static String reportUrl = "http://203.0.113.85:80/api/trackData";
    public static String TAG = "PushgatewayUtils";

    public static void report(Application app, JSONObject data) {
        // Fire-and-forget form: with no callback, the response is closed after it is logged.
        report(app, data, null);
    }

    public static void report(Application app, JSONObject data, final Callback callback) {
        try {
            Log.d(TAG, "report " + data.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null data object makes data.put throw in this block, and the outer catch swallows it,
        // so nothing is sent and no callback fires.
        try {
            final JSONObject header = buildHeader(app);
            // This mutates the caller's JSONObject, adding or replacing its "header" entry.
            data.put("header", header);
            OkHttpClient httpClient = HttpClientProvider.getInstance().getHttpClient();
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), data.toString());
            Request request = new Request.Builder()
                    .url(reportUrl)
                    .post(body)
                    .header("cache-control", "no-cache")
                    .build();

            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures reach the caller only when a callback was given.
                    if (callback != null) {
                        callback.onFailure(call, e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        // peekBody() reads a copy here, so the response passed to the caller's
                        // callback can still be read. Exceptions from that callback are
                        // swallowed.
                        Log.i("PushgatewayUtils", "reportData onResponse " + response.peekBody(Long.MAX_VALUE).string());
                        if (callback != null) {
                            callback.onResponse(call, response);
                        } else {
                            // Closing here releases the connection when no caller will consume the
                            // response.
                            response.close();
                        }
                    } catch (Exception ignore) {
                    }
                }
            });
        } catch (Error | Exception ignore) {
        }
    }

    private static JSONObject buildHeader(Application app) {
        JSONObject header = new JSONObject();
        try {
            header.put("firstId", DeviceInfo.getAnonymousId());
            // AppInfo.init must have run beforehand. Otherwise versionName is sent empty and
            // buildType has no value.
            header.put("versionName", AppInfo.getVersionName());
            header.put("buildType", AppInfo.getBuildType());
            header.put("versionCode", DeviceInfo.getAppVersionCode());
            header.put("appVersion", DeviceInfo.getAppVersionName());
            header.put("packageName", app.getApplicationContext().getPackageName());
            header.put("model", android.os.Build.MODEL);
            header.put("manufacturer", android.os.Build.MANUFACTURER);
            header.put("osVersion", android.os.Build.VERSION.RELEASE);
            // The timestamp is taken when the header is built, in milliseconds since the epoch.
            header.put("time", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return header;
    }
}
