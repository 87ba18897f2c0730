/*
 * Starts a payment for Flutter and picks the route from the integer payWay argument. A value of 8
 * opens a WeChat mini program page, 11 opens a URL in the Alipay app, 5 uses WeChat app pay, and
 * any other value uses Alipay app pay through PayTask. Each route first checks that the needed app
 * is installed. Outcomes reach Dart as a separate "onPay" channel call, not through the call's own
 * result. That call carries a map with "result" (1 for success, 2 for failure or cancel) and
 * "strMsg".
 */
package com.lorvelia.tubusiness.plugins;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvelia.login2.SnsConstants;
import com.lorvelia.sns.pay.PayCallback;
import com.lorvelia.sns.pay.PayTask;
import com.lorvelia.sns.pay.PayTaskFactory;
import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.c.handler.MethodHandler;
import com.lorvelia.tubusiness.channel.FlutterChannelManager;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class PaymentHandler implements MethodHandler, PluginRegistry.ActivityResultListener {

    /**
     * Returns false for every activity result, so this listener consumes none of them.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public interface PaymentCallback {

        /**
         * 支付成功的回调
         */
        void onPaySuccess();

        /**
         * 支付失败的回调
         */
        void onPayFailed(String error);

        /**
         * 支付取消
         */
        void onPayCancel();

    }

    /**
     * Creates a WeChat API object for the app id in SnsConstants on each call and asks it whether
     * the WeChat app is installed.
     */
    private boolean isWeChatInstalled() {
        final IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getAppContext(), SnsConstants.WEIXIN_APP_ID, true);
        return api.isWXAppInstalled();
    }

    private boolean isAlipayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        ComponentName componentName = intent.resolveActivity(MyApp.getAppContext().getPackageManager());
        return componentName != null;
    }

    private void handlePay(MethodCall call, MethodChannel.Result flutterResult) {
        // payWay is cast straight to int, so it must be present and an Integer; a missing value
        // throws NullPointerException on unboxing. payParams may be a String or any object Gson
        // can serialize.
        int payWay = (int) call.argument("payWay");
        Object payParams = call.argument("payParams");

        // One map collects the outcome for the "onPay" message. The PayCallback below fills it
        // later, so the anonymous class captures it.
        Map resultMap = new HashMap<>();

        // payType starts as WeChat, and the branches below may switch it to 1 or -1. Only a
        // positive value reaches PayTaskFactory.
        int payType = 2;// 2：微信，1：支付宝，-1：不发起支付

        //小程序支付
        if (payWay == 8) {
            // Without WeChat the mini program cannot open, so a failure with result 2 is reported
            // at once.
            if (!isWeChatInstalled()) {
                resultMap.put("result", 2);
                resultMap.put("strMsg", "请安装微信客户端");
                FlutterChannelManager.invokeMethod("onPay", resultMap);
                return;
            }

            // Only a Map payParams is used. Its three values are cast to String, so a value of
            // another type throws ClassCastException and is reported as "支付失败". Any other
            // payParams type returns without an onPay message.
            if (payParams instanceof Map) {
                try {
                    Map map = (Map) payParams;
                    String operUser = (String) map.get("operUser");
                    String operName = (String) map.get("operName");
                    String orderids = (String) map.get("orderList");
                    // Only the nickname is URI-encoded; orderids and uid go in raw. For example,
                    // orderList "12,13", operUser "7" and operName "A B" give
                    // subPackage/payment?orderids=12,13&uid=7&nickname=A%20B.
                    String path = "subPackage/payment?orderids=" + orderids + "&uid=" + operUser + "&nickname=" + Uri.encode(operName);
                    PaymentHandler.launchMiniProgram(MyApp.getAppContext(), path, "YOUR_MINI_PROGRAM_ID");
                } catch (Exception e) {
                    e.printStackTrace();
                    resultMap.put("result", 2);
                    resultMap.put("strMsg", "支付失败");
                    FlutterChannelManager.invokeMethod("onPay", resultMap);
                }
            }
            // The mini-program route ends here in every case. A successful launch sends no onPay
            // message from this handler.
            return;
        }

        String payInfo;//支付的信息


        // A String payParams is used as it is; anything else is serialized by Gson, so a map {a=1}
        // becomes {"a":1}.
        if (payParams instanceof String) {
            payInfo = (String) payParams;
        } else {
            payInfo = new Gson().toJson(payParams);
        }

        //微信APP 支付
        if (payWay == 5 || payWay == 8) {
            // Without WeChat the failure fields are filled and payType is set to -1, so no PayTask
            // is created.
            if (!isWeChatInstalled()) {
                resultMap.put("result", 2);
                resultMap.put("strMsg", "请安装微信客户端");
                payType = -1;
            }
        } else if (payWay == 11) {// 支付宝 wap 支付
            // payInfo is treated as a URI and opened in a new task, because the application
            // context is not an activity. payType becomes -1 on both paths, so PayTask is not used
            // for this route.
            if (isAlipayInstalled()) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(payInfo));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.getAppContext().startActivity(intent);
            } else {
                resultMap.put("result", 2);
                resultMap.put("strMsg", "请安装支付宝客户端");
                FlutterChannelManager.invokeMethod("onPay", resultMap);
            }
            payType = -1;
        } else {
            // Any payWay not handled above is taken as Alipay app pay and goes through PayTask
            // with payType 1.
            if (isAlipayInstalled()) {
                payType = 1;
            } else {
                resultMap.put("result", 2);
                resultMap.put("strMsg", "请安装支付宝客户端");
                payType = -1;
            }
        }

        // Only payType 1 or 2 gets this far. The task reports through onResult, which fills
        // resultMap and forwards it as "onPay".
        if (payType > 0) {
            PayTask payTask = PayTaskFactory.create(MyApp.getAppContext(), payInfo, payType);
            payTask.setCallback(new PayCallback() {

                @Override
                public void onResult(int code, String msg) {
                    // Code 0 gives result 1, and code 2 gives a cancel message. Code 3 leaves the
                    // map untouched, and on this path the map is still empty, so onPay is sent
                    // with no keys. Any other code passes the SDK's message on with result 2.
                    switch (code) {
                        case 0:
                            resultMap.put("result", 1);
                            resultMap.put("strMsg", "支付成功");
                            break;
                        case 2:
                            resultMap.put("result", 2);
                            resultMap.put("strMsg", "您已取消支付");
                            break;
                        case 3:
                            break;
                        default:
                            resultMap.put("result", 2);
                            resultMap.put("strMsg", msg);
                            break;
                    }
                    FlutterChannelManager.invokeMethod("onPay", resultMap);
                }
            });

            payTask.pay();
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        // Every method routed to this handler starts a payment, because the method name is not
        // checked.
        handlePay(methodCall, result);
    }

    /**
     * Creates a fresh API object with its own app id, fills a launch request with the original id
     * and page path, and sends it. The return value of sendReq is not used.
     */
    public static void launchMiniProgram(Context context, String path, String userName) {
        final String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        if (TextUtils.isEmpty(userName)) {// userName 为空时使用默认的小程序原始id
            userName = "YOUR_MINI_PROGRAM_ID";
        }
        req.userName = userName; // 填小程序原始id
        req.path = path;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版（开发环境为2；体验环境为1；正式环境为0）
        api.sendReq(req);
    }
}
