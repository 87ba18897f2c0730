package com.raltedex.live.model;

import com.raltedex.live.module.http.model.BaseResponse;
import java.util.List;

/**
 * What the recharge screen offers: the balance, the ways to pay and the rules.
 */
public class App_rechargeActModel extends BaseResponse
{
    private long diamonds;
    private List<PayItemModel> pay_list;
    private List<RuleItemModel> rule_list;
    private int rate;
    private int show_other;
    private String vip_expire_time;

    public long getDiamonds()
    {
        return diamonds;
    }

    public List<PayItemModel> getPay_list()
    {
        return pay_list;
    }

    public List<RuleItemModel> getRule_list()
    {
        return rule_list;
    }

    public int getRate()
    {
        return rate;
    }

    public int getShow_other()
    {
        return show_other;
    }

    public String getVip_expire_time()
    {
        return vip_expire_time;
    }
}
