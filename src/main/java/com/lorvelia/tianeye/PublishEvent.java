/*
 * Combines a HeaderEvent with an AppEventWrap into the JSON of one report, with the header under
 * "header" and the wrapped event array under "group". The header is built anew on each
 * getJSONObject call, so it reflects device state at serialisation time, not at construction. A
 * null wrap or a null array leaves "group" out, and a JSONException yields an empty object.
 */
package com.lorvelia.tianeye;

import com.lorvelia.tianeye.event.AppEventWrap;
import com.lorvelia.tianeye.event.Event;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishEvent implements Event {

    private AppEventWrap appEventWrap;

    private HeaderEvent headerEvent;


    public PublishEvent(AppEventWrap appEventWrap) {
        headerEvent = new HeaderEvent();
        this.appEventWrap = appEventWrap;
    }

    public JSONObject getJSONObject() {

        JSONObject result = new JSONObject();


        try {
            result.put("header", headerEvent.getJSONObject());
            if (appEventWrap != null && appEventWrap.getJSONArray() != null) {
                result.put("group", appEventWrap.getJSONArray());
            }
        } catch (JSONException e) {
            // Partial content is dropped, so callers receive either a complete object or an empty
            // one.
            result = new JSONObject();

        }


        return result;
    }


}
