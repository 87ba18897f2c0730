/*
 * Holds a JSON payload in a public content field; both constructors leave content null until a
 * caller assigns it.
 */
package com.lorvelia.radar.module;

import android.content.Context;

import org.json.JSONObject;

public class RadarData {

    public RadarData() {

    }

    public RadarData(Context mContext) {
    }
    public JSONObject content;

    public JSONObject getJSONObject() {
        return content;
    }
}
