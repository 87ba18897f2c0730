/*
 * Describes one HTTP call to the business gateway and turns its JSON replies into values the base
 * request class reads. A caller fills a Builder and calls build(). The request then reads every
 * setting from that same builder on demand, so later edits to the builder still take effect.
 * Outgoing data passes through wrapParams and getHeaders, which can add the uid and ticket from
 * the "loginInfo" preferences. Replies are split by the parse methods, and each of them tries
 * several field names in a fixed order.
 */
package com.lorvelia.tubusiness;

import android.content.Context;
import android.content.SharedPreferences;

import com.sd.lib.context.FContext;
import com.lorvelia.supreme.sdk.net.BaseRequest;
import com.lorvelia.supreme.sdk.net.MediaType2;
import com.lorvelia.supreme.sdk.net.ReqType;
import com.lorvelia.supreme.sdk.net.annotation.FieldTag;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends BaseRequest {

    @FieldTag
    private Builder builder;

    private ApiRequest(Builder builder) {
        this.builder = builder;
    }

    /**
     * Returns an empty string when nothing has been stored, so a request that needs login still
     * sends a uid header, just with no value.
     */
    public static String getUid() {
        SharedPreferences sharedPreferences= FContext.get().getSharedPreferences("loginInfo",Context.MODE_PRIVATE);
        return sharedPreferences.getString("uid","");
    }


    public static String getTicket() {
        SharedPreferences sharedPreferences = FContext.get().getSharedPreferences("loginInfo",Context.MODE_PRIVATE);
        return  sharedPreferences.getString("ticket","");
    }

    @Override
    public String getBaseUrl() {
        // Falls back to the fixed gateway address when the builder has no base URL.
        return StringUtils.valueOrDefault(builder.baseUrl, "https://apigw.app.example/cgi/");
    }


    @Override
    public Map<String, String> getQueryParams() {
        return new HashMap<>();
    }

    /**
     * Form and JSON bodies are nested under a single "args" key, e.g. {page=1} becomes
     * {args={page=1}}. Only PNG uploads pass the map through unchanged.
     */
    @Override
    public Map<String, Object> wrapParams(Map<String, Object> map) {
        if (builder.dataType == MediaType2.PNG) {
            return map;
        } else {
            Map<String, Object> params = new HashMap<>(2);
            params.put("args", map);
            return params;
        }
    }

    /**
     * A non-null "result" object is returned as its JSON text, and any other non-null value as its
     * string form, e.g. "result":5 gives "5". When "result" is missing or null, the whole reply is
     * returned.
     */
    @Override
    public String parseResult(String responseResult) throws JSONException {
        JSONObject jsonObject = new JSONObject(responseResult);
        if (!jsonObject.isNull("result")) {
            JSONObject resultJsonObject = jsonObject.optJSONObject("result");
            if (resultJsonObject == null) {
                return jsonObject.optString("result");
            } else {
                return resultJsonObject.toString();
            }
        } else {
            return responseResult;
        }
    }

    /**
     * A "result" object with non-null "rows" yields the rows text, and a "result" object without
     * rows yields the object text. A "result" array yields the array text, and anything else
     * yields the whole reply.
     */
    @Override
    public String parseListResult(String responseResult) throws JSONException {
        JSONObject jsonObject = new JSONObject(responseResult);
        JSONObject resultObject = jsonObject.optJSONObject("result");
        if (!jsonObject.isNull("result") && resultObject != null) {
            if (!resultObject.isNull("rows")) {
                return resultObject.getString("rows");
            } else {
                return resultObject.toString();
            }
        } else {
            JSONArray jsonArray = jsonObject.optJSONArray("result");
            return jsonArray != null ? jsonArray.toString() : responseResult;
        }
    }

    /**
     * Uses the first non-null key among errorCode, success, status and code. If none is present,
     * or the chosen value can't be read as an int, getInt throws JSONException.
     */
    @Override
    public Integer parseCode(String responseResult) throws JSONException {
        Integer errorCode;
        JSONObject jsonObject = new JSONObject(responseResult);
        if (!jsonObject.isNull("errorCode")) {
            errorCode = jsonObject.getInt("errorCode");
        } else if (!jsonObject.isNull("success")) {
            errorCode = jsonObject.getInt("success");
        } else if (!jsonObject.isNull("status")) {
            errorCode = jsonObject.getInt("status");
        } else {
            errorCode = jsonObject.getInt("code");
        }
        return errorCode;
    }

    /**
     * A non-null "data" field decides first: errorMsg is then read with optString, which gives ""
     * when absent, so message and error are never consulted. Without data, the first non-null of
     * errorMsg, message and error is used, else "".
     */
    @Override
    public String parseMessage(String responseResult) throws JSONException {
        String msg;
        JSONObject jsonObject = new JSONObject(responseResult);
        if (!jsonObject.isNull("data")) {
            msg = jsonObject.optString("errorMsg");
        } else if (!jsonObject.isNull("errorMsg")) {
            msg = jsonObject.getString("errorMsg");
        } else if (!jsonObject.isNull("message")) {
            msg = jsonObject.getString("message");
        } else if (!jsonObject.isNull("error")) {
            msg = jsonObject.getString("error");
        } else {
            msg = "";
        }
        return msg;
    }


    /**
     * Looks for "total" inside a "result" object, or at the top level when "result" is missing,
     * null or not an object. A missing total, or one optInt can't read as a number, gives 0.
     */
    @Override
    public int parseTotal(String responseResult) throws JSONException {
        JSONObject jsonObject = new JSONObject(responseResult);
        JSONObject resultObject = jsonObject.optJSONObject("result");
        if (jsonObject.isNull("result") || resultObject == null) {
            resultObject = jsonObject;
        }
        if (!resultObject.isNull("total")) {
            return resultObject.optInt("total");
        } else {
            return 0;
        }
    }

    /**
     * GET requests go out with no headers at all, not even the login ones. For other types the
     * fixed headers go in first, then the builder's headers, which can replace them, then uid and
     * ticket, which replace any same-named builder headers.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (getReqType() == ReqType.GET) {
            return headers;
        }
        headers.put("version", "2.5");
        headers.put("appostype", "1");
        headers.put("appName", "supplier-app");
        if (builder.headers != null) {
            headers.putAll(builder.headers);
        }
        if (builder.needLogin) {
            headers.put("uid", getUid());
            headers.put("ticket", getTicket());
        }
        return headers;
    }

    @Override
    public MediaType2 getMediaType() {
        return builder.dataType == null ? MediaType2.FORM_URLENCODED : builder.dataType;
    }

    /**
     * Defaults to POST. setReqType ignores null, so once a type is set it stays set.
     */
    @Override
    public ReqType getReqType() {
        return builder.reqType == null ? ReqType.POST : builder.reqType;
    }

    @Override
    public Map<String, Object> getParams() {
        return builder.params;
    }

    @Override
    public Map<String, File> getFiles() {
        return builder.files;
    }

    @Override
    public String getPath() {
        return builder.path;
    }

    @Override
    public Type getResultType() {
        return builder.resultType;
    }

    /**
     * build() hands this same instance to the request rather than a copy.
     */
    public static class Builder {
        private String baseUrl;
        private String path;
        private ReqType reqType;
        private MediaType2 dataType;
        private Type resultType;
        private Map<String, Object> params;
        private Map<String, String> headers;
        private Map<String, File> files;
        /**
         * Login headers are sent unless setNeedLogin(false) is called.
         */
        private boolean needLogin = true;

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setResultType(Type resultType) {
            this.resultType = resultType;
            return this;
        }

        /**
         * Replaces any params added earlier through addParam and keeps the caller's map itself.
         */
        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        /**
         * Creates the map on first use, and a repeated key replaces the earlier value; addHeader
         * and addFile work the same way.
         */
        public Builder addParam(String key, Object value) {
            if (this.params == null) {
                this.params = new HashMap<>();
            }
            this.params.put(key, value);
            return this;
        }

        public Builder addHeader(String key, String value) {
            if (this.headers == null) {
                this.headers = new HashMap<>();
            }
            this.headers.put(key, value);
            return this;
        }

        public Builder addFile(String key, File file) {
            if (this.files == null) {
                this.files = new HashMap<>();
            }
            this.files.put(key, file);
            return this;
        }

        public Builder setReqType(ReqType reqType) {
            if (reqType != null)
                this.reqType = reqType;
            return this;
        }

        public Builder setDataType(MediaType2 dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setNeedLogin(boolean need) {
            this.needLogin = need;
            return this;
        }

        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }

}
