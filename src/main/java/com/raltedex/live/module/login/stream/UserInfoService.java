/*
 * Declares saving a UserModel and setting login state, reached via a proxy instance.
 * SupplyInfoActivity passes the server-returned user model to saveUserInfo.
 */
package com.raltedex.live.module.login.stream;

import android.app.Activity;

import com.raltedex.live.module.common.model.UserModel;

/**
 * 处理用户信息的服务
 */
public interface UserInfoService extends com.sd.lib.stream.FStream
{
    UserInfoService instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(UserInfoService.class);

    /**
     * 保存用户信息
     */
    void saveUserInfo(Activity activity, UserModel userModel);

    /**
     * 设置登录的状态
     */
    void setLoginState(boolean jumpMain, int scene);
}
