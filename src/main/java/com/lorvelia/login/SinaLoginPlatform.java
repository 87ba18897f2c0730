/*
 * Signs in with Weibo through its SDK. The constructor installs the SDK with the app key, site URL
 * and scope and binds an SsoHandler to the activity. login() ignores its arguments and calls
 * authorize(). On success, the token is saved and UsersAPI.show() fetches the user. The uid, name
 * and avatar URL are mapped to openid, nick and head URL and passed to onSuccess3(). Failures use
 * RESULT_CODE_13, and a cancel goes to onCancel(). The SsoHandler only finishes once LoginManager
 * forwards onActivityResult to authorizeCallBack().
 */
package com.lorvelia.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.User;
import com.lorvelia.login2.LoginInfo;
import com.lorvelia.login2.SnsConstants;
import com.lorvelia.login2.SnsLog;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     新浪微博登录平台
 * </pre>
 */
public class SinaLoginPlatform implements LoginPlatform {

    // 登录结果回调
    private final LoginCallback callback;
    // Activity
    private Activity activity;
    // SsoHandler
    private SsoHandler ssoHandler;

    /**
     * LoginManager builds a new instance for each login, so the SDK is installed again each time.
     */
    SinaLoginPlatform(Activity activity, LoginCallback callback) {
        this.callback = callback;
        this.activity = activity;
        //初始化sdk
        WbSdk.install(activity.getApplicationContext(),
                new AuthInfo(activity, SnsConstants.SINA_APP_KEY, SnsConstants.SITE_URL, SnsConstants.SCOPE_ALL));
        // Bound to the constructor's activity. login() does not use the activity it is given.
        ssoHandler = new SsoHandler(activity);
    }

    /**
     * 授权结果回执交给SsoHandler处理
     *
     * @param requestCode
     *        请求码
     * @param resultCode
     *        结果码
     * @param intent
     *        Intent
     */
    void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ssoHandler.authorizeCallBack(requestCode, resultCode, intent);
    }

    @Override
    public void login(Activity activity, LoginInfo info) {
        // The LoginInfo is not read, because the app key comes from SnsConstants.
        authorize();
    }

    /**
     * 授权成功后回调
     *
     * @param results
     *        用户信息
     */
    @Override
    public void onSuccess3(Map<String, String> results) {
        callback.onSuccess(results);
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
        callback.onError(errorCode, errorMsg);
    }

    /**
     * 授权
     */
    private void authorize() {
        ssoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(final Oauth2AccessToken token) {
                // The token is written before the user fetch, so it is kept even if that fetch
                // fails.
                AccessTokenKeeper.writeAccessToken(activity, token);
                fetchUserInfo(token);
            }
            @Override
            public void cancel() {
                if (callback != null){
                    callback.onCancel();
                }
            }

            @Override
            public void onFailure(WbConnectErrorMessage errorMessage) {
                // Failed authorization uses the same code as failed user lookups.
                onError3(SnsConstants.RESULT_CODE_13, errorMessage.getErrorMessage());
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param token
     *        Oauth2AccessToken
     */
    private void fetchUserInfo(final Oauth2AccessToken token) {
        // The uid is parsed to a long, and a non-numeric uid throws NumberFormatException.
        new UsersAPI(activity, SnsConstants.SINA_APP_KEY, token).show(Long.parseLong(token.getUid()),
                new RequestListener() {

            @Override
            public void onComplete(String response) {
                if (!TextUtils.isEmpty(response)) {
                    SnsLog.logInfo("sina", response);
                    // 调用 User#parse 将JSON串解析成User对象
                    User user = User.parse(response);
                    // A null parse result, an empty response and an exception all report the same
                    // code and message.
                    if (user != null) {
                        HashMap<String, String> snsUserInfo = new HashMap<String, String>();
                        snsUserInfo.put(SnsConstants.KEY_OPENID, token.getUid());
                        snsUserInfo.put(SnsConstants.KEY_NICK, user.name);
                        snsUserInfo.put(SnsConstants.KEY_HEAD_URL, user.profile_image_url);
                        onSuccess3(snsUserInfo);
                    } else {
                        onError3(SnsConstants.RESULT_CODE_13, "\u6ca1\u6709\u83b7\u53d6\u5230\u7528\u6237\u4fe1\u606f");
                    }
                } else {
                    onError3(SnsConstants.RESULT_CODE_13, "\u6ca1\u6709\u83b7\u53d6\u5230\u7528\u6237\u4fe1\u606f");
                }
            }

            @Override
            public void onWeiboException(WeiboException e) {
                onError3(SnsConstants.RESULT_CODE_13, "\u6ca1\u6709\u83b7\u53d6\u5230\u7528\u6237\u4fe1\u606f");
            }
        });
    }
}
