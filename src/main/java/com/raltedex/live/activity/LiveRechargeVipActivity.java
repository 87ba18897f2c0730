package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;

import com.raltedex.live.adapter.ExchangeRuleAdapter;
import com.raltedex.live.adapter.PayItemAdapter;
import com.raltedex.live.binding.RechargeVipBinding;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_payActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.live.model.RuleItemModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.payment.PaymentListener;
import com.raltedex.module_common.payment.PaymentManager;
import com.sd.lib.selectmanager.SelectManager;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.util.List;

/**
 * Buys the VIP membership: the membership's expiry, its periods (rules) and the ways to pay; the
 * confirm button makes an order of the picked period and way and hands it to the pay SDK.
 */
public class LiveRechargeVipActivity extends CommonActivity
{
    private RechargeVipBinding binding;
    private ExchangeRuleAdapter ruleAdapter;
    private PayItemAdapter payAdapter;

    private final PaymentListener paymentListener = new PaymentListener()
    {
        @Override
        public void onPaySuccess()
        {
            loadVip();
        }

        @Override
        public void onPayFail()
        {
            InteractionToast.showMessage("支付未完成");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = RechargeVipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ruleAdapter = new ExchangeRuleAdapter();
        ruleAdapter.getSelectManager().a(SelectManager.Mode.SINGLE);
        binding.rvRechargeItem.k(1, 3);
        binding.rvRechargeItem.setAdapter(ruleAdapter);

        payAdapter = new PayItemAdapter();
        payAdapter.getSelectManager().a(SelectManager.Mode.SINGLE);
        binding.rvRechargeType.setLinearLayoutManager(0);
        binding.rvRechargeType.setAdapter(payAdapter);

        binding.ivClose.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        loadVip();
    }

    private void loadVip()
    {
        CityListApi.requestRechargeVip(new EncryptedResponseCallback<App_rechargeActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    binding.tvVipExpiryDate.setText(getActModel().getVip_expire_time());
                    showItems(getActModel().getPay_list(), getActModel().getRule_list());
                }
            }
        });
    }

    /** Shows the ways and the periods, the first of each picked when nothing is picked yet. */
    private void showItems(List<PayItemModel> payList, List<RuleItemModel> ruleList)
    {
        payAdapter.getDataHolder().a(payList);
        if (payAdapter.getSelectManager().b() == -1 && payList != null && !payList.isEmpty())
        {
            payAdapter.getSelectManager().a(0, true);
        }
        ruleAdapter.d().a(ruleList);
        if (ruleAdapter.getSelectManager().b() == -1 && ruleList != null && !ruleList.isEmpty())
        {
            ruleAdapter.getSelectManager().a(0, true);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == binding.ivClose)
        {
            finish();
        } else if (v == binding.btnConfirm)
        {
            submit();
        }
    }

    private void submit()
    {
        PayItemModel pay = payAdapter.getSelectManager().d();
        RuleItemModel rule = ruleAdapter.getSelectManager().d();
        if (pay == null || rule == null)
        {
            InteractionToast.showMessage("请选择支付方式和会员时长");
            return;
        }
        CityListApi.requestPayVip(pay.getId(), rule.getId(), new EncryptedResponseCallback<App_payActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    PaymentManager.pay(getActModel(), LiveRechargeVipActivity.this, paymentListener, null);
                }
            }
        });
    }
}
