package com.lorvelia.login2;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.Tencent;

/**
 * Keeps QQ's token after a login, so that a share can reuse the session.
 */
public class TencentTokenStore {

    private static final String PREFS = "sns_tencent_token";

    public static void saveToken(Context context, QQToken token) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("openid", token.getOpenId())
                .putString("access_token", token.getAccessToken())
                .putLong("expires_at", token.getExpireTimeInMillis())
                .apply();
    }

    /** A Tencent instance with the saved session, or null when none is saved or it expired. */
    public static Tencent restoreTencent(Context context, String appId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String openId = prefs.getString("openid", null);
        String accessToken = prefs.getString("access_token", null);
        long expiresIn = (prefs.getLong("expires_at", 0) - System.currentTimeMillis()) / 1000;
        if (openId == null || accessToken == null || expiresIn <= 0) {
            return null;
        }
        Tencent tencent = Tencent.createInstance(appId, context);
        tencent.setOpenId(openId);
        tencent.setAccessToken(accessToken, String.valueOf(expiresIn));
        return tencent;
    }
}
