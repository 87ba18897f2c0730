/*
 * Signs in with an account and password. login() calls onStart(), takes the fields of an
 * OpenIdLoginInfo and runs a PasswordLoginTask in the background. The task reports back through
 * onSuccess3() and onError3(), which pass results straight to the LoginCallback.
 */
package com.lorvelia.login;

import android.app.Activity;

import com.lorvelia.login2.LoginInfo;
import com.lorvelia.login2.OpenIdLoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录平台
 */
public class PasswordLoginPlatform implements LoginPlatform{

    private LoginCallback callback;
    Map<String, String> extras;

    public PasswordLoginPlatform(LoginCallback cb) {
        callback = cb;
        extras = new HashMap<String, String>();
    }

    @Override
    public void login(Activity activity, LoginInfo info) {
        callback.onStart();
        // The config registered for this platform must be an OpenIdLoginInfo, which
        // registerExtendedPlatform() creates; any other type throws ClassCastException.
        OpenIdLoginInfo loginInfo = (OpenIdLoginInfo) info;
        PasswordLoginTask task = new PasswordLoginTask();
        // Positions match the task's indexes: secondary becomes arg[0] (username), openId becomes
        // arg[1] (hashed as password), getValue() becomes arg[2] (appid), and this is arg[3],
        // which receives the result.
        task.execute(loginInfo.secondary,loginInfo.openId, loginInfo.getValue(), this);
    }

    /**
     * 授权成功后回调
     * @param results
     *        用户信息
     */
    @Override
    public void onSuccess3(Map<String, String> results) {
        callback.onSuccess(results);
    }

    /**
     * 授权失败回调
     * @param errorCode
     *        错误码
     * @param errorMsg
     *        错误描述
     */
    @Override
    public void onError3(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }
}
