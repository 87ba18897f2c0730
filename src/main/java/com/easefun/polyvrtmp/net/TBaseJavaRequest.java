/*
 * Base request settings for gateway calls whose replies are JSON objects. Parameters are nested
 * under an "args" key, and no extra headers or public parameters are added. Each depack method
 * parses the raw reply text and pulls out one piece: the payload, a list, a code, a message or a
 * total. Unlike TNewGateReqParams, these methods fall back across several key names. depackParams
 * and depackArrayParams return the input text unchanged when no usable "result" is found.
 */
package com.easefun.polyvrtmp.net;

import android.text.TextUtils;

import com.lorvelia.supreme.sdk.net.AbstractReqParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TBaseJavaRequest extends AbstractReqParams {

    @Override
    public String getHost() {
        return "https://apigw.company.example/cgi/";
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getPublicParams() {
        return new HashMap<>();
    }

    @Override
    public Map<String, Object> packParams(Map<String, Object> params) {
        // Wraps the caller's map as the single value of "args", so {id=1} is sent as
        // {args={id=1}}; the map is stored by reference.
        Map<String, Object> mapResult = new HashMap<>();
        mapResult.put("args", params);
        return mapResult;
    }

    @Override
    public String depackParams(String jsonString) throws JSONException {
        // Parses the whole reply, so text that is not a JSON object throws JSONException to the
        // caller.
        JSONObject resultJson = new JSONObject(jsonString);
        JSONObject result = resultJson.optJSONObject("result");
        // An object under "result" is returned as its re-serialized text; isNull treats both a
        // missing key and a JSON null as absent.
        if (result != null && !resultJson.isNull("result")) {
            jsonString = result.toString();
        }
        // A "result" that is not an object, such as a string or number, goes through optString, so
        // {"result":"ok"} yields ok; if neither branch runs, the original reply text is returned.
        if (result == null && !resultJson.isNull("result")) {
            jsonString = resultJson.optString("result");
        }
        return jsonString;
    }

    @Override
    public String depackArrayParams(String jsonString) throws JSONException {
        JSONObject resultJson = new JSONObject(jsonString);
        JSONObject result = resultJson.optJSONObject("result");
        if (!resultJson.isNull("result") && result != null) {
            // A paged object such as {"result":{"rows":[...],"total":3}} yields only the rows
            // text, while an object without rows is returned whole.
            if (!result.isNull("rows")) {
                jsonString = result.getString("rows");
            } else {
                jsonString = result.toString();
            }
        } else {
            // A top-level array under "result" is returned as its text; any other shape leaves the
            // original reply unchanged.
            JSONArray resultArray = resultJson.optJSONArray("result");
            if (resultArray != null) {
                jsonString = resultArray.toString();
            }
        }
        return jsonString;
    }

    @Override
    public Integer depackCode(String jsonString) throws JSONException {
        JSONObject jsonObject = new JSONObject(jsonString);
        // Keys are tried in a fixed order: errorCode, success, status, then code. The first
        // non-null one wins, and if none is present getInt("code") throws JSONException.
        if (!jsonObject.isNull("errorCode")) {
            return jsonObject.getInt("errorCode");
        }
        if (!jsonObject.isNull("success")) {
            return jsonObject.getInt("success");
        }
        if (!jsonObject.isNull("status")) {
            return jsonObject.getInt("status");
        }
        return jsonObject.getInt("code");
    }

    @Override
    public String depackErrorMsg(String errorString) throws JSONException {
        JSONObject errorResult = new JSONObject(errorString);
        String msg = "";
        // Each later key is read only while msg is still empty, so the first non-empty value among
        // result, data, errorMsg, message and error is returned, or an empty string if none has
        // one.
        if (TextUtils.isEmpty(msg) && !errorResult.isNull("result")) {
            msg = errorResult.optString("result");
        }

        if (TextUtils.isEmpty(msg) && !errorResult.isNull("data")) {
            msg = errorResult.optString("data");
        }

        if (TextUtils.isEmpty(msg) && !errorResult.isNull("errorMsg")) {
            msg = errorResult.optString("errorMsg");
        }

        if (TextUtils.isEmpty(msg) && !errorResult.isNull("message")) {
            msg = errorResult.optString("message");
        }
        if (TextUtils.isEmpty(msg) && !errorResult.isNull("error")) {
            msg = errorResult.optString("error");
        }

        return msg;
    }

    @Override
    public int depackArrayTotalParams(String jsonString) throws JSONException {
        JSONObject bodyJson = new JSONObject(jsonString);
        JSONObject resultJson = bodyJson.optJSONObject("result");
        // When "result" is missing, null or not an object, total is read from the top level
        // instead, so {"total":5} gives 5; an absent total yields 0.
        if (bodyJson.isNull("result") || resultJson == null) {
            resultJson = bodyJson;
        }
        int total = 0;
        if (!resultJson.isNull("total")) {
            total = resultJson.optInt("total");
        }
        return total;
    }


}
