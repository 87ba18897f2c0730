/*
 * Sends a web-page message to the WeChat timeline through the WeChat open SDK. It first confirms
 * that WeChat is installed and that its supported API level is not below a fixed threshold. It
 * then builds the message on a new thread and attaches an optional thumbnail read from a local
 * file or loaded through SnsUtils. The listener receives onStart, or onError with code 110 if
 * building or sending throws; both are called from that worker thread.
 */
package com.lorvelia.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvelia.sns.util.SnsUtils;

import java.io.File;

/**
 * 朋友圈分享，支持分享图片
 */

public class WeChatTimelineShare implements Sharer {

    private Context context;
    private String appId;


    public WeChatTimelineShare(Context context, String appId) {
        // Holds the application context rather than the activity, so the background thread keeps
        // no activity alive.
        this.context = context.getApplicationContext();
        this.appId = appId;
    }


    @Override
    public void share(final String title, final String content, final String imageUrl, final String targetUrl, final ShareListener listener) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // An install that reports a supported API level below this constant gets a toast and no
        // share. The check runs before any thread starts.
        if (api.getWXAppSupportAPI() < 0x21020001) {
            Toast.makeText(context, "微信版本过低", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (listener != null) {
                    listener.onStart();
                }
                try {
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = targetUrl;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = content;

                    if (!TextUtils.isEmpty(imageUrl)) {
                        Bitmap bmp;

                        // A path naming an existing file is decoded directly; anything else goes
                        // to SnsUtils.loadBitmap. A null result sends the message with no
                        // thumbnail.
                        if (new File(imageUrl).exists()) {
                            bmp = BitmapFactory.decodeFile(imageUrl);
                        } else {
                            bmp = SnsUtils.loadBitmap(imageUrl);
                        }

                        if (bmp != null) {
                            msg.thumbData = SnsUtils.compressBitmap(bmp, 30 * 1024L);
                        }
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = createTransaction("webpage");
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    api.sendReq(req);
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onError(110, e.getMessage());
                    }
                }
            }
        }.start();
    }


    private String createTransaction(String type) {
        // Example: type "webpage" at 1234 ms yields "webpage1234", and a null type yields "1234".
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
