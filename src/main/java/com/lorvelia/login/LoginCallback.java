package com.lorvelia.login;

import java.util.Map;

/**
 * 登录结果回调接口
 * <p/>
 */
public interface LoginCallback {

    /**
     * 登录成功，平台返回的用户信息一并返回
     * <p/>
     *
     * @param results
     *        平台返回用户信息
     */
    abstract void onSuccess(Map<String, String> results);

    /**
     * 登录失败，并返回错误信息
     * <p/>
     *
     * @param errorCode
     *        错误码
     * @param errorMessage
     *        错误信息
     */
    abstract void onError(int errorCode, String errorMessage);

    /**
     * 取消登录
     */
    abstract void onCancel();

    /**
     * 登录开始
     */
    abstract void onStart();

}
