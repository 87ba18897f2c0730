/*
 * Shared base for this module's requests: each one is a form-encoded POST to one fixed URL, with
 * uid, ticket and appName query params taken from static state, and its body params nested under
 * "args". init stores that static state once for all requests, so it must run before requests are
 * built or sent; several subclass constructors read getUserId or getAppInfo directly. The parse
 * methods pull the "error", "status" or "result" field out of the JSON response envelope.
 */
package com.lorvelia.contact.request;

import androidx.collection.ArrayMap;

import com.lorvelia.contact.common.TConstact.TAppInfo;
import com.lorvelia.supreme.sdk.net.ReqType;
import com.lorvelia.supreme.sdk.net.MediaType2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest extends com.lorvelia.supreme.sdk.net.BaseRequest {

    /**
     * Static, so every request instance shares the identity that init sets.
     */
    private static long userId;
    private static String ticket;
    private static TAppInfo appInfo;

    final private String baseUrl ;

    public BaseRequest() {
        this.baseUrl = "https://apigw.example/cgi";
    }

    @Override
    public ReqType getMethod() {
        return ReqType.POST;
    }

    @Override
    public MediaType2 getContentType() {
        return MediaType2.FORM_URLENCODED;
    }

    @Override
    public Map<String, String> getQueryParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("uid", String.valueOf(getUserId()));
        params.put("ticket", getTicket());
        // Falls back to an empty appName when init has not run.
        params.put("appName", appInfo == null ? "" : appInfo.appName());
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>(2);
        headers.put("accept-language", "utf-8");
        return headers;
    }

    @Override
    public Map<String, Object> transformParams(Map<String, Object> params) {
        // Wraps all params under one key, so {a=1, b=2} becomes {args={a=1, b=2}}.
        Map<String, Object> newParams = new ArrayMap<>(1);
        newParams.put(JsonKeys.ARGS, params);
        return newParams;
    }

    @Override
    public String parseText(String result) throws JSONException {
        final JSONObject jsonObject = new JSONObject(result);
        // Returns the "error" field, or null when it is absent or JSON null.
        if (!jsonObject.isNull(JsonKeys.ERROR)) {
            return jsonObject.optString(JsonKeys.ERROR);
        } else {
            return null;
        }
    }

    @Override
    public Integer parseInteger(String result) throws JSONException {
        final JSONObject jsonObject = new JSONObject(result);
        // Returns the "status" field as an int, or null when it is absent or JSON null.
        if (!jsonObject.isNull(JsonKeys.STATUS)) {
            return jsonObject.optInt(JsonKeys.STATUS);
        } else {
            return null;
        }
    }

    @Override
    public String parseJson(String result) throws JSONException {
        JSONObject jsonObject = new JSONObject(result);
        // For {"result":{"x":1}} this returns the text {"x":1}; a missing or null result gives an
        // empty string rather than null.
        if (!jsonObject.isNull(JsonKeys.RESULT)) {
            return jsonObject.optString(JsonKeys.RESULT);
        } else {
            return "";
        }
    }

    @Override
    public int parseInt(String result) throws JSONException {
        // Always 0 here; PagedRequest overrides this to read the total count.
        return 0;
    }

    @Override
    public String parseString(String result) throws JSONException {
        final JSONObject jsonObject = new JSONObject(result);
        if (!jsonObject.isNull(JsonKeys.RESULT)) {
            return jsonObject.optString(JsonKeys.RESULT);
        } else {
            return "";
        }
    }

    interface JsonKeys {
        String ARGS = "args";
        String RESULT = "result";
        String STATUS = "status";
        String ERROR = "error";
        String ROWS = "rows";
        String TOTAL = "total";
    }

    @Override
    public String getUrl() {
        return baseUrl;
    }

    public static void init(String userId, String ticket, String appName) {
        long id;
        try {
            id = Long.parseLong(userId);
        } catch (Exception e) {
            id = -1;
        }
        init(id, ticket, appName);
    }

    public static void init(long userId, String ticket, String appName) {
        // A null ticket keeps the one stored before, while userId and appInfo are always
        // overwritten.
        if (ticket != null) {
            BaseRequest.ticket = ticket;
        }
        BaseRequest.userId = userId;
        appInfo = TAppInfo.getAppName(appName);
    }

    public static long getUserId() {
        return userId;
    }

    public static String getTicket() {
        return ticket;
    }

    public static TAppInfo getAppInfo() {
        return appInfo;
    }

    public static String getSearchHint() {
        // Needs appInfo to be set, because switching on a null enum throws NullPointerException.
        // Only OA gets the longer hint, and every other case returns the same short text.
        switch (BaseRequest.getAppInfo()) {
            case TO8TO:
                return "搜索";
            case OA:
                return "搜索名字/公司名/公司ID";
            case BUSINESS:
                return "搜索";
            default:
                return "搜索";
        }
    }

}
