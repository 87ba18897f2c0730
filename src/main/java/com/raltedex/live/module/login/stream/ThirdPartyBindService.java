/*
 * Declares third-party binding authorization for an Activity, reporting a string-to-string map
 * through FCommonCallback, reached via a proxy instance built by FStream.ProxyBuilder.
 */
package com.raltedex.live.module.login.stream;

import android.app.Activity;

import java.util.Map;

/**
 * 第三方授权绑定服务
 */
public interface ThirdPartyBindService extends com.sd.lib.stream.FStream
{
    ThirdPartyBindService instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(ThirdPartyBindService.class);

    /**
     * 授权绑定
     */
    void authorizeBind(Activity activity, com.sd.libcore.utils.FCommonCallback<Map<String, String>> callback);
}
