// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that needs the Weibo
// app and its server: not served by any registry. Plain: the Weibo app is not installed, so an authorization fails.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("not_installed", "Weibo is not installed"));
    }

    /** No Weibo screen was started, so no result is Weibo's. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
