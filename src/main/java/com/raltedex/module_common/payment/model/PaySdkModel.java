package com.raltedex.module_common.payment.model;

/**
 * What a page asks to pay with: the pay SDK's type ("alipay" or "wxpay").
 */
public class PaySdkModel
{
    private String pay_sdk_type;

    public String getPay_sdk_type()
    {
        return pay_sdk_type;
    }

    public void setPay_sdk_type(String pay_sdk_type)
    {
        this.pay_sdk_type = pay_sdk_type;
    }
}
