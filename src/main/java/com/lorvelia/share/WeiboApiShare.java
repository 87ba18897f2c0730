/*
 * Posts to Sina Weibo through the StatusesAPI using a stored OAuth token. With no token, share()
 * starts a Weibo login and runs itself again when the login succeeds. With a token, it makes one
 * of three posts: text only, text with a decoded local image, or text plus link with a remote
 * image URL. Every post reports back through requestListener, which turns the responses into
 * toasts on the activity.
 */
package com.lorvelia.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.Status;
import com.sina.weibo.sdk.openapi.models.StatusList;
import com.lorvelia.login2.SnsConstants;
import com.lorvelia.login2.WeiboTokenStore;
import com.lorvelia.login.LoginCallback;
import com.lorvelia.login.LoginManager;

import java.io.File;
import java.util.Map;

/**
 * 新浪微博api分享
 */

public class WeiboApiShare implements Sharer {
    /**
     * Set by authorizeAndShare and exposed by getAuthHelper; it stays null until the first login
     * attempt.
     */
    private LoginManager authHelper;
    private Activity activity;
    private int authRetryCount = 0;

    public WeiboApiShare(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void share(final String title, final String content, final String imageUrl, final String targetUrl, ShareListener shareListener) {
        Oauth2AccessToken oauth2AccessToken = WeiboTokenStore.loadToken(activity);

        // A missing token sends control to login. share() is re-entered from onSuccess, where the
        // token is loaded again.
        if (oauth2AccessToken == null) {
            authRetryCount++;
            authorizeAndShare(title, content, imageUrl, targetUrl, shareListener);
        } else {
            StatusesAPI mStatusesAPI = new StatusesAPI(activity, SnsConstants.SINA_APP_KEY, oauth2AccessToken);
            // shareListener is never called in this class, and results surface only as toasts. A
            // null imageUrl posts the content text only.
            if (imageUrl == null) {
                mStatusesAPI.update(content, null, null, requestListener);
            } else {
                // imageUrl is first treated as a local path. An existing file is decoded and
                // uploaded as a bitmap with the content alone, without targetUrl.
                File file = new File(imageUrl);
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
                    mStatusesAPI.upload(content, bitmap, null, null, requestListener);
                } else {
                    String finalUrl = imageUrl;
                    if (imageUrl.startsWith("https")) {
                        finalUrl = imageUrl.replaceFirst("https", "http");
                    }
                    mStatusesAPI.uploadUrlText(content + targetUrl, finalUrl, null, null, null, requestListener);
                }
            }
        }
    }

    /**
     * Creates a new LoginManager on each call and keeps it in authHelper. The share arguments are
     * captured by the callback until onSuccess replays share().
     */
    public void authorizeAndShare(final String title, final String content, final String imageUrl, final String targetUrl, final ShareListener listener) {
        authHelper = new LoginManager();
        authHelper.registerQqPlatform(SnsConstants.PLATFORM_SINA, SnsConstants.SINA_APP_KEY, "", "http://www.homesite.example", "all");
        authHelper.login(SnsConstants.PLATFORM_SINA, activity, new LoginCallback() {
            @Override
            public void onStart() {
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
    }


    public LoginManager getAuthHelper() {
        return authHelper;
    }

    /**
     * Assigned as a field initializer, so it exists before any share() call can use it.
     */
    RequestListener requestListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            if (!TextUtils.isEmpty(response)) {
                // Responses are routed by their leading JSON key. A status list is parsed without
                // feedback, a single created status counts as success and shows a toast, and any
                // other non-empty text is shown raw. An empty or null response does nothing.
                if (response.startsWith("{\"statuses\"")) {
                    // 解析成微博列表对象
                    StatusList statuses = StatusList.parse(response);
                    if (statuses != null) {
                        int total_number = statuses.total_number;
                    }
                } else if (response.startsWith("{\"created_at\"")) {
                    // 调用 Status#parse 解析字符串成微博对象
                    Status status = Status.parse(response);
                    if (activity != null) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (activity != null) {
                        Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            if (activity != null) {
                // The exception message is parsed as Weibo error JSON, and its string form is
                // shown.
                ErrorInfo info = ErrorInfo.parse(e.getMessage());
                Toast.makeText(activity, info.toString(), Toast.LENGTH_LONG).show();
            }
        }
    };

}
