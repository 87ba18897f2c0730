// Stand-in for QQ's open SDK (com.tencent.tauth): a sign-in service. Plain: the QQ app is not
// installed, so a login reports an error; a session set from a kept token is tracked.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    /** the error code of a call that needs the QQ app */
    public static final int ERROR_NOT_INSTALLED = -6;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
        return ERROR_NOT_INSTALLED;
    }

    public void logout(Context context) {
        token.setAccessToken(null, 0);
    }

    public boolean isSessionValid() {
        return token.getAccessToken() != null && token.getExpireTimeInMillis() > System.currentTimeMillis();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        token.setAccessToken(accessToken, System.currentTimeMillis() + Long.parseLong(expiresInSeconds) * 1000);
    }

    public void releaseResource() {
    }

    /** No QQ screen was started, so no result is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
