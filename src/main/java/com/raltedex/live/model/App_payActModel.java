package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * An order made for a recharge: what the pay SDK needs to pay it.
 */
public class App_payActModel extends BaseResponse
{
    private String pay_id;
    private String notice_sn;
    private PaySdkModel pay;

    public String getPay_id()
    {
        return pay_id;
    }

    public String getNotice_sn()
    {
        return notice_sn;
    }

    public PaySdkModel getPay()
    {
        return pay;
    }

    public static class PaySdkModel
    {
        private String pay_sdk_type;
        private Object config;

        public String getPay_sdk_type()
        {
            return pay_sdk_type;
        }

        public Object getConfig()
        {
            return config;
        }
    }
}
