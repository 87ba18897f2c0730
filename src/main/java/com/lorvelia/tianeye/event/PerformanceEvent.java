/*
 * Abstract event that builds its JSON in the performance layout; its constructor skips AppEvent's
 * eager bundle creation, so the bundle is created on the first put.
 */
package com.lorvelia.tianeye.event;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PerformanceEvent extends AppEvent {

    public PerformanceEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public JSONObject getJSONObjectForAppEvent(String eventName, Bundle bundle)
            throws JSONException {
        return EventJsonBuilder.buildPerformanceJson(eventName, bundle);
    }
}
