/*
 * Chooses a Sharer by platform name and forwards the share call to it. The last sharer created is
 * kept so that a later activity result can be routed to it, and only the Weibo SDK sharer consumes
 * that result.
 */
package com.lorvelia.share;

import android.app.Activity;
import android.content.Intent;

import com.lorvelia.login2.SnsConstants;

/**
 * 分享调度器，新浪分享需要在Activity的onActivityResult()方法中调用handleActivityResult()方法
 */

public class ShareDispatcher {

    private Activity activity;
    private String wechatAppId; //微信appId
    /**
     * Replaced on every share(), so the activity result must arrive before another share starts or
     * it is checked against the new sharer.
     */
    private Sharer sharer;

    public ShareDispatcher(Activity activity, String wxAppId) {
        this.activity = activity;
        this.wechatAppId = wxAppId;
    }

    public void share(String title, String content, String imgPath, String targetUrl, String sharePlatform, ShareListener sharerListener) {
        sharer = createSharer(sharePlatform);
        assert sharer != null;
        sharer.share(title, content, imgPath, targetUrl, sharerListener);
    }


    private Sharer createSharer(String sharePlatform) {
        // sharePlatform must be non-null, because equals is called on it.
        if (sharePlatform.equals(SnsConstants.PLATFORM_SINA)) {
            return new WeiboSdkShare(activity);
        } else if (sharePlatform.equals(SnsConstants.PLATFORM_QQ)) {
            return new QqShare(activity);
        } else if (sharePlatform.equals(SnsConstants.PLATFORM_WEIXIN)) {
            return new WeChatSessionShare(activity, wechatAppId);
        } else {
            // Any other platform string yields null.
            return null;
        }
    }

    /**
     * 在Activity的onActivityResult()方法中调用，把结果交给新浪分享处理
     */
    public void handleActivityResult(Intent data) {
        if (sharer instanceof WeiboSdkShare) {
            ((WeiboSdkShare) sharer).handleActivityResult(data);
        }
    }

}
