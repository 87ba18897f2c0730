/*
 * Shares a title, summary, link and image to QQ through the Tencent SDK, after checking that the
 * QQ app is installed. A stored Tencent session is restored first. If there is none, a QQ login
 * starts, and on success share() runs again with the same arguments. retryCount is shared across
 * these re-entries on one instance and caps the logins: once it reaches two, a missing session
 * ends the call silently. Results reach the caller's ShareListener through QqShareListener.
 */
package com.lorvelia.share;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;
import com.lorvelia.login2.SnsConstants;
import com.lorvelia.login2.TencentTokenStore;
import com.lorvelia.login.LoginCallback;
import com.lorvelia.login.LoginManager;
import com.lorvelia.sns.util.SnsUtils;

import java.util.Map;

/**
 * QQ分享
 */

public class QqShare implements Sharer {

    private Activity activity;
    /**
     * Counts the logins that reached onStart on this instance; it is only ever incremented, so
     * after two the login path is skipped for the life of the object.
     */
    private int retryCount = 0;

    public QqShare(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void share(final String title, final String content, final String imageUrl, final String targetUrl, final ShareListener listener) {
        if (!SnsUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            Toast.makeText(activity, "未安装QQ客户端", Toast.LENGTH_LONG).show();
            return;
        }
        Tencent tencent = TencentTokenStore.restoreTencent(activity, SnsConstants.QQ_APP_ID);
        // Example: a first call with no session starts a login, and the count becomes 1 at
        // onStart. If the retry after success still finds no session, a second login runs and the
        // count becomes 2. The next attempt falls through to the silent return below.
        if (tencent == null && retryCount < 2) {
            LoginManager loginManager = new LoginManager();
            loginManager.registerPlatform(SnsConstants.PLATFORM_QQ, SnsConstants.QQ_APP_ID, "");
            loginManager.login(SnsConstants.PLATFORM_QQ, activity, new LoginCallback() {
                @Override
                public void onStart() {
                    retryCount++;
                }

                @Override
                public void onSuccess(Map<String, String> successMap) {
                    share(title, content, imageUrl, targetUrl, listener);
                }

                @Override
                public void onError(int code, String msg) {

                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }
        if (tencent == null) {
            return;
        }
        QQShare qqShare = new QQShare(activity.getApplication(), tencent.getQQToken());
        Bundle bundle = new Bundle();
        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        // QqShareListener holds the activity only weakly; the listener is kept until the result
        // arrives.
        qqShare.shareToQQ(activity, bundle, new QqShareListener(listener, activity));

    }
}
