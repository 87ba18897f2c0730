// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that needs the Weibo
// app and its server: not served by any registry. A post as the open API's JSON gives it.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Status {

    public String created_at;
    public String idstr;
    public String text;

    public static Status parse(String json) {
        try {
            return parse(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    static Status parse(JSONObject object) {
        Status status = new Status();
        status.created_at = object.optString("created_at");
        status.idstr = object.optString("idstr");
        status.text = object.optString("text");
        return status;
    }
}
