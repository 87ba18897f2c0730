/*
 * Starts WeChat authorization by sending an auth request. The callback is used here only to report
 * that WeChat is not installed, because the authorization answer comes back to the app outside
 * this method.
 */
package com.raltedex.login.impl;

import android.app.Activity;

import com.lorvelia.login2.SnsConstants;
import com.raltedex.live.module.log.AppLogger;
import com.raltedex.live.module.login.stream.ThirdPartyUserService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.UUID;

/**
 * 微信登录
 */
public class WechatLoginStarter implements ThirdPartyUserService
{
    @Override
    public void fetchUserInfo(Activity activity, com.sd.libcore.utils.FCommonCallback<Map<String, String>> callback)
    {
        String uuid = UUID.randomUUID().toString();
        com.sd.lib.log.FLogger.get(AppLogger.class).info("startLoginWechat uuid:" + uuid);
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, SnsConstants.WEIXIN_APP_ID, true);
        // The app is registered with the same app id before the install check and the request.
        api.registerApp(SnsConstants.WEIXIN_APP_ID);
        if (!api.isWXAppInstalled())
        {
            // The error goes out with code -1, and nothing is sent to WeChat.
            callback.onError(-1, "您还没安装微信");
            return;
        }
        // WeChat asks the user, then answers the app with the code of the authorization
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The uuid logged above goes out as state. WeChat returns state unchanged with its answer,
        // so the reply can be matched to this attempt.
        req.state = uuid;
        api.sendReq(req);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
