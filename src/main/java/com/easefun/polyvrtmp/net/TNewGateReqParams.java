/*
 * Base for form-encoded POST requests to the gateway. The uid and ticket public parameters come
 * from the current user in LiveApp, request fields are nested under "args", and replies are read
 * from the status, error and result keys. queue hands the request and a callback to a GroupManager
 * attached to the given Context and caches that manager in the instance, so dismiss can dismiss
 * everything queued through it. execute instead attaches to the application Context and returns
 * the response body directly, or null.
 */
package com.easefun.polyvrtmp.net;

import android.content.Context;

import com.easefun.polyvrtmp.LiveApp;
import com.lorvelia.supreme.sdk.net.AbstractReqParams;
import com.lorvelia.supreme.sdk.net.PostMediaType;
import com.lorvelia.supreme.sdk.net.ReqType;
import com.lorvelia.supreme.sdk.net.Response;
import com.lorvelia.supreme.sdk.net.TSDKHttpEngine;
import com.lorvelia.supreme.sdk.net.annotation.Ignore;
import com.lorvelia.supreme.sdk.net.callback.ReqCallback;
import com.lorvelia.supreme.sdk.net.callback.ReqListCallback;
import com.lorvelia.supreme.sdk.net.core.GroupManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TNewGateReqParams extends AbstractReqParams {

    /**
     * Null until the first successful queue call; later queue calls and dismiss reuse the same
     * manager.
     */
    @Ignore
    private transient GroupManager mGroupManager = null;

    @Override
    public PostMediaType getPostMediaType() {
        return PostMediaType.FORM;
    }

    /**
     * @return 公共参数
     */
    @Override
    public Map<String, String> getPublicParams() {
        Map<String, String> params = new HashMap<>();
        // Read from LiveApp on every call, so the values reflect whichever user is current when
        // parameters are built.
        params.put("uid", LiveApp.getInstance().getUserInfo().getUid());
        params.put("ticket", LiveApp.getInstance().getUserInfo().getTicket());
        params.put("appName", "supplier-app");
        return params;
    }

    @Override
    public ReqType getReqType() {
        return ReqType.POST;
    }

    /**
     * @param params 请求参数
     * @return 包装在 args 下的参数
     */
    @Override
    public Map<String, Object> packParams(Map<String, Object> params) {
        Map<String, Object> newParams = new HashMap<>(2);
        newParams.put("args", params);
        return newParams;
    }

    /**
     * @param body jsonData -> result
     * @return depackCode
     */
    @Override
    public Integer depackCode(String body) throws JSONException {
        JSONObject bodyJsonObject = new JSONObject(body);
        // Returns null instead of a code when status is absent or JSON null; optInt yields 0 for a
        // status that is not numeric.
        if (!bodyJsonObject.isNull("status")) {
            return bodyJsonObject.optInt("status");
        }
        return null;
    }

    /**
     * @param body jsonData -> result
     * @return depackMsg
     */
    @Override
    public String depackErrorMsg(String body) throws JSONException {
        JSONObject bodyJsonObject = new JSONObject(body);
        // Only the "error" key is read, and null is returned when it is absent.
        if (!bodyJsonObject.isNull("error")) {
            return bodyJsonObject.optString("error");
        }
        return null;
    }

    /**
     * @param body jsonData -> result
     * @return depackModelParams
     */
    @Override
    public String depackParams(String body) throws JSONException {
        JSONObject bodyJsonObject = new JSONObject(body);
        // optString turns an object or array under result into its JSON text and returns a string
        // as is. A missing result gives an empty string, not the raw reply.
        if (!bodyJsonObject.isNull("result")) {
            return bodyJsonObject.optString("result");
        }
        return "";
    }

    /**
     * @param body jsonData -> result
     * @return depackArrayModelParams
     */
    @Override
    public String depackArrayParams(String body) throws JSONException {
        JSONObject bodyJsonObject = new JSONObject(body);
        // Same extraction as depackParams. rows is not unwrapped, so a paged object comes back
        // whole.
        if (!bodyJsonObject.isNull("result")) {
            return bodyJsonObject.optString("result");
        }
        return "";
    }

    @Override
    public int depackArrayTotalParams(String body) throws JSONException {
        // Always 0, because no total is read from the reply here.
        return 0;
    }

    @Override
    public String getHost() {
        return "https://apigw.company.example/cgi";
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    /**
     * A null Context reports an error to the callback, if one is given, instead of throwing.
     * Otherwise the first call attaches a GroupManager, and later calls reuse it even if a
     * different Context is passed.
     */
    public <T> void queue(Context context, ReqCallback<T> reqCallback) {
        if (context == null) {
            if (reqCallback != null) {
                reqCallback.onError(new com.lorvelia.supreme.sdk.net.Error("You cannot start a load on a null Context"));
            }
        } else {
            if (mGroupManager == null) {
                mGroupManager = TSDKHttpEngine.attach(context);
            }
            mGroupManager.add(this, reqCallback).queue();
        }
    }

    /**
     * List-callback form of the method above, with the same null-Context and manager-reuse rules.
     */
    public <T> void queue(Context context, ReqListCallback<T> reqListCallback) {
        if (context == null) {
            if (reqListCallback != null) {
                reqListCallback.onError(new com.lorvelia.supreme.sdk.net.Error("You cannot start a load on a null Context"));
            }
        } else {
            if (mGroupManager == null) {
                mGroupManager = TSDKHttpEngine.attach(context);
            }
            mGroupManager.add(this, reqListCallback).queue();
        }
    }

    public <T> T execute() {
        // Attaches to the application Context on each call and never sets mGroupManager, so
        // dismiss does not reach a request run this way.
        Response response = TSDKHttpEngine.attach(LiveApp.getInstance().getContext()).execute(this);
        if (response.isSuccess()) {
            // The body is cast unchecked to whatever T the caller expects, so a mismatched type
            // surfaces as ClassCastException where the result is used; a failed response yields
            // null.
            return (T) response.getBody();
        }
        return null;
    }

    public void dismiss() {
        // Does nothing if queue was never called on this instance.
        if (mGroupManager != null) {
            mGroupManager.dismissAllRequest();
        }
    }

}
