package com.lorvelia.im.repository.remote;

import com.lorvelia.contact.request.BaseRequest;
import com.lorvelia.supreme.sdk.net.AbstractReqParams;
import com.lorvelia.supreme.sdk.net.PostMediaType;
import com.lorvelia.supreme.sdk.net.ReqType;
import com.lorvelia.supreme.sdk.net.annotation.Ignore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * A request of the IM gateway as the older repositories build it: the gateway's path, the
 * parameters (sent as {"args": ...} unless it is a picture), the signed-in user in the query, and
 * the answer's {"status", "error", "result"} (a list answer's rows and total inside result).
 */
public class TReqParams extends AbstractReqParams {
    private static final String GATEWAY = "https://apigw.example/cgi/";

    @Ignore
    private final Builder builder;

    private TReqParams(Builder builder) {
        this.builder = builder;
    }

    @Override
    public String getHost() {
        return builder.host == null ? GATEWAY : builder.host;
    }

    @Override
    public String getPath() {
        return builder.path;
    }

    @Override
    public ReqType getReqType() {
        return ReqType.POST;
    }

    @Override
    public PostMediaType getPostMediaType() {
        return builder.mediaType == null ? PostMediaType.FORM : builder.mediaType;
    }

    @Override
    public Type getBackType() {
        return builder.type;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getPublicParams() {
        Map<String, String> query = new HashMap<>(builder.publicParams);
        query.put("uid", String.valueOf(BaseRequest.getUserId()));
        query.put("ticket", BaseRequest.getTicket());
        query.put("appName", BaseRequest.getAppInfo() == null ? "" : BaseRequest.getAppInfo().appName());
        return query;
    }

    @Override
    public Map<String, Object> getReqParams() {
        return builder.params;
    }

    @Override
    public Map<String, File> getFileParams() {
        return builder.fileParams;
    }

    @Override
    public Map<String, Object> packParams(Map<String, Object> params) {
        if (getPostMediaType() == PostMediaType.IMAGE) {
            return params;
        }
        Map<String, Object> packed = new HashMap<>(1);
        packed.put("args", params);
        return packed;
    }

    @Override
    public Integer depackCode(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        return json.isNull("status") ? null : json.getInt("status");
    }

    @Override
    public String depackErrorMsg(String body) throws JSONException {
        return new JSONObject(body).optString("error");
    }

    @Override
    public String depackParams(String body) throws JSONException {
        Object result = new JSONObject(body).opt("result");
        return result == null || result == JSONObject.NULL ? "" : result.toString();
    }

    @Override
    public String depackArrayParams(String body) throws JSONException {
        Object result = new JSONObject(body).opt("result");
        if (result instanceof JSONObject && ((JSONObject) result).has("rows")) {
            return ((JSONObject) result).get("rows").toString();
        }
        return result instanceof JSONArray ? result.toString() : "[]";
    }

    @Override
    public int depackArrayTotalParams(String body) throws JSONException {
        JSONObject result = new JSONObject(body).optJSONObject("result");
        return result == null ? 0 : result.optInt("total");
    }

    public static class Builder {
        private String host;
        private String path;
        private Type type;
        private PostMediaType mediaType;
        private final Map<String, Object> params = new HashMap<>();
        private final Map<String, String> publicParams = new HashMap<>();
        private final Map<String, File> fileParams = new HashMap<>();

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setMediaType(PostMediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setParams(String name, Object value) {
            params.put(name, value);
            return this;
        }

        public Builder setParams(Map<String, Object> values) {
            params.putAll(values);
            return this;
        }

        public Builder setPublicParams(String name, String value) {
            publicParams.put(name, value);
            return this;
        }

        public Builder setFileParams(String name, File file) {
            fileParams.put(name, file);
            return this;
        }

        public TReqParams build() {
            return new TReqParams(this);
        }
    }
}
