package com.lorvelia.social.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a pay task of the social library, which hands an order to the Alipay or WeChat pay
 * SDK (billing, not rebuilt): no payment is made, so each listener hears that the order is unpaid.
 */
public class TPayTask {
    /** The code of an order that was not paid. */
    private static final int UNPAID = 1;

    private final int payType;
    private final List<OnPayListener> listeners = new ArrayList<>();

    TPayTask(int payType) {
        this.payType = payType;
    }

    public void addOnPayListener(OnPayListener listener) {
        listeners.add(listener);
    }

    public void pay() {
        String channel = payType == TPayTaskHelper.PAY_TYPE_WECHAT ? "微信" : "支付宝";
        for (OnPayListener listener : new ArrayList<>(listeners)) {
            listener.onPayResult(UNPAID, channel + "支付未完成");
        }
    }
}
