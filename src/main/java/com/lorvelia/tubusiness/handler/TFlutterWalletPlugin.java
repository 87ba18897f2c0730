/*
 * Handles the Flutter "pay" call by checking that the needed payment app is installed and then
 * starting one of three flows: a WeChat mini program launch for payWay 8, a direct ACTION_VIEW of
 * the pay URI for payWay 11, or a TPayTask for the rest. Outcomes go back to Dart by calling
 * "onPay" on TBMainMethodChannel with a map of result (1 success, 2 failure) and strMsg, not
 * through the MethodChannel.Result passed in. onMethodCall forwards every call to pay, and the
 * activity-result hook consumes nothing.
 */
package com.lorvelia.tubusiness.handler;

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
import com.lorvelia.social.TSConstans;
import com.lorvelia.social.pay.OnPayListener;
import com.lorvelia.social.pay.TPayTask;
import com.lorvelia.social.pay.TPayTaskHelper;
import com.lorvelia.tubusiness.MyApp;
import com.lorvelia.tubusiness.channel.TBMainMethodChannel;
import com.lorvelia.tubusiness.handler.base.TBBaseMethodHandler;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class TFlutterWalletPlugin implements
        TBBaseMethodHandler,
        PluginRegistry.ActivityResultListener {


    public interface TPayStateListener {
        void onPaySuccess();
        void onPayFail(String msg);
        void onPayCancel();
    }

    /**
     * Builds a fresh IWXAPI on each check, with signature checking on, and asks whether the WeChat
     * app is installed.
     */
    private boolean isWeixinAvilible() {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getmContext(), TSConstans.WX_APPID, true);
        return api.isWXAppInstalled();
    }

    private boolean checkAliPayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(MyApp.getmContext().getPackageManager());
        return componentName != null;
    }

    private void pay(MethodCall methodCall, MethodChannel.Result result) {
        // The cast unboxes the argument, so a missing payWay throws before any reply is sent.
        int payWay = (int) methodCall.argument("payWay");
        Object payParams = methodCall.argument("payParams");
        int payType = 2;
        Map<String, Object> payResult = new HashMap<>();

        // payWay 8 opens the mini program payment page; if payParams is not a map, no onPay is
        // sent and nothing starts.
        if (payWay == 8) {
            if (!isWeixinAvilible()) {
                payResult.put("result", 2);
                payResult.put("strMsg", "请安装微信客户端");
                TBMainMethodChannel.invokeMethod("onPay", payResult);
                return;
            }
            if (payParams instanceof Map) {
                try {
                    // A non-string value makes the assignments below throw ClassCastException,
                    // which the catch reports through onPay as a failure, so nothing launches.
                    Map<String, String> payParamsDict = (Map<String, String>) payParams;

                    String operUser = payParamsDict.get("operUser");
                    String operName = payParamsDict.get("operName");
                    String orderList = payParamsDict.get("orderList");
                    // orderList and operUser are appended unencoded and a null becomes "null";
                    // the nickname is encoded and a null becomes empty; orderList "12,13",
                    // operUser "7", operName "n" give
                    // subPackage/payment?orderids=12,13&uid=7&nickname=n.
                    String path = "subPackage/payment?orderids=" + orderList + "&uid=" + operUser + "&nickname=" + Uri.encode(operName == null ? "" : operName);
                    TFlutterWalletPlugin.callMiniProgram(MyApp.getmContext(), path, "YOUR_MINI_PROGRAM_ID");

                } catch (Exception e) {
                    e.printStackTrace();
                    payResult.put("result", 2);
                    payResult.put("strMsg", "支付参数错误");
                    TBMainMethodChannel.invokeMethod("onPay", payResult);
                }
            }
            return;
        }

        // A string payParams is passed on as is; anything else is serialised with Gson, so a map
        // becomes its JSON text and null becomes "null".
        String payDataStr = "";
        if (payParams instanceof String) {
            payDataStr = (String) payParams;
        } else {
            payDataStr = new Gson().toJson(payParams);
        }

        if (payWay == 5 || payWay == 8) {
            if (!isWeixinAvilible()) {
                payResult.put("result", 2);
                payResult.put("strMsg", "请安装微信客户端");
                payType = -1;
            }
        } else if (payWay == 11) {
            if (checkAliPayInstalled()) {
                // For payWay 11 the payment data itself is the URI to open; NEW_TASK is needed
                // because the start comes from the application context.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payDataStr));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.getmContext().startActivity(intent);
            } else {
                payResult.put("result", 2);
                payResult.put("strMsg", "请安装支付宝客户端");
                TBMainMethodChannel.invokeMethod("onPay", payResult);
            }
            // payWay 11 never builds a TPayTask, whether the app was opened or the missing-app
            // failure was sent.
            payType = -1;
        } else {
            if (checkAliPayInstalled()) {
                payType = 1;
            } else {
                payResult.put("result", 2);
                payResult.put("strMsg", "请安装支付宝客户端");
                payType = -1;
            }
        }
        if (payType > 0) {
            // The task gets the serialised data and payType; its listener fills payResult and
            // sends it through onPay on each callback.
            TPayTask payTask = TPayTaskHelper.buildPayTask(MyApp.getmContext(), payDataStr, payType);
            payTask.addOnPayListener(new OnPayListener() {
                @Override
                public void onPayResult(int code, String msg) {
                    // Listener codes map as follows: 0 to success, 2 to cancel, and any other code
                    // except 3 to failure with the SDK's own message.
                    if (code == 0) {
                        payResult.put("result", 1);
                        payResult.put("strMsg", "支付成功");
                    } else if (code == 2) {
                        payResult.put("result", 2);
                        payResult.put("strMsg", "您已取消支付");
                    } else if (code == 3) {
                        // result left unchanged for this code
                    } else {
                        payResult.put("result", 2);
                        payResult.put("strMsg", msg);
                    }
                    TBMainMethodChannel.invokeMethod("onPay", payResult);
                }
            });
            payTask.pay();

        }


    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        // Every method name routed here is handled as a payment; the factory maps only "pay" to
        // this class.
        pay(methodCall, result);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false leaves activity results for other listeners.
        return false;
    }

    /**
     * Launches the release build of a WeChat mini program at path; a null or empty userName falls
     * back to the default mini program id.
     */
    public static void callMiniProgram(Context context, String path, String userName) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = TextUtils.isEmpty(userName) ? "YOUR_MINI_PROGRAM_ID" : userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxapi.sendReq(req);
    }
}
