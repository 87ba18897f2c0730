/*
 * Pairs a payment model of any type with the listener that receives the payment's result. Both are
 * plain mutable fields and stay null until set.
 */
package com.raltedex.live.module.common.interfaces;

public class PayBean<T>
{
    private T payModel;
    private OnTo8toPayResultListener mListener;

    public T getPayModel()
    {
        return payModel;
    }

    public void setPayModel(T model)
    {
        this.payModel = model;
    }

    public OnTo8toPayResultListener getOnTo8toPayResultListener()
    {
        return mListener;
    }

    public void setOnTo8toPayResultListener(OnTo8toPayResultListener listener)
    {
        this.mListener = listener;
    }
}
