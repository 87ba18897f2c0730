package com.lorvelia.social.pay;

/**
 * Stand-in for the social library's pay callback (the Alipay and WeChat pay SDKs are billing, not
 * rebuilt): code 0 paid, 2 cancelled, 3 result unknown, any other code failed with msg.
 */
public interface OnPayListener {
    void onPayResult(int code, String msg);
}
