package com.raltedex.module_common.payment;

import android.app.Activity;

import com.raltedex.live.model.App_payActModel;
import com.raltedex.module_common.payment.model.PaySdkModel;

/**
 * Starts payments. A payment goes through the Alipay or WeChat pay SDK and the pay server, which
 * this build does not hold (billing is not rebuilt): every payment answers unpaid.
 */
public class PaymentManager
{
    public static void payByAlipay(PaySdkModel model, Activity activity, PaymentListener listener)
    {
        listener.onFail();
    }

    public static void payByWechat(PaySdkModel model, Activity activity, PaymentListener listener)
    {
        listener.onFail();
    }

    /**
     * A recharge order: it starts, then fails.
     */
    public static void pay(App_payActModel model, Activity activity, PaymentListener listener, com.e.a.a.a orderCallback)
    {
        listener.onPayStart();
        listener.onPayFail();
        listener.onPayFinish();
    }
}
