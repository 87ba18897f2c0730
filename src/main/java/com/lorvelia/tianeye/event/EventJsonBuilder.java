/*
 * Turns an event name and Bundle into the JSON record the tracker sends. buildEventJson writes the
 * name, the current time in milliseconds, the appTrack type, a random tracker id and the session
 * id. It then converts bundle entries into a properties object and merges in tags from the SDK's
 * page listener. buildPerformanceJson writes only the name, the time and the apmTrack type, plus
 * properties through putProperties, which converts entries the same way but does no tag merge.
 */
package com.lorvelia.tianeye.event;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvelia.tianeye.SessionManager;
import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tianeye.util.LogBehavior;
import com.lorvelia.tianeye.util.Logger;
import com.lorvelia.tianeye.util.PermissionUtils;
import com.lorvelia.tianeye.util.TianeyeLog;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构建JSONObject
 */

class EventJsonBuilder {

    public static JSONObject buildEventJson(String eventName, Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event", eventName);
        json.put("time", System.currentTimeMillis());
        json.put("type", "appTrack");
        // A fresh random UUID for each built record, so building the same event again gives a
        // different id.
        String trackId = UUID.randomUUID().toString();
        json.put("tracker_id", trackId);
        String sessionId = SessionManager.getSessionId();
        json.put("session", sessionId);
        JSONObject properties = new JSONObject();
        if (bundle != null) {
            // Empty keys, null values and unsupported types are dropped, the last with a developer
            // log line, so one bad entry never fails the whole event.
            for (String key : bundle.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                Object value = bundle.get(key);
                if (value == null) {
                    continue;
                }
                if (!PermissionUtils.isSupportedType(value)) {
                    TianeyeLog.printLog(LogBehavior.DEVELOPER_ERRORS, 6, "DEVELOPER_ERRORS",
                                        "Parameter value "
                                                + value
                                                + " for key '" + key + "' should be a String or a Number type ");
                    continue;
                }
                // ArrayList values become JSON arrays and everything else is stored as its string
                // text, so numbers arrive as strings; for example, {count: 3, tags: [a, b]} gives
                // {"count":"3","tags":["a","b"]}.
                String s = value.toString();
                JSONArray jsonArray = null;
                if (value instanceof java.util.ArrayList<?>) {
                    jsonArray = new JSONArray((java.util.ArrayList<?>) value);
                }
                if (jsonArray != null) {
                    properties.put(key, jsonArray);
                } else {
                    properties.put(key, s);
                }
            }
            // A null bundle gives an empty properties object and an empty bundle gives no
            // properties key unless tags are merged; a non-empty bundle whose entries were all
            // skipped still gives an empty object.
            if (!bundle.isEmpty()) {
                json.put("properties", properties);
            }
        } else {
            json.put("properties", properties);
        }
        // The listener sees the properties gathered so far; when it returns a non-empty object,
        // the merged properties are put again, so the key appears even for an empty bundle.
        JSONObject allTagJson = TianeyeSdk.getInstance().getPageListener().transformJson(properties);
        if (allTagJson != null && allTagJson.length() > 0) {
            Logger.mergeJson(allTagJson, properties);
            json.put("properties", properties);
        }
        return json;
    }

    public static void putProperties(JSONObject json, Bundle bundle) throws JSONException {
        JSONObject properties = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                Object value = bundle.get(key);
                if (value == null) {
                    continue;
                }
                if (!PermissionUtils.isSupportedType(value)) {
                    TianeyeLog.printLog(LogBehavior.DEVELOPER_ERRORS, 6, "DEVELOPER_ERRORS",
                                        "Parameter value "
                                                + value
                                                + " for key '" + key + "' should be a String or a Number type ");
                    continue;
                }
                String s = value.toString();
                JSONArray jsonArray = null;
                if (value instanceof java.util.ArrayList<?>) {
                    jsonArray = new JSONArray((java.util.ArrayList<?>) value);
                }
                if (jsonArray != null) {
                    properties.put(key, jsonArray);
                } else {
                    properties.put(key, s);
                }
            }

            // An empty bundle leaves the properties key out entirely.
            if (!bundle.isEmpty()) {
                json.put("properties", properties);
            }
        } else {
            // Unlike buildEventJson, a null bundle gets a separate new empty object, and nothing
            // is merged into it afterwards.
            json.put("properties", new JSONObject());
        }
    }

    public static JSONObject buildPerformanceJson(String eventName, Bundle bundle)
            throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event", eventName);
        json.put("time", System.currentTimeMillis());
        // No tracker id or session is added to performance records.
        json.put("type", "apmTrack");
        putProperties(json, bundle);
        return json;
    }
}
