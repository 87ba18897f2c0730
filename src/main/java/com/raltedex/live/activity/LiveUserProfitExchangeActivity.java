package com.raltedex.live.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.raltedex.live.binding.ActLiveProfitExchangeBinding;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_profitActModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.obtenor.tmui.common.actionbar.TBaseActionBar;

/**
 * Exchanges the usable tickets (earnings) for diamonds; after an exchange the success panel shows,
 * with the way to the wallet.
 */
public class LiveUserProfitExchangeActivity extends CommonActivity
{
    private ActLiveProfitExchangeBinding binding;
    private String ticket;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActLiveProfitExchangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.actionBar.setOnTitleBarClickListener(new TBaseActionBar.OnTitleBarClickListener()
        {
            @Override
            public void onAction(View view, int section, int action, String actionName)
            {
                finish();
            }
        });
        binding.btnExchange.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvToMoney.setOnClickListener(this);
        binding.llSuccess.setVisibility(View.GONE);
        loadTickets();
    }

    private void loadTickets()
    {
        CityListApi.requestExchangeInfo(new EncryptedResponseCallback<App_profitActModel>()
        {
            @Override
            public void onSuccess()
            {
                App_profitActModel.Data data = getActModel().data;
                if (getActModel().isOk() && data != null)
                {
                    ticket = data.ticket;
                    binding.tvUseableTicket.setText(ticket);
                    binding.tvUseableTicketText.setText("可兑换" + data.ticket_name);
                    binding.tvExplain.setText("可用" + data.ticket_name + "将全部兑换为" + LiveModuleHelper.getDiamondName());
                    binding.btnExchange.setEnabled(isPositive(ticket));
                }
            }
        });
    }

    private static boolean isPositive(String number)
    {
        try
        {
            return !TextUtils.isEmpty(number) && Double.parseDouble(number) > 0;
        } catch (NumberFormatException e)
        {
            return false;
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == binding.btnExchange)
        {
            exchange();
        } else if (v == binding.ivClose)
        {
            binding.llSuccess.setVisibility(View.GONE);
        } else if (v == binding.tvToMoney)
        {
            ARouter.getInstance().build("/money/detail").navigation();
        }
    }

    private void exchange()
    {
        if (!isPositive(ticket))
        {
            return;
        }
        CityListApi.requestDoExchange(ticket, new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    binding.tvExchangeSuccess.setText(TextUtils.isEmpty(getActModel().getError()) ? "兑换成功" : getActModel().getError());
                    binding.tvUseableTicket2.setText(ticket);
                    binding.llSuccess.setVisibility(View.VISIBLE);
                    loadTickets();
                }
            }
        });
    }
}
