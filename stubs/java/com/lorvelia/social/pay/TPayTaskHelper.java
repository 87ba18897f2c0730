package com.lorvelia.social.pay;

import android.content.Context;

/**
 * Stand-in for the social library's pay-task factory (the Alipay and WeChat pay SDKs are billing,
 * not rebuilt).
 */
public class TPayTaskHelper {
    /** payType 1: Alipay, 2: WeChat pay. */
    static final int PAY_TYPE_WECHAT = 2;

    public static TPayTask buildPayTask(Context context, String payData, int payType) {
        return new TPayTask(payType);
    }
}
