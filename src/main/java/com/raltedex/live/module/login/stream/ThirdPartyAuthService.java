/*
 * Declares third-party authorization for an Activity, reporting a string-to-string map through
 * FCommonCallback, reached via a proxy instance built by FStream.ProxyBuilder.
 */
package com.raltedex.live.module.login.stream;

import android.app.Activity;

import java.util.Map;

/**
 * 第三方授权登录服务
 */
public interface ThirdPartyAuthService extends com.sd.lib.stream.FStream
{
    ThirdPartyAuthService instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(ThirdPartyAuthService.class);

    /**
     * 授权登录
     */
    void authorize(Activity activity, com.sd.libcore.utils.FCommonCallback<Map<String, String>> callback);
}
