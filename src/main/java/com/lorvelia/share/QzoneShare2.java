/*
 * Posts a link with a title, summary and one image to QQ Zone through the Tencent SDK. It uses the
 * same install check, session restore and login-then-retry flow as the QQ share. retryCount caps
 * the logins at two per instance; after that, a missing session ends the call without feedback.
 * The Zone request takes its fields under literal bundle keys and its image as a list, and results
 * reach the ShareListener through QqShareListener.
 */
package com.lorvelia.share;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.Tencent;
import com.lorvelia.login2.SnsConstants;
import com.lorvelia.login2.TencentTokenStore;
import com.lorvelia.login.LoginCallback;
import com.lorvelia.login.LoginManager;
import com.lorvelia.sns.util.SnsUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * QQ空间分享
 */

public class QzoneShare2 implements Sharer {

    private Activity activity;
    /**
     * Incremented when a login starts; the cap check reads it, so once it reaches two a missing
     * session returns quietly.
     */
    private int retryCount = 0;

    public QzoneShare2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void share(final String title, final String content, final String imageUrl, final String targetUrl, final ShareListener listener) {
        if (!SnsUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
            Toast.makeText(activity, "未安装QQ客户端", Toast.LENGTH_LONG).show();
            return;
        }
        Tencent tencent = TencentTokenStore.restoreTencent(activity, SnsConstants.QQ_APP_ID);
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
        QzoneShare qzoneShare = new QzoneShare(activity, tencent.getQQToken());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("summary", content);
        bundle.putString("targetUrl", targetUrl);
        // The image is wrapped in a one-element list, so a null imageUrl still yields a list
        // holding null.
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imageUrl);
        bundle.putStringArrayList("imageUrl", imageUrls);

        qzoneShare.shareToQzone(activity, bundle, new QqShareListener(listener, activity));

    }
}
