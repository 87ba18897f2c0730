package com.lorvelia.login2;

import android.content.Context;

import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/** The Weibo token that a login kept, while it is valid. */
public class WeiboTokenStore {

    public static Oauth2AccessToken loadToken(Context context) {
        Oauth2AccessToken token = AccessTokenKeeper.readAccessToken(context);
        return token.isSessionValid() ? token : null;
    }
}
