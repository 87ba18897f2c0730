/*
 * Describes one request for the network SDK. A Builder collects host, path, parameters, files,
 * method, body type and whether login is needed, and build() wraps it in an instance whose
 * overrides the SDK base class reads. Outgoing non-image parameters are nested under an "args"
 * key. Non-GET requests gain three fixed app fields and, when authenticated, the stored uid and
 * ticket. Responses are parsed as JSON to pull out the result payload, list rows, list total, a
 * status code and an error message, trying several field names in a fixed order.
 */
package com.lorvelia.tubusiness;

import android.content.Context;
import android.content.SharedPreferences;

import com.sd.lib.context.FContext;
import com.lorvelia.supreme.sdk.net.AbstractReqParams;
import com.lorvelia.supreme.sdk.net.PostMediaType;
import com.lorvelia.supreme.sdk.net.ReqType;
import com.lorvelia.supreme.sdk.net.annotation.Ignore;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TReqParamsImpl extends AbstractReqParams {

    /**
     * Every getter reads this Builder on each call, and the reference is kept rather than copied,
     * so changing the Builder after build() changes this request too.
     */
    @Ignore
    private Builder builder;


    private TReqParamsImpl(Builder builder) {
        this.builder = builder;
    }

    /**
     * Reads the uid saved in the private "loginInfo" preferences of the FContext app context, or
     * returns "" when none is stored.
     */
    public static String getUid() {
        SharedPreferences sp = FContext.get().getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        return sp.getString("uid", "");
    }



    /**
     * Same preferences as getUid, returning the stored ticket or "" when absent.
     */
    public static String getTicket() {
        SharedPreferences sp = FContext.get().getSharedPreferences("loginInfo", Context.MODE_PRIVATE);
        return sp.getString("ticket", "");

    }


    @Override
    public String getHost() {
        // Falls back to the built-in gateway host when the builder host is empty.
        return StringUtils.defaultIfEmpty(builder.host,"https://apigw.example/cgi/");
    }

    @Override
    public Map<String, String> getHeaders() {
        // Always an empty header map; uid and ticket are sent as public params instead.
        Map<String, String> headers;
        headers = new HashMap<>();
        return headers;
    }

    @Override
    public Map<String, Object> packParams(Map<String, Object> originalParams) {
        // Image bodies keep the flat map, and all others are nested, e.g. {page=1} becomes
        // {args={page=1}}. A null media type is not IMAGE, so it is nested too.
        if(builder.mediaType==PostMediaType.IMAGE){
            return originalParams;
        }
        Map<String, Object> params = new HashMap<>(2);
        params.put("args", originalParams);
        return params;
    }

    @Override
    public String depackParams(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        // isNull is true both for a missing key and for JSON null; then the whole response comes
        // back unchanged. An object result comes back as its JSON text, and any other value goes
        // through optString, e.g. {"result":7} gives "7".
        if (!jsonObject.isNull("result")) {
            JSONObject resultObject = jsonObject.optJSONObject("result");
            if (resultObject==null)
				return jsonObject.optString("result");
			else
				return resultObject.toString();
        }
        return data;
    }
    @Override
    public String depackArrayParams(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        // If result is an object, this returns its "rows" value when present, else the object
        // itself. If result is an array, it returns the array text, e.g. {"result":[1,2]} gives
        // "[1,2]". Any other result returns the whole response.
        JSONObject resultObject = jsonObject.optJSONObject("result");
        if (jsonObject.isNull("result") || resultObject==null){
            JSONArray jsonArray = jsonObject.optJSONArray("result");
            if (jsonArray!=null)
                return jsonArray.toString();
        }else{
            if (!resultObject.isNull("rows"))
                return resultObject.getString("rows");
            else
                return resultObject.toString();
        }
        return data;
    }

    @Override
    public Integer depackCode(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        // Precedence is errorCode, then success, then status, then code, e.g.
        // {"status":200,"code":0} yields 200. When none is present, getInt("code") throws
        // JSONException.
        if (!jsonObject.isNull("errorCode")) {
            return jsonObject.getInt("errorCode");
        } else if (!jsonObject.isNull("success")) {
            return jsonObject.getInt("success");
        }  else if (!jsonObject.isNull("status")) {
            return jsonObject.getInt("status");
        }else {
            return jsonObject.getInt("code");
        }
    }

    @Override
    public String depackErrorMsg(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        // A non-null "data" field wins first and yields errorMsg, or "" if that is absent, without
        // falling through to message or error. Otherwise the first non-null of errorMsg, message
        // and error is used, and "" when there are none.
        if (!jsonObject.isNull("data")) {
            return jsonObject.optString("errorMsg");
        } else if (!jsonObject.isNull("errorMsg")) {
            return jsonObject.getString("errorMsg");
        } else if (!jsonObject.isNull("message")) {
            return jsonObject.getString("message");
        } else if (!jsonObject.isNull("error")) {
            return jsonObject.getString("error");
        } else {
            return "";
        }
    }

    @Override
    public int depackArrayTotalParams(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject(data);
        JSONObject resultObject = jsonObject.optJSONObject("result");
        // Looks for total inside an object result, otherwise at the top level.
        // {"result":{"total":45}} and {"total":45} both give 45, and a missing total gives 0.
        if (jsonObject.isNull("result") || resultObject==null){
            resultObject = jsonObject;
        }
        if (!resultObject.isNull("total"))
            return resultObject.optInt("total");
        return 0;
    }

    @Override
    public Map<String, String> getPublicParams() {

        Map<String, String> headParams = new HashMap<>();
        // GET requests carry no public params at all, not even uid and ticket.
        if(getReqType()==ReqType.GET){
            return headParams;
        }
        headParams.put("version", "2.5");
        headParams.put("appostype", "1");
        headParams.put("appName", "supplier-app");
        // Caller params are added after the fixed fields, so they can replace them. uid and ticket
        // are added last, so they overwrite any caller values with the same keys.
        if (builder.publicParams != null) {
            headParams.putAll(builder.publicParams);
        }
        if(builder.authentication){
            headParams.put("uid", getUid());
            headParams.put("ticket", getTicket());
        }

        return headParams;
    }


    @Override
    public PostMediaType getPostMediaType() {
        // Defaults to FORM when unset; packParams tests the raw field, not this result.
        if(builder.mediaType==null){
            return PostMediaType.FORM;
        }
        return builder.mediaType;
    }

    @Override
    public ReqType getReqType() {
        return builder.reqType == null ? ReqType.POST : builder.reqType;
    }

    @Override
    public Map<String, Object> getReqParams() {
        // Null when no params were ever set.
        return builder.params;
    }

    @Override
    public Map<String, File> getFileParams() {
        return builder.fileParams;
    }

    @Override
    public String getPath() {
        return builder.path;
    }

    @Override
    public Type getBackType() {
        return builder.type;
    }


    /**
     * Each setter returns the same Builder for chaining. Unset fields stay null except
     * authentication, which starts true.
     */
    public static class Builder {

        private String host;
        private String path;
        private Type type;

        private Map<String, Object> params;
        private Map<String, String> publicParams;
        private Map<String, File> fileParams;

        private ReqType reqType;
        private PostMediaType mediaType;
        private boolean authentication=true;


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

        /**
         * Replaces the map reference and drops pairs added earlier. Later name/value calls then
         * put into the caller's own map.
         */
        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        /**
         * Creates the map on first use; putting the same name again overwrites the earlier value.
         */
        public Builder setParams(String paramsName, Object paramsValue) {
            if (params == null) {
                params = new HashMap<>();
            }
            params.put(paramsName, paramsValue);
            return this;
        }
        public Builder setPublicParams(String paramsName, String paramsValue) {
            if (publicParams == null) {
                publicParams = new HashMap<>();
            }
            publicParams.put(paramsName, paramsValue);
            return this;
        }

        public Builder setFileParams(String paramsName, File paramsValue) {
            if (fileParams == null) {
                fileParams = new HashMap<>();
            }
            fileParams.put(paramsName, paramsValue);
            return this;
        }

        public Builder setReqType(ReqType reqType) {
            // Null is ignored, so an earlier choice stays, and with none getReqType falls back to
            // POST.
            if (reqType != null) {
                this.reqType = reqType;
            }
            return this;
        }

        public Builder setMediaType(PostMediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setAuthentication(boolean authentication) {
            this.authentication = authentication;
            return this;
        }

        public TReqParamsImpl build() {
            return new TReqParamsImpl(this);
        }
    }
}
