/*
 * Receives a payment's result through one callback per outcome; implementers must handle all six.
 */
package com.raltedex.live.module.common.interfaces;

/**
 * 支付结果监听接口
 */
public interface OnTo8toPayResultListener
{
    void onSuccess();

    void onFail();

    void onOther();

    void onNetWork();

    void onCancel();

    void onDealing();
}
