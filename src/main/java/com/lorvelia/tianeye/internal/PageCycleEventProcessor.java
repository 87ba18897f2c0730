/*
 * Filters events down to the page-lifecycle event. isAllowed matches the event name, and process
 * checks that the event's JSON carries the same name in its event key before handing it to
 * parsePageCycle. parsePageCycle returns null, so process yields null in every case.
 */
package com.lorvelia.tianeye.internal;

import android.text.TextUtils;

import com.lorvelia.tianeye.EventProcessor;
import com.lorvelia.tianeye.event.Event;
import com.lorvelia.tianeye.util.TrackingKeys;

import java.util.HashMap;

import org.json.JSONObject;

public class PageCycleEventProcessor implements EventProcessor {

    private HashMap<String, String> cache;

    public PageCycleEventProcessor() {
        cache = new HashMap<>();
    }

    @Override
    public boolean isAllowed(String event) {
        if (TextUtils.equals(event, TrackingKeys.AppLifecycleEvents.PAGE_CYCLE)) {
            return true;
        }
        return false;
    }

    @Override
    public Event process(Event event) {
        JSONObject json = event.getJSONObject();
        // A null JSON or a different event value skips parsing.
        if (json != null && TextUtils.equals(json.optString(TrackingKeys.KEY_EVENT), TrackingKeys.AppLifecycleEvents.PAGE_CYCLE)) {
            return parsePageCycle(json);
        }
        return null;
    }


    /**
     * 页面生命周期事件目前不产生新的事件
     */
    public Event parsePageCycle(JSONObject json) {
        return null;
    }
}
