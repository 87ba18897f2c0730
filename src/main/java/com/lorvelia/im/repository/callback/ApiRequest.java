/*
 * Describes one HTTP call for the shared networking layer: the BaseRequest overrides supply the
 * address, method, content type, query and body parameters and files, and they parse JSON
 * responses. Instances are made only through Builder, which defaults to POST, form-encoded bodies
 * and attaching the cached uid and ticket. Non-GET requests get fixed client query parameters,
 * then any builder headers, then the auth pair unless it is already present. parseInteger checks
 * status values against a static code list shared by all instances, and a match broadcasts a
 * relogin event through ImEvents.
 */
package com.lorvelia.im.repository.callback;

import android.text.TextUtils;

import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.repository.impl.TCacheDataSource;
import com.lorvelia.im.utils.ImEvents;
import com.lorvelia.supreme.sdk.net.BaseRequest;
import com.lorvelia.supreme.sdk.net.MediaType2;
import com.lorvelia.supreme.sdk.net.ReqType;
import com.lorvelia.supreme.sdk.net.annotation.FieldTag;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends BaseRequest {
    /**
     * One list is shared by every request. setErrorCodes replaces it completely, so calling it
     * with no codes turns off the relogin broadcast.
     */
    @FieldTag
    private static final List<Integer> errorCodes = new ArrayList<>();

    public static void setErrorCodes(int... codes) {
        errorCodes.clear();
        for (int i : codes)
            errorCodes.add(i);
    }

    @FieldTag
    private Builder builder;

    private ApiRequest(Builder builder) {
        this.builder = builder;
    }

    @Override
    public String getUrl() {
        // Only whether builder.url is empty matters here. Null or empty selects the first fixed
        // gateway, and any other value selects the second; the url text itself is not used by this
        // method.
        return TextUtils.isEmpty(builder.url) ? "https://apigw.example/cgi/" : "https://scmgw.example";
    }


    @Override
    public Map<String, String> getHeaders() {

        // No headers are set at this level. The builder's header map is sent as query parameters
        // instead (see getQueryParams).
        return new HashMap<>();
    }


    @Override
    public Map<String, Object> transformParams(Map<String, Object> map) {
        // PNG uploads keep the flat map. Every other content type nests the parameters under a
        // single "args" key, so {a=1} becomes {args={a=1}}.
        if (builder.contentType == MediaType2.PNG)
            return map;
        Map<String, Object> params = new HashMap<>(2);
        params.put("args", map);
        return params;

    }

    @Override
    public String parseJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // Returns a "result" object as its JSON text, and any other non-null "result" as its
        // string form. A missing or null "result" returns the whole response unchanged. For
        // example, {"result":{"id":1}} gives {"id":1} and {"result":5} gives "5".
        if (!jsonObject.isNull("result")) {
            JSONObject result = jsonObject.optJSONObject("result");
            if (result == null)
                return jsonObject.optString("result");
            return result.toString();
        }
        return json;
    }

    @Override
    public String parseString(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        JSONObject result = jsonObject.optJSONObject("result");
        // A "result" array is returned as its text, and a missing, null or scalar "result" leaves
        // the input unchanged. For a "result" object, its non-null "rows" value is returned as
        // text, otherwise the object itself.
        if (jsonObject.isNull("result") || result == null) {
            JSONArray jsonArray = jsonObject.optJSONArray("result");
            if (jsonArray != null)
                json = jsonArray.toString();
        } else {
            if (!result.isNull("rows")) {
                json = result.getString("rows");
            } else
                json = result.toString();
        }
        return json;
    }

    @Override
    public Integer parseInteger(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        int error;
        // Takes the first non-null of errorCode, success, status and code, in that order. If none
        // is present, getInt("code") throws JSONException. getInt also throws when the chosen
        // value is not numeric, e.g. "success":true.
        if (!jsonObject.isNull("errorCode"))
            error = jsonObject.getInt("errorCode");
        else if (!jsonObject.isNull("success"))
            error = jsonObject.getInt("success");
        else if (!jsonObject.isNull("status"))
            error = jsonObject.getInt("status");
        else
            error = jsonObject.getInt("code");
        // Any status in the shared code list triggers a relogin broadcast. The code is still
        // returned to the caller as usual.
        if (errorCodes.contains(error))
            ImEvents.broadcastRelogin();
        return error;
    }

    @Override
    public String parseText(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // When "data" is non-null, the errorMsg text is returned via optString, which gives "" if
        // errorMsg is absent. Otherwise errorMsg, message and error are tried in order, and "" is
        // returned when none is set.
        if (!jsonObject.isNull("data"))
            return jsonObject.optString("errorMsg");
        else if (!jsonObject.isNull("errorMsg"))
            return jsonObject.getString("errorMsg");
        else if (!jsonObject.isNull("message"))
            return jsonObject.getString("message");
        else if (!jsonObject.isNull("error"))
            return jsonObject.getString("error");
        return "";
    }

    @Override
    public int parseInt(String json) throws JSONException {
        int total = 0;
        JSONObject jsonObject = new JSONObject(json);
        JSONObject result = jsonObject.optJSONObject("result");
        // total is read from the "result" object when there is one, otherwise from the top level.
        // It stays 0 when absent or null, and optInt also gives 0 for a non-numeric value.
        if (jsonObject.isNull("result") || result == null) {
            result = jsonObject;
        }

        if (!result.isNull("total")) {
            total = result.optInt("total");
        }
        return total;
    }

    @Override
    public Map<String, String> getQueryParams() {
        Map<String, String> queryMaps = new HashMap<>();
        // GET requests receive no query parameters from here at all: not the fixed ones, not the
        // builder headers, and not the auth pair.
        if (getMethod() == ReqType.GET)
            return queryMaps;
        queryMaps.put("version", "2.5");
        queryMaps.put("appostype", "1");
        queryMaps.put("appName", TSDKIMKit.appInfo.appName());
        // Builder headers are added after the fixed values, so a header named version, appostype
        // or appName overrides them.
        if (builder.headers != null)
            queryMaps.putAll(builder.headers);
        if (builder.addAuthParams) {
            // uid and ticket come from the cache only when no header already set them. They are
            // read on every call, so a newly cached ticket applies to the next request.
            if (!queryMaps.containsKey("uid"))
                queryMaps.put("uid", ImRepositoryImpl.getInstance().getCache(TCacheDataSource.TSharedPreType.ACCOUNT_ID));
            if (!queryMaps.containsKey("ticket"))
                queryMaps.put("ticket", ImRepositoryImpl.getInstance().getCache(TCacheDataSource.TSharedPreType.ACCOUNT_TICKET));
        }
        return queryMaps;
    }

    @Override
    public MediaType2 getContentType() {
        if (builder.contentType == null)
            return MediaType2.FORM_URLENCODED;
        return builder.contentType;
    }

    @Override
    public ReqType getMethod() {
        // Builder.method ignores null, so POST applies only when no method was ever set.
        return builder.method == null ? ReqType.POST : builder.method;
    }

    @Override
    public Map<String, Object> getParams() {
        // Null when neither params nor param was called on the builder.
        return builder.params;
    }

    @Override
    public Map<String, File> getFiles() {
        return builder.files;
    }

    @Override
    public String getTag() {
        return builder.tag;
    }

    @Override
    public Type getResponseType() {
        return builder.responseType;
    }

    /**
     * header, param and file create their map on first use. params instead adopts the caller's map
     * as is, and later param calls write into that same map.
     */
    public static class Builder {
        private String url;
        private Map<String, String> headers;
        private Map<String, Object> params;
        private Map<String, File> files;
        private String tag;
        private ReqType method;
        private MediaType2 contentType;
        private Type responseType;
        /**
         * Defaults to true, so every request gets uid and ticket unless this is switched off.
         */
        private boolean addAuthParams = true;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder responseType(Type kind) {
            this.responseType = kind;
            return this;
        }

        public Builder params(Map<String, Object> bodyParams) {
            this.params = bodyParams;
            return this;
        }

        public Builder param(String key, Object value) {
            if (params == null)
                params = new HashMap<>();
            params.put(key, value);
            return this;
        }

        public Builder header(String key, String value) {
            if (headers == null)
                headers = new HashMap<>();
            headers.put(key, value);
            return this;
        }

        public Builder file(String key, File file) {
            if (files == null)
                files = new HashMap<>();
            files.put(key, file);
            return this;
        }

        public Builder method(ReqType type) {
            // A null type is ignored, keeping any method set earlier.
            if (type != null)
                method = type;
            return this;
        }

        public Builder contentType(MediaType2 type) {
            // Null is accepted here and later resolves to FORM_URLENCODED in getContentType.
            contentType = type;
            return this;
        }

        public Builder addAuthParams(boolean addAuthParams) {
            this.addAuthParams = addAuthParams;
            return this;
        }

        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }
}
