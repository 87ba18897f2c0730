package com.raltedex.module_common.payment;

/**
 * The outcome of a payment. A web page's payment hears onSuccess, onDealing, onFail, onCancel,
 * onNetwork or onOther; a recharge hears the onPay* steps. Each listener takes what it needs.
 */
public abstract class PaymentListener
{
    public void onSuccess()
    {
    }

    public void onDealing()
    {
    }

    public void onFail()
    {
    }

    public void onCancel()
    {
    }

    public void onNetwork()
    {
    }

    public void onOther()
    {
    }

    public void onPayStart()
    {
    }

    public void onPayProcessing()
    {
    }

    public void onPaySuccess()
    {
    }

    public void onPayFail()
    {
    }

    public void onPayCancel()
    {
    }

    public void onPayFinish()
    {
    }
}
