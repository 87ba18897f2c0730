/*
 * Carries collected data as a public JSONObject; neither constructor sets it, so content stays
 * null until assigned.
 */
package com.lorvelia.radar.module;

import android.content.Context;

import org.json.JSONObject;

public class CollectedData {

    public JSONObject content;

    public CollectedData() {

    }

    public CollectedData(Context context) {

    }

    public JSONObject getJSONObject() {
        return content;
    }
}
