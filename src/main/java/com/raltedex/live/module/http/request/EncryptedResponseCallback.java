/*
 * Parses encrypted server replies into typed models for request callbacks. parseToModel reads the
 * raw body as an EncryptResponse. When its output field is non-empty, it is AES-decrypted with
 * KeyConfig's main key, or after a refresh with the local key, and the result is parsed into the
 * requested type. After a successful parse, a model that is a BaseResponse goes to
 * ResponseConfigHandler with this callback's CallbackConfig. Errors and decryption results are
 * logged with the request's ctl and act values.
 */
package com.raltedex.live.module.http.request;

import android.text.TextUtils;

import com.raltedex.live.module.http.config.KeyConfig;
import com.raltedex.live.module.http.config.ResponseConfigHandler;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.model.CallbackConfig;
import com.raltedex.live.module.http.model.EncryptResponse;
import com.raltedex.live.module.log.HttpLogger;
import com.sd.lib.http.IRequest;

import java.lang.reflect.Type;

public abstract class EncryptedResponseCallback<T> extends com.sd.lib.http.b.RequestCallback<T>
{
    /**
     * Per-callback settings; the tag is copied onto the request in onPrepare, and the whole object
     * is passed to ResponseConfigHandler.
     */
    private final CallbackConfig mConfig = new CallbackConfig();

    public EncryptedResponseCallback()
    {
    }

    public EncryptedResponseCallback(String tag)
    {
        super();
        getConfig().tag = tag;
    }

    public EncryptedResponseCallback(boolean showResponseMsg)
    {
        super();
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
        // Copies the tag set through the String constructor onto the request.
        request.setTag(getConfig().tag);
    }

    @Override
    protected T parseToModel(String content, Type type)
    {
        final EncryptResponse encryptResponse = com.sd.lib.utils.json.FJson.GSON.fromJson(content, EncryptResponse.class);
        final String out = encryptResponse.getOutput();

        // With no output field, the raw body is parsed as it is, for example a reply that was
        // never encrypted.
        String jsonOut = content;
        if (!TextUtils.isEmpty(out))
        {
            jsonOut = decryptData(out);
        }
        return com.sd.lib.utils.json.FJson.GSON.fromJson(jsonOut, type);
    }

    private String decryptData(String httpOut)
    {
        final String aesKey = KeyConfig.instance.getAesKey();
        if (aesKey == null || aesKey.isEmpty())
        {
            throw new RuntimeException("key is empty when decrypt http response");
        }
        String json = com.sd.lib.utils.encrypt.FAESUtil.decrypt(httpOut, aesKey);
        if (TextUtils.isEmpty(json)) //第一次解密失败
        {
            // The local key is refreshed before it is read, so the retry uses a current value.
            KeyConfig.instance.refreshLocalKey();

            String localAesKey = KeyConfig.instance.getLocalKey();
            if (localAesKey == null || localAesKey.isEmpty())
            {
                throw new RuntimeException("local key is empty when decrypt http response");
            }
            json = com.sd.lib.utils.encrypt.FAESUtil.decrypt(httpOut, localAesKey);
        }

        // Both attempts failed: the keys are cleared, yet the empty result is still returned to
        // parseToModel.
        if (TextUtils.isEmpty(json))
        {
            KeyConfig.instance.clearKey();
            com.sd.lib.log.FLogger.get(HttpLogger.class).severe(getActInfo() + " decryptData error");
        } else
        {
            com.sd.lib.log.FLogger.get(HttpLogger.class).info(getActInfo() + "-----> " + json);
        }
        return json;
    }

    @Override
    public void onSuccessBefore()
    {
        super.onSuccessBefore();
        final BaseResponse baseResponse = getBaseResponse();
        if (baseResponse != null)
        {
            ResponseConfigHandler.instance.handleResponse(baseResponse, getConfig());
        }
    }

    public final BaseResponse getBaseResponse()
    {
        // getActModel is the model parsed for this call; any type other than BaseResponse yields
        // null, which skips the handler.
        final T model = getActModel();
        if (model instanceof BaseResponse)
        {
            return (BaseResponse) model;
        } else
        {
            return null;
        }
    }

    @Override
    public void onError(Exception e)
    {
        super.onError(e);
        final String actInfo = getActInfo() + e;

        com.sd.lib.log.FLogger.get(HttpLogger.class).severe("onError:" + actInfo + " " + this);
    }

    private String getActInfo()
    {
        return RequestKeys.CTL_KEY + "=" + getRequest().getParams().get(RequestKeys.CTL_KEY)
                + "," + RequestKeys.ACT_KEY + "=" + getRequest().getParams().get(RequestKeys.ACT_KEY) + ":";
    }
}
