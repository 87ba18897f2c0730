// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that needs the Weibo
// app and its server: not served by any registry. An error as the open API's JSON gives it.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONObject;

public class ErrorInfo {

    public String error;
    public String error_code;

    public static ErrorInfo parse(String json) {
        ErrorInfo info = new ErrorInfo();
        try {
            JSONObject object = new JSONObject(json);
            info.error = object.optString("error");
            info.error_code = object.optString("error_code");
        } catch (Exception e) {
            info.error = json;
        }
        return info;
    }

    @Override
    public String toString() {
        return "error: " + error + ", error_code: " + error_code;
    }
}
