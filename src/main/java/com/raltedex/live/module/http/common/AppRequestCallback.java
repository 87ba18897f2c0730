/*
 * Base callback for typed HTTP requests. It unwraps an AES-encrypted response body before Gson
 * parsing, and hands any parsed BaseResponse to ResponseConfigHandler before success callbacks
 * run. Each instance owns one CallbackConfig: the constructors fill it, its tag is read when the
 * request is prepared, and the whole config is read after success. Decryption tries the current
 * AES key first and then a refreshed local key. Errors are logged with the request's ctl and act
 * params.
 */
package com.raltedex.live.module.http.common;

import android.text.TextUtils;

import com.raltedex.live.module.http.config.KeyConfig;
import com.raltedex.live.module.http.config.ResponseConfigHandler;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.model.CallbackConfig;
import com.raltedex.live.module.http.model.EncryptResponse;
import com.raltedex.live.module.log.HttpLogger;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.callback.ModelRequestCallback;
import com.sd.lib.log.FLogger;
import com.sd.lib.utils.encrypt.FAESUtil;
import com.sd.lib.utils.json.FJson;

import java.lang.reflect.Type;

public abstract class AppRequestCallback<T> extends ModelRequestCallback<T>
{
    /**
     * One config per callback. getConfig is final, so subclasses can change its fields but cannot
     * replace the object.
     */
    private final CallbackConfig mConfig = new CallbackConfig();

    public AppRequestCallback()
    {
    }

    public AppRequestCallback(String tag)
    {
        getConfig().tag = tag;
    }

    public AppRequestCallback(boolean showResponseMsg)
    {
        getConfig().showResponseMsg = showResponseMsg;
    }

    public final CallbackConfig getConfig()
    {
        return mConfig;
    }

    @Override
    public void onPrepare(IRequest request)
    {
        super.onPrepare(request);
        // The tag is copied at prepare time, so a getConfig().tag change made after construction
        // but before preparation still takes effect.
        request.setTag(getConfig().tag);
    }

    @Override
    protected T parseToModel(String responseString, Type mParsedType)
    {
        // The raw body is first read as an EncryptResponse. When its output is non-empty, the
        // decrypted text replaces the body; otherwise the body is parsed as-is into the requested
        // type.
        final String data = FJson.GSON.fromJson(responseString, EncryptResponse.class).getOutput();
        if (!TextUtils.isEmpty(data))
        {
            responseString = decryptData(data);
        }
        return FJson.GSON.fromJson(responseString, mParsedType);
    }

    private String decryptData(String output)
    {
        String data = null;
        String key = null;
        key = KeyConfig.instance.getAesKey();
        if (key == null || key.isEmpty())
        {
            throw new RuntimeException("key is empty when decrypt http response");
        }
        data = FAESUtil.decrypt(output, key);
        // An empty result means the current key failed, so the local key is refreshed and tried
        // once more.
        if (TextUtils.isEmpty(data))
        {
            KeyConfig.instance.refreshLocalKey();
            final String localKey = KeyConfig.instance.getLocalKey();
            if (localKey == null || localKey.isEmpty())
            {
                throw new RuntimeException("local key is empty when decrypt http response");
            }
            data = FAESUtil.decrypt(output, localKey);
        }

        if (TextUtils.isEmpty(data))
        {
            // Both keys failed: the stored keys are cleared, and the empty result is still
            // returned for parsing.
            KeyConfig.instance.clearKey();
            FLogger.get(HttpLogger.class).severe(getActInfo() + " decryptData error");
        } else
        {
            FLogger.get(HttpLogger.class).info(getActInfo() + "-----> " + data);
        }
        return data;
    }

    @Override
    public void onSuccessBefore()
    {
        super.onSuccessBefore();

        final BaseResponse response = getBaseResponse();
        if (response != null)
        {
            ResponseConfigHandler.instance.handleResponse(response, getConfig());
        }
    }

    public final BaseResponse getBaseResponse()
    {
        // Returns null when the model is absent or not a BaseResponse, which makes onSuccessBefore
        // skip config handling.
        final T model = getActModel();
        if (model instanceof BaseResponse)
        {
            return (BaseResponse) model;
        }
        return null;
    }

    @Override
    public void onError(Exception e)
    {
        super.onError(e);
        String err = getActInfo() + e;
        FLogger.get(HttpLogger.class).severe("onError:" + err + " " + this);
    }

    private String getActInfo()
    {
        Object actCtl = getRequest().getParams().get("ctl");
        Object actAct = getRequest().getParams().get("act");

        return "ctl=" + actCtl + ",act=" + actAct + ":";
    }

}
