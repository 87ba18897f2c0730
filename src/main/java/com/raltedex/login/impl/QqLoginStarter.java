/*
 * Runs QQ authorization and hands the caller a map with "openid" and "access_token" taken from
 * QQ's reply. Success and QQ errors reach the FCommonCallback, while a cancel calls neither of its
 * methods.
 */
package com.raltedex.login.impl;

import android.app.Activity;

import com.lorvelia.login2.SnsConstants;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.stream.ThirdPartyAuthService;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * qq登录
 */
public class QqLoginStarter implements ThirdPartyAuthService
{
    @Override
    public void authorize(Activity activity, final com.sd.libcore.utils.FCommonCallback<Map<String, String>> callback)
    {
        // The random uuid only tags this attempt in the log, so separate attempts can be told
        // apart there.
        String uuid = UUID.randomUUID().toString();
        com.sd.lib.log.FLogger.get(AppLogger.class).info("startLoginQQ uuid:" + uuid);
        // A Tencent instance is created per call with SnsConstants.QQ_APP_ID, and login asks for
        // the "all" scope.
        Tencent.createInstance(SnsConstants.QQ_APP_ID, activity).login(activity, "all", new IUiListener()
        {
            @Override
            public void onComplete(Object response)
            {
                // QQ answers with the account (openid) and its access_token
                final JSONObject json = (JSONObject) response;
                final Map<String, String> result = new HashMap<>();
                // optString gives "" for a missing key, so the map always holds both keys, though
                // either may be empty.
                result.put("openid", json.optString("openid"));
                result.put("access_token", json.optString("access_token"));
                callback.onSuccess(result);
            }

            @Override
            public void onError(UiError error)
            {
                // QQ's own error code and message are passed on unchanged.
                callback.onError(error.errorCode, error.errorMessage);
            }

            @Override
            public void onCancel()
            {
                // the user turned back: the login page stays as it was
            }
        });
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
