/*
 * Keeps one shared instance that holds the application context and the current user, sets up the
 * WeChat open SDK and the TianEye SDK, and sends images or mini-program cards to WeChat. init must
 * come before anything else: it stores the context and user, then initWx builds and registers the
 * API handle, then initTianyan casts the stored context to Application. Both share methods do
 * nothing while the handle is still null, and they show a toast and return when WeChat is not
 * installed.
 */
package com.easefun.polyvrtmp;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.easefun.polyvrtmp.Model.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvelia.supreme.sdk.utils.ToastUtils;
import com.lorvelia.tianeye.TianEye;

import java.io.ByteArrayOutputStream;

public class LiveApp {
    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread can see
     * a reference to an instance that is only partly built.
     */
    private static volatile LiveApp instance;
    private Context context;
    /**
     * The same id creates the API handle and registers the app, both at start-up and again on each
     * refresh broadcast.
     */
    private String APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI api;

    private UserInfo userInfo;

    public void init(Context context, UserInfo userInfo) {
        this.context = context;
        this.userInfo = userInfo;
        initWx();
        initTianyan();
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static LiveApp getInstance() {
        if (instance == null) {
            synchronized (LiveApp.class) {
                if (instance == null) {
                    instance = new LiveApp();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Only the context is replaced; the WeChat handle and the receiver set up earlier by initWx
     * keep using the old context.
     */
    public void setContext(Application app) {
        this.context = app;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The context must already be set, or this throws. Each call creates a new handle and
     * registers another receiver.
     */
    public void initWx() {
        api = WXAPIFactory.createWXAPI(context, APP_ID,

                true);
        api.registerApp(APP_ID);
        // Registers the app id again each time the refresh action is broadcast, using the handle
        // held in the field at that moment.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信

                api.registerApp(APP_ID);

            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    public void initTianyan() {
        TianEye.getInstance().setApplicationId("YOUR_TIANEYE_APP_ID");
        // The cast requires the stored context to be an Application; any other Context type throws
        // ClassCastException here.
        TianEye.getInstance().sdkInitialize((Application) context);
    }

    public IWXAPI getWxApi() {

        return api;
    }

    /**
     * <p>描述：微信分享图片</p>
     */

    public void shareWxImg(Bitmap bitmap, int type) {
        if (api != null) {
            if (!api.isWXAppInstalled()) {
                ToastUtils.show("您还没安装微信");
                return;
            }
            WXImageObject mWXImageObject = new WXImageObject(bitmap);
            final WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = mWXImageObject;
            // The bitmap is scaled to 100x100 whatever its aspect ratio, so a 1080x1920 image is
            // squashed into a square thumbnail, which is then written as JPEG at quality 100.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            ByteArrayOutputStream thumbStream = new ByteArrayOutputStream();
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, thumbStream);
            // The caller's bitmap is recycled after the thumbnail is built from it, so the caller
            // must not use it once this method returns.
            bitmap.recycle();
            msg.thumbData = thumbStream.toByteArray();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "sample";
            req.message = msg;
            // The caller's scene value goes through unchanged, for example one of the
            // SendMessageToWX.Req scene constants.
            req.scene = type;
            api.sendReq(req);
        }
    }

    public void shareWxMiniProgram(String webpageUrl, String userName, String path, String title, String description, byte[] thumbData, int miniprogramType) {
        if (api != null) {
            if (!api.isWXAppInstalled()) {
                ToastUtils.show("您还没安装微信");
                return;
            }
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = webpageUrl; // 兼容低版本的网页链接
            // This value is overwritten a few steps below by the caller's miniprogramType, so the
            // argument decides the type.
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = userName;     // 小程序原始id
            miniProgramObj.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            miniProgramObj.withShareTicket = false;//是否需要分享到群返回onResp的对应结果info
            miniProgramObj.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title;                    // 小程序消息title
            msg.description = description;               // 小程序消息desc
            msg.thumbData = thumbData;                      // 小程序消息封面图片
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "sampleMiniProgram";
            req.message = msg;
            // 分享到会话
            req.scene = SendMessageToWX.Req.WXSceneSession;
            // Unlike shareWxImg, which takes the scene from its caller, this method always sends
            // to a chat session.
            api.sendReq(req);
        }
    }

}
