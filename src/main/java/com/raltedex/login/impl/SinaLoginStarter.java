/*
 * Runs Weibo authorization and returns the result under the same "openid" and "access_token" keys
 * the QQ flow uses, with the Weibo uid as openid. The SDK is installed with the app key, site URL
 * and full scope before the SsoHandler is created for the same activity. On failure the callback
 * gets error -1, and a cancel calls neither callback method.
 */
package com.raltedex.login.impl;

import android.app.Activity;

import com.lorvelia.login2.SnsConstants;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.stream.ThirdPartyBindService;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * sina登录
 */
public class SinaLoginStarter implements ThirdPartyBindService
{
    @Override
    public void authorizeBind(Activity activity, final com.sd.libcore.utils.FCommonCallback<Map<String, String>> callback)
    {
        // As in the other login starters, the uuid is only written to the log to tag this attempt.
        String uuid = UUID.randomUUID().toString();
        com.sd.lib.log.FLogger.get(AppLogger.class).info("startLoginSina uuid:" + uuid);
        // install gets the application context, while AuthInfo and SsoHandler use the activity
        // itself.
        WbSdk.install(activity.getApplicationContext(), new AuthInfo(activity, SnsConstants.SINA_APP_KEY, SnsConstants.SITE_URL, SnsConstants.SCOPE_ALL));
        new SsoHandler(activity).authorize(new WbAuthListener()
        {
            @Override
            public void onSuccess(Oauth2AccessToken token)
            {
                // Weibo answers with the account (its uid) and its access token
                final Map<String, String> result = new HashMap<>();
                result.put("openid", token.getUid());
                result.put("access_token", token.getToken());
                callback.onSuccess(result);
            }

            @Override
            public void cancel()
            {
                // the user turned back: the login page stays as it was
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage)
            {
                // The code is always -1 here, paired with the message text from Weibo.
                callback.onError(-1, errorMessage.getErrorMessage());
            }
        });
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
