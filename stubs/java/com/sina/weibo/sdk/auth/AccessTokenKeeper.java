// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that needs the Weibo
// app and its server: not served by any registry. Keeps the token in the app's preferences.
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenKeeper {

    private static final String PREFS = "com_weibo_sdk_android";

    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putLong("expires_in", token.getExpiresTime())
                .apply();
    }

    public static Oauth2AccessToken readAccessToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new Oauth2AccessToken(prefs.getString("uid", ""), prefs.getString("access_token", ""),
                prefs.getLong("expires_in", 0));
    }
}
