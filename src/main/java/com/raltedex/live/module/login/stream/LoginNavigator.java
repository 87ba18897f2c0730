/*
 * Declares a call that opens the login screen, reached through a proxy instance built by
 * FStream.ProxyBuilder.
 */
package com.raltedex.live.module.login.stream;

import android.app.Activity;

/**
 * 登录导航
 */
public interface LoginNavigator extends com.sd.lib.stream.FStream
{
    LoginNavigator instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(LoginNavigator.class);

    /**
     * 打开登录界面
     */
    void openLogin(Activity activity);
}
