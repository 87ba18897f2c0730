/*
 * Event holder that carries either one prebuilt event JSON object or a batch of event logs as a
 * JSON array. It can be built from a name and bundle, from an existing object, or from an array.
 */
package com.lorvelia.tianeye.event;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppEventWrap implements Event {

    private static final long serialVersionUID = 1L;

    public String eventName;

    private JSONObject jsonObject;

    private JSONArray jsonArray = null;

    public AppEventWrap(String eventName) {
        this.eventName = eventName;
    }

    public AppEventWrap(String eventName, Bundle bundle) throws JSONException {
        // Builds through the static helper, which needs no instance state.
        jsonObject = getJSONObjectForAppEvent(eventName, bundle);
    }

    public AppEventWrap(JSONArray eventLogs) {
        // Null or empty arrays leave jsonArray null, so getEventSize reports 0 and getJSONArray
        // returns null.
        if (eventLogs == null) return;
        if (eventLogs.length() <= 0) return;
        jsonArray = eventLogs;
    }

    public AppEventWrap(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public int getEventSize() {
        if (jsonArray != null && jsonArray.length() > 0) {
            return jsonArray.length();
        }
        return 0;
    }

    public JSONArray getJSONArray() {
        return jsonArray;
    }

    @Override
    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /**
     * 生成 JSONObject 对象
     *
     * @param eventName 事件名称
     * @param bundle    事件携带的参数
     * @return JSONObject
     * @throws JSONException json 异常
     */
    public static JSONObject getJSONObjectForAppEvent(String eventName, Bundle bundle) throws
            JSONException {
        return EventJsonBuilder.buildEventJson(eventName, bundle);
    }
}
