// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that needs the Weibo
// app and its server: not served by any registry. Plain: the open API's server can't be reached, so a call fails.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class UsersAPI {

    public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
    }

    public void show(long uid, RequestListener listener) {
        listener.onWeiboException(new WeiboException("{\"error\":\"Weibo's server is not reachable\",\"error_code\":\"-1\"}"));
    }
}
