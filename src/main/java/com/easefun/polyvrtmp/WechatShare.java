/*
 * Process-wide singleton that shares images and mini programs to WeChat and starts a statistics
 * SDK. init must come first: it stores the context and the listener, then registers with WeChat
 * and initializes statistics, and both of those steps read that context. The context must be an
 * Application, because initStatistics casts it. Both share methods do nothing until init has
 * created the WeChat API object, and they show a toast instead of sending when WeChat is not
 * installed. When no share listener is set, the current user's info is used instead.
 */
package com.easefun.polyvrtmp;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.easefun.polyvrtmp.model.ShareListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.tianeye.TianeyeSdk;

import java.io.ByteArrayOutputStream;

public class WechatShare {
    private Context context;
    private String appId = "YOUR_WECHAT_APP_ID";
    private IWXAPI wxApi;
    private ShareListener shareListener;

    public void init(Context context, ShareListener shareListener) {
        this.context = context;
        this.shareListener =  shareListener;
        // Order matters: registerApp and initStatistics both dereference the context stored just
        // above.
        registerApp();
        initStatistics();
    }


    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private volatile static WechatShare instance;

    public static WechatShare getInstance() {
        if (instance == null) {
            synchronized (WechatShare.class) {
                if (instance == null) {
                    instance = new WechatShare();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Narrower than init, which stores any Context, because initStatistics later requires an
     * Application.
     */
    public void setContext(Application context) {
        this.context = context;
    }

    /**
     * Without a listener of its own, the live's user as LiveApp holds it: the app shell fills that
     * one on login and when it opens a live screen.
     */
    public ShareListener getShareListener() {
        return shareListener != null ? shareListener : LiveApp.getInstance().getUserInfo();
    }

    /**
     * Same as getShareListener, including its fallback.
     */
    public ShareListener getLiveInfo() {
        return getShareListener();
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void registerApp() {
        // Passing true turns on signature checking of the installed WeChat app.
        wxApi = WXAPIFactory.createWXAPI(context, appId, true);
        wxApi.registerApp(appId);
        // Re-registers the app id whenever WeChat broadcasts its refresh action; each call to
        // registerApp adds another receiver.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp(appId);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }

    public void initStatistics() {
        TianeyeSdk.getInstance().setApplicationId("YOUR_TIANEYE_APP_ID");
        // Throws ClassCastException unless the stored context is an Application.
        TianeyeSdk.getInstance().init((Application) context);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * 分享图片
     *
     * @param bitmap 图片
     * @param scene
     */
    public void shareImage(Bitmap bitmap, int scene) {
        if (wxApi == null) return;
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("您还没安装微信");
            return;
        }
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        // The thumbnail is forced to 100x100 whatever the source aspect ratio, then JPEG-encoded
        // at quality 100 into thumbData.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        ByteArrayOutputStream thumbStream = new ByteArrayOutputStream();
        thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, thumbStream);
        // Recycles the caller's bitmap after the thumbnail has been scaled from it; the caller
        // must not use that bitmap after shareImage returns.
        bitmap.recycle();
        wxMediaMessage.thumbData = thumbStream.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "acme";
        req.message = wxMediaMessage;
        req.scene = scene;
        wxApi.sendReq(req);

    }

    /**
     * 分享小程序
     *
     * @param webpageUrl         低版本网页地址，
     * @param userName           原始id
     * @param path               页面路径
     * @param title              标题
     * @param description        描述
     * @param thumbData          缩略图数据
     * @param miniprogramType    WXMiniProgramObject .MIN/DIS/RE  正式版:0，测试版:1，体验版:2
     */
    public void shareMiniProgram(String webpageUrl, String userName, String path, String title, String description, byte[] thumbData,int miniprogramType) {
        // Same guards as shareImage: nothing happens before init, and a toast is shown when WeChat
        // is missing.
        if (wxApi == null) return;
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("您还没安装微信");
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = userName;     // 小程序原始id
        miniProgramObj.path = path;            // 小程序页面路径
        miniProgramObj.withShareTicket = false;
        miniProgramObj.miniprogramType = miniprogramType;// 正式版:0，测试版:1，体验版:2
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                    // 小程序消息title
        msg.description = description;               // 小程序消息desc
        msg.thumbData = thumbData;      // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "acmeMiniProgram";
        req.message = msg;
        req.scene = 0;// 会话
        wxApi.sendReq(req);
    }
}
