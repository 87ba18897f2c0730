package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;

/**
 * An order made for a recharge, as the pay SDK takes it (PaymentManager).
 */
public class App_payActModel extends BaseResponse
{
}
