package com.lorvelia.weixinweb.auth.login;

import com.lorvelia.login.LoginCallback;
import com.lorvelia.wechat.WeChatAuth;

/** WeChat login of the web-registered app: the same OAuth flow under its own registration. */
public class WeixinWebLoginPlatform extends WeChatAuth {

    public WeixinWebLoginPlatform(LoginCallback callback) {
        super(callback);
    }
}
