package com.lorvelia.login;

import android.app.Activity;

import com.lorvelia.login2.LoginInfo;

import java.util.Map;

/**
 * 第三方平台登录接口
 * <p/>
 */
public interface LoginPlatform {

    /**
     * 执行第三方授权
     *
     * @param activity
     *        当前界面Activity
     * @param info
     *        平台登录配置
     */
    void login(Activity activity, LoginInfo info);

    /**
     * 授权成功，返回用户信息
     *
     * @param results
     *        用户信息
     */
    void onSuccess3(Map<String, String> results);

    /**
     * 授权失败
     *
     * @param errorCode
     *        错误码
     * @param errorMsg
     *        错误信息
     */
    void onError3(int errorCode, String errorMsg);
}
