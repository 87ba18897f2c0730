/*
 * Base for form-encoded POST requests to the API gateway URL; every request carries uid, ticket
 * and appName as query parameters taken from the shared live info. Body parameters are nested
 * under the args key, and the parse methods read status, error and result from the top level of
 * the response JSON. execute hands the request and its callback to a GroupManager looked up for
 * the given context. That manager is cached in a field, which cancel later uses; a null context
 * reports an error to the callback and sends nothing.
 */
package com.easefun.polyvrtmp.net;

import android.content.Context;

import com.easefun.polyvrtmp.WechatShare;
import com.lorvelia.supreme.sdk.net.BaseRequest;
import com.lorvelia.supreme.sdk.net.ReqType;
import com.lorvelia.supreme.sdk.net.MediaType2;
import com.lorvelia.supreme.sdk.net.ApiResponse;
import com.lorvelia.supreme.sdk.net.ResultStatus;
import com.lorvelia.supreme.sdk.net.RequestManagers;
import com.lorvelia.supreme.sdk.net.annotation.FieldTag;
import com.lorvelia.supreme.sdk.net.callback.IndexedCallback;
import com.lorvelia.supreme.sdk.net.callback.ObjectCallback;
import com.lorvelia.supreme.sdk.net.core.GroupManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest extends BaseRequest{

    /**
     * Stays null until the first execute and is reused after it, so cancel reaches the manager
     * that ran this request.
     */
    @FieldTag
    private transient GroupManager groupManager = null;

    @Override
    public MediaType2 getContentType() {
        return MediaType2.FORM_URLENCODED;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }


    /**
     * The values are read from the live info each time the parameters are asked for, so they
     * follow the current session.
     */
    @Override
    public Map<String,String> getQueryParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", WechatShare.getInstance().getLiveInfo().getUid());
        params.put("ticket", WechatShare.getInstance().getLiveInfo().getTicket());
        params.put("appName", "supplier-app");
        return params;
    }

    @Override
    public ReqType getMethod() {
        return ReqType.POST;
    }

    @Override
    public String getUrl() {
        return ApiConstants.ResponseKeys.apiUrl;
    }

    /**
     * The path after the URL; the base request class calls it the tag.
     */
    public String getPath() {
        // Subclasses override this to select the endpoint; getTag passes it to the base request.
        return "";
    }

    @Override
    public String getTag() {
        return getPath();
    }

    /**
     * Nests the whole parameter map under one key, e.g. {id=1} becomes {args={id=1}}.
     */
    @Override
    public Map<String, Object> transformParams(Map<String, Object> params) {
        final Map<String,Object> args = new HashMap<>(2);
        args.put(ApiConstants.ResponseKeys.argsKey, params);
        return args;
    }

    /**
     * Returns 0 for any text without parsing it, so no total is read from responses here.
     */
    @Override
    public int parseInt(String text) throws JSONException {
        return 0;
    }

    /**
     * Returns null when the status key is missing or JSON null. For example, {"status":1} gives 1
     * and {} gives null. Text that is not a JSON object throws JSONException.
     */
    @Override
    public Integer parseInteger(String text) throws JSONException {
        JSONObject data = new JSONObject(text);
        Integer status = null;
        if(!data.isNull(ApiConstants.ResponseKeys.statusKey)){
            status = data.optInt(ApiConstants.ResponseKeys.statusKey);
        }
        return status;
    }

    /**
     * Gives the error field as text, or null when it is missing or null.
     */
    @Override
    public String parseText(String text) throws JSONException {
        JSONObject data = new JSONObject(text);
        String message = null;
        if(!data.isNull(ApiConstants.ResponseKeys.errorKey)){
            message = data.optString(ApiConstants.ResponseKeys.errorKey);
        }
        return message;
    }

    /**
     * Gives the result field as text, or "" when it is absent. An object value comes back as its
     * JSON text, e.g. {"result":{"a":1}} gives {"a":1}.
     */
    @Override
    public String parseJson(String text) throws JSONException {
        JSONObject data = new JSONObject(text);
        String json = "";
        if(!data.isNull(ApiConstants.ResponseKeys.resultKey)){
            json = data.optString(ApiConstants.ResponseKeys.resultKey);
        }
        return json;
    }

    @Override
    public String parseString(String text) throws JSONException {
        JSONObject data = new JSONObject(text);
        String json = "";
        if(!data.isNull(ApiConstants.ResponseKeys.resultKey)){
            json = data.optString(ApiConstants.ResponseKeys.resultKey);
        }
        return json;
    }

    /**
     * With a null context the listener, if given, gets an error at once and nothing is sent.
     */
    public <T> void execute(Context context, ObjectCallback<T> listener){
        if(context == null){
            if(listener != null) {
                listener.onError(new ResultStatus("You cannot start a load on a null Context"));
            }
        }else{
            if(groupManager == null){
                groupManager = RequestManagers.getOnly(context);
            }
            groupManager.addRequest(this, listener).start();
        }
    }

    public <T> void executeWithCallback(Context context, ObjectCallback<T> listener) {
        execute(context, listener);
    }

    /**
     * Same flow as execute, but registers the callback as an indexed request with the manager.
     */
    public <T> void executeWithCallback(Context context, IndexedCallback<T> callback) {
        if(context == null) {
            if (callback != null) {
                callback.onError(new ResultStatus("You cannot start a load on a null Context"));
            }
        } else {
            if(groupManager == null) {
                groupManager = RequestManagers.getOnly(context);
            }
            groupManager.addIndexedRequest(this, callback).start();
        }
    }

    /**
     * Uses the manager for the shared app context rather than the cached field. It returns the
     * data only when the response reports success and null otherwise, and the cast to T is
     * unchecked.
     */
    public <T> T fetchSync(){
        final GroupManager manager = RequestManagers.getOnly(WechatShare.getInstance().getContext());
        ApiResponse apiResponse = manager.get(this);
        return  apiResponse.isSuccess() ? (T) apiResponse.getData() : null ;
    }

    /**
     * Does nothing before the first execute, because the manager is only looked up there.
     */
    public void cancel(){
        if(groupManager != null)
            groupManager.cancel();
    }
}
