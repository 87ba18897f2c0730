/*
 * Shares text and an optional image through the Weibo SDK share handler. The constructor installs
 * the SDK and registers the app. shareInfo builds the message and downloads a remote image on an
 * AsyncTask before sending, and share() wraps the Sharer arguments into a ShareInfo. The result
 * returns only when the activity passes its result intent to handleActivityResult, which gives it
 * to the SDK with this object as callback. The three callbacks then forward to the listener saved
 * by the latest shareInfo call.
 */
package com.lorvelia.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.lorvelia.login2.SnsConstants;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微博sdk分享
 */

public class WeiboSdkShare implements WbShareCallback, Sharer {

    private final WbShareHandler shareHandler;
    /**
     * Overwritten by each shareInfo call, so results go to the listener of the most recent caller.
     */
    private ShareListener listener;

    public WeiboSdkShare(Activity activity) {
        // The SDK is installed with the app key, site URL and scope before the handler is created
        // and registered.
        WbSdk.install(activity.getApplicationContext(), new AuthInfo(activity, SnsConstants.SINA_APP_KEY, SnsConstants.SITE_URL, SnsConstants.SCOPE_ALL));
        shareHandler = new WbShareHandler(activity);
        shareHandler.registerApp();
    }

    public void shareInfo(ShareInfo info, @Nullable final ShareListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            this.listener.onStart();
        }
        final WeiboMultiMessage message = new WeiboMultiMessage();
        //文字分享
        TextObject mTextObject = new TextObject();
        mTextObject.text = info.getContent() + info.getTargetUrl();
        message.textObject = mTextObject;
        //图片分享
        if (!TextUtils.isEmpty(info.getImageUrl()) && URLUtil.isValidUrl(info.getImageUrl())) {
            // Reached only for a non-empty string that URLUtil accepts as a URL. A bare path such
            // as /sdcard/a.png fails that check and is shared as text alone.
            final ImageObject imageObject = new ImageObject();
            new AsyncTask<String, Void, Bitmap>() {

                @Override
                protected Bitmap doInBackground(String... params) {
                    Bitmap bitmap = null;
                    HttpURLConnection connection = null;
                    InputStream in = null;
                    // Any failure, including a URL whose connection is not an HttpURLConnection,
                    // is caught and leaves the bitmap null.
                    try {
                        URL url = new URL(params[0]);
                        connection = (HttpURLConnection) url.openConnection();
                        in = connection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    return bitmap;
                }

                // Runs on the main thread after the download. With an image, the send happens only
                // here, so it waits for the fetch to finish.
                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    //设置 Bitmap 类型的图片到图片对象里
                    imageObject.setImageObject(bitmap);
                    message.imageObject = imageObject;
                    shareHandler.shareMessage(message, false);
                }
            }.execute(info.getImageUrl());
        } else {
            shareHandler.shareMessage(message, false);
        }
    }

    public void handleActivityResult(Intent data) {
        // Must be called with the activity's result intent, or none of the success, cancel or fail
        // callbacks below will fire.
        shareHandler.doResultIntent(data, this);
    }

    @Override
    public void onWbShareSuccess() {
        if (listener != null) {
            listener.onComplete();
        }

    }

    @Override
    public void onWbShareCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onWbShareFail() {
        if (listener != null) {
            listener.onError(SnsConstants.RESULT_CODE_13, "分享失败");
        }
    }


    @Override
    public void share(String title, String desc, String imgPath, String url, ShareListener sharerListener) {
        shareInfo(new ShareInfo(title, desc, imgPath, url), sharerListener);
    }
}
