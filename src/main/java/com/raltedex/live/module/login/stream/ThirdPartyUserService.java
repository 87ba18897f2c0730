/*
 * Declares fetching third-party user info for an Activity, reporting a string-to-string map
 * through FCommonCallback, reached via a proxy instance built by FStream.ProxyBuilder.
 */
package com.raltedex.live.module.login.stream;

import android.app.Activity;

import java.util.Map;

/**
 * 第三方用户信息服务
 */
public interface ThirdPartyUserService extends com.sd.lib.stream.FStream
{
    ThirdPartyUserService instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(ThirdPartyUserService.class);

    /**
     * 获取第三方用户信息
     */
    void fetchUserInfo(Activity activity, com.sd.libcore.utils.FCommonCallback<Map<String, String>> callback);
}
