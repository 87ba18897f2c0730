// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that needs the Weibo
// app and its server: not served by any registry. Plain: the open API's server can't be reached, so a post fails.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class StatusesAPI {

    public StatusesAPI(Context context, String appKey, Oauth2AccessToken token) {
    }

    public void update(String content, String lat, String lon, RequestListener listener) {
        fail(listener);
    }

    public void upload(String content, Bitmap bitmap, String lat, String lon, RequestListener listener) {
        fail(listener);
    }

    public void uploadUrlText(String status, String imageUrl, String picId, String lat, String lon, RequestListener listener) {
        fail(listener);
    }

    private static void fail(RequestListener listener) {
        listener.onWeiboException(new WeiboException("{\"error\":\"Weibo's server is not reachable\",\"error_code\":\"-1\"}"));
    }
}
