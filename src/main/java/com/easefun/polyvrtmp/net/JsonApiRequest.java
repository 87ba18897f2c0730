/*
 * Base for requests to the API gateway URL with a trailing slash, whose responses come in several
 * shapes. Parameters are nested under args, and the requests carry empty headers and no query
 * parameters. The parse methods look in turn at the result field as an object, array or string, at
 * several status keys, at several message keys, and for a total either inside result or at the top
 * level.
 */
package com.easefun.polyvrtmp.net;

import android.text.TextUtils;

import com.lorvelia.supreme.sdk.net.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonApiRequest extends BaseRequest {

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, Object> transformParams(Map<String, Object> params) {
        Map<String, Object> args = new HashMap<>();
        args.put(ApiConstants.ResponseKeys.argsKey, params);
        return args;
    }

    /**
     * A result object gives its JSON text, any other non-null result gives its string form, and a
     * missing or null result returns the whole response. For example, {"result":[1]} gives "[1]".
     */
    @Override
    public String parseJson(String text) throws JSONException {
        JSONObject data = new JSONObject(text);
        JSONObject resultObj = data.optJSONObject(ApiConstants.ResponseKeys.resultKey);
        String json = text;
        if (resultObj != null && !data.isNull(ApiConstants.ResponseKeys.resultKey))
            json = resultObj.toString();
        if (resultObj == null && !data.isNull(ApiConstants.ResponseKeys.resultKey)) {
            json = data.optString(ApiConstants.ResponseKeys.resultKey);
        }
        return json;
    }

    /**
     * From a result object, returns its rows field when present and otherwise the whole object. A
     * result array gives its JSON text, and anything else returns the full response. For example,
     * {"result":{"rows":[…],"total":5}} gives the rows text.
     */
    @Override
    public String parseString(String text) throws JSONException {
        JSONObject data = new JSONObject(text);
        JSONObject rows = data.optJSONObject(ApiConstants.ResponseKeys.resultKey);
        String json = text;
        if (!data.isNull(ApiConstants.ResponseKeys.resultKey) && rows != null) {
            if (!rows.isNull(ApiConstants.ResponseKeys.rowsKey)) {
                json = rows.getString(ApiConstants.ResponseKeys.rowsKey);
            } else {
                json = rows.toString();
            }

        } else {
            JSONArray resultObj = data.optJSONArray(ApiConstants.ResponseKeys.resultKey);
            if (resultObj != null) {
                json = resultObj.toString();
            }
        }
        return json;
    }

    /**
     * Checks errorCode, success, status and code in that order and takes the first one that is
     * present. If none holds a value, getInt on code throws JSONException.
     */
    @Override
    public Integer parseInteger(String text) throws JSONException {
        JSONObject data = new JSONObject(text);
        Integer status;
        if (!data.isNull("errorCode")) {
            status = data.getInt("errorCode");
        } else if (!data.isNull("success")) {
            status = data.getInt("success");
        } else if (!data.isNull(ApiConstants.ResponseKeys.statusKey)) {
            status = data.getInt(ApiConstants.ResponseKeys.statusKey);
        } else {
            status = data.getInt("code");
        }
        return status;
    }

    /**
     * Returns the first non-empty value among result, data, errorMsg, message and error, or "" if
     * there is none. For example, {"result":"","errorMsg":"bad"} gives "bad".
     */
    @Override
    public String parseText(String text) throws JSONException {
        JSONObject data = new JSONObject(text);
        String message = "";

        if (TextUtils.isEmpty(message) && !data.isNull(ApiConstants.ResponseKeys.resultKey)) {
            message = data.optString(ApiConstants.ResponseKeys.resultKey);
        }

        if (TextUtils.isEmpty(message) && !data.isNull("data")) {
            message = data.optString("data");
        }

        if (TextUtils.isEmpty(message) && !data.isNull("errorMsg")) {
            message = data.optString("errorMsg");
        }

        if (TextUtils.isEmpty(message) && !data.isNull(ApiConstants.ResponseKeys.messageKey)) {
            message = data.optString(ApiConstants.ResponseKeys.messageKey);
        }

        if (TextUtils.isEmpty(message) && !data.isNull(ApiConstants.ResponseKeys.errorKey)) {
            message = data.optString(ApiConstants.ResponseKeys.errorKey);
        }

        return message;
    }

    /**
     * Reads total from the result object, or from the top level when result is missing or not an
     * object; an absent total gives 0. For example, {"result":{"total":45}} gives 45, and
     * {"total":7,"result":[]} gives 7.
     */
    @Override
    public int parseInt(String text) throws JSONException {
        JSONObject data = new JSONObject(text);
        JSONObject resultObj = data.optJSONObject(ApiConstants.ResponseKeys.resultKey);
        if (data.isNull(ApiConstants.ResponseKeys.resultKey) || resultObj == null) {
            resultObj = data;
        }
        int total = 0;
        if (!resultObj.isNull(ApiConstants.ResponseKeys.totalKey)) {
            total = resultObj.optInt(ApiConstants.ResponseKeys.totalKey);
        }
        return total;
    }

    @Override
    public Map<String, String> getQueryParams() {

        return new HashMap<>();
    }

    @Override
    public String getUrl() {
        return ApiConstants.ResponseKeys.apiUrl+"/";
    }

}
