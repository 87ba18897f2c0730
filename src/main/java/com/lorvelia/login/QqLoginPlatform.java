/*
 * Signs in with QQ through the Tencent SDK in two steps. login() creates a Tencent instance from
 * info.getValue(), logs out any valid session and starts a login with scope "all". The listener
 * then stores openid, expiry and token in userInfo, sets them on the instance, saves the token and
 * calls fetchUserInfo(). fetchUserInfo() adds nickname and avatar and passes the whole map to
 * onSuccess3(). The SDK only sees the login screen's result if the host forwards onActivityResult
 * through LoginManager.
 */
package com.lorvelia.login;

import android.app.Activity;
import android.content.Intent;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.lorvelia.login2.LoginInfo;
import com.lorvelia.login2.SnsConstants;
import com.lorvelia.login2.TencentTokenStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     腾讯登录平台
 * </pre>
 */
class QqLoginPlatform implements LoginPlatform {

    Tencent tencent;
    LoginCallback callback;
    private Activity activity;
    /**
     * Shared by both steps. It is created once per instance, so keys from an earlier login stay
     * until they are overwritten.
     */
    public Map<String, String> userInfo = null;

    QqLoginPlatform(LoginCallback callback) {
        this.callback = callback;
        userInfo = new HashMap<String, String>();
    }

    @Override
    public void login(Activity activity, LoginInfo info) {
        this.activity = activity;
        try {
            // If creation throws, the error is reported as onCancel(), not onError().
            tencent = Tencent.createInstance(info.getValue(), this.activity);
        }catch (Exception e){
            e.printStackTrace();
            if (this.activity != null){
                if (callback != null){
                    callback.onCancel();
                }
            }
            return;
        }

        // The base listener's onComplete() casts the response and calls this override. The base
        // handleResponse() does nothing.
        final QqLoginListener listener = new QqLoginListener(this.activity) {
            @Override
            protected void handleResponse(JSONObject response) {
                try {
                    if (activity != null) {
                        String openId = response.getString("openid");
                        userInfo.put(SnsConstants.KEY_OPENID, openId);

                        String expireIn = response.getString("expires_in");
                        userInfo.put(SnsConstants.KEY_EXPIRES_IN, expireIn);

                        String accessToken = response.getString("access_token");
                        userInfo.put(SnsConstants.KEY_ACCESS_TOKEN, accessToken);

                        tencent.setOpenId(openId);
                        tencent.setAccessToken(accessToken, expireIn);

                        // The token is saved, and set on the instance above, before
                        // fetchUserInfo() uses it.
                        TencentTokenStore.saveToken(activity, tencent.getQQToken());

                        fetchUserInfo();
                    }
                } catch (JSONException e) {
                    // A missing key in the response is reported as a cancel, not an error.
                    e.printStackTrace();
                    if (activity != null) {
                        if (QqLoginPlatform.this.callback != null) {
                            QqLoginPlatform.this.callback.onCancel();
                        }
                    }
                }
            }
        };

        // A null instance is also reported as a cancel.
        if (tencent == null){
            if (this.activity != null){
                if (callback != null){
                    callback.onCancel();
                }
            }
        }else {
            if(tencent.isSessionValid()) {
                // Drops an older session so that the check below can start a new login.
                tencent.logout(this.activity);
            }

            if (this.activity != null) {
                // If the session is still valid after logout, no login starts and no callback
                // fires.
                if (!tencent.isSessionValid()) {
                    tencent.login(this.activity, "all", listener);
                }
            }
        }
    }

    /**
     * 授权成功后回调
     *
     * @param results
     *        用户信息
     */
    @Override
    public void onSuccess3(Map<String, String> results) {
        if (callback != null) {
            this.callback.onSuccess(results);
        }
    }

    /**
     * 授权失败回调
     *
     * @param errorCode
     *        错误码
     * @param errorMsg
     *        错误描述
     */
    @Override
    public void onError3(int errorCode, String errorMsg) {
        if (callback != null){
            this.callback.onError(errorCode, errorMsg);
        }
    }

    /***
     * QQ授权登录第二步获取用户信息
     */
    final void fetchUserInfo() {
        // Needs the openid and token set in handleResponse(), so it must run after that step.
        UserInfo info = new UserInfo(this.activity, this.tencent.getQQToken());
        info.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object resp) {
                JSONObject jsonObject = (JSONObject) resp;
                if (activity != null) {
                    try {
                        userInfo.put(SnsConstants.KEY_NICK, jsonObject.getString("nickname"));
                        // A missing nickname or figureurl_2 goes to onError3 with RESULT_CODE_14,
                        // and userInfo keeps the token keys.
                        userInfo.put(SnsConstants.KEY_HEAD_URL, jsonObject.getString("figureurl_2"));
                        onSuccess3(userInfo);
                    } catch (JSONException e) {
                        if (activity != null) {
                            onError3(SnsConstants.RESULT_CODE_14, e.getMessage().toString());
                        }
                    }
                }
            }

            @Override
            public void onError(UiError error) {
                if (activity != null) {
                    // Concatenation turns a null errorMessage into "null".
                    onError3(SnsConstants.RESULT_CODE_14, error.errorMessage + "");
                }
            }

            @Override
            public void onCancel() {
                if (activity != null) {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            }
        });
    }

    /**
     * 结果回执时需要使用onActivityResultData
     * 
     * @param requestCode
     *        请求码
     * @param resultCode
     *        结果码
     * @param intent
     *        Intent
     */
    void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Passes the raw result to the SDK without a listener of its own.
        Tencent.onActivityResultData(requestCode, resultCode, intent, null);
    }

    /**
     * QQ第三方Listener
     */
    class QqLoginListener implements IUiListener {

        /**
         * Every callback below is ignored while this is null.
         */
        public Activity activity;

        QqLoginListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete(Object object) {
            if (activity != null) {
                handleResponse((JSONObject) object);
            }
        }

        @Override
        public void onError(UiError error) {
            if (activity != null) {
                // Passes the SDK's own error code through unchanged.
                onError3(error.errorCode, error.errorMessage);
            }
        }

        @Override
        public void onCancel() {
            if (activity != null) {
                if (callback != null) {
                    // The resources are released only when a callback is set.
                    tencent.releaseResource();
                    callback.onCancel();
                }
            }
        }

        protected void handleResponse(JSONObject object) {
        }

    }
}
