/*
 * Shows the user's diamond balance and lets them buy more, either by picking a preset recharge
 * rule or by typing a custom amount, then choosing a payment method. The activity is the view side
 * of a RechargePresenter. onResume asks the presenter to load data, and the presenter answers
 * through showDiamonds, showPayItems, showRules, showOtherPay, showTotal and showPayResult. The
 * confirm button sends the chosen rule, or the typed count, to the presenter, and any payment
 * result it returns is passed to PaymentManager. Three completion paths (a PaymentEvent with
 * status 0, the order callback and the payment listener's success) all lead to onPaymentFinished,
 * which calls CityListApi.refresh and resets the custom input.
 */
package com.raltedex.live.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.ExchangeRuleAdapter;
import com.raltedex.live.adapter.PayItemAdapter;
import com.raltedex.live.appview.ProfitExchangeView;
import com.raltedex.live.business.RechargePresenter;
import com.raltedex.live.event.PaymentEvent;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_payActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.live.model.RuleItemModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.module_common.payment.PaymentListener;
import com.raltedex.module_common.payment.PaymentManager;
import com.sd.lib.eventbus.FEventObserver;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.extend.FDrawable;
import com.sd.lib.utils.FNumberUtil;
import com.sd.lib.utils.FViewBinder;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

/**
 * The activity is its own text watcher, click listener, custom-input listener, presenter view and
 * rule-click callback, so all user input is routed through the methods below.
 */
public class LiveUserAccountActivity extends CommonActivity implements TextWatcher, View.OnClickListener,
        ProfitExchangeView.InputClickListener, RechargePresenter.RechargeView,
        ItemClickCallback<RuleItemModel>
{
    private View mIv_close;
    private TextView mTv_user_diamond_text;
    private TextView mTv_user_diamond;
    private FRecyclerView mRv_recharge_item;
    private FRecyclerView mRv_recharge_type;
    private Button mBtn_confirm;

    /**
     * Built in code, not taken from the layout, and attached as the rule list's footer, so it
     * scrolls together with the preset rules.
     */
    private ProfitExchangeView customInput;

    private ExchangeRuleAdapter mAdapterRuleItem;
    private PayItemAdapter mAdapterPayItem;

    /**
     * Created during field initialisation with this activity's request tag, so it already exists
     * before onCreate runs. Every user choice on this screen is forwarded to this one presenter.
     */
    private final RechargePresenter mAccountBusiness = new RechargePresenter(getRequestTag());

    /**
     * Registered with this activity as it is constructed. Only status 0 counts as a finished
     * payment; events with any other status are ignored.
     */
    private final FEventObserver<PaymentEvent> mEventCallback = new FEventObserver<PaymentEvent>()
    {
        @Override
        public void onEvent(PaymentEvent event)
        {
            if (event.status == 0)
            {
                onPaymentFinished();
            }
        }
    }.register(this);

    private com.e.a.a.a orderCallback = new com.e.a.a.a()
    {
        @Override
        public void a(Integer id, String msg, String other)
        {
            // Posted to the UI thread because onPaymentFinished changes views.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    onPaymentFinished();
                }
            });
        }

        // Only a() leads to onPaymentFinished; b() does nothing.
        @Override
        public void b(Integer id, String msg, String other)
        {
        }
    };

    private PaymentListener paymentCallback = new PaymentListener()
    {
        @Override
        public void onPayFinish() { }

        @Override
        public void onPayCancel() { }

        @Override
        public void onPaySuccess()
        {
            // Of the six listener methods, only onPaySuccess acts, and it hops to the UI thread
            // because the reset touches views.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    onPaymentFinished();
                }
            });
        }

        @Override
        public void onPayProcessing() { }

        @Override
        public void onPayStart() { }

        @Override
        public void onPayFail() { }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account);
        // initViews must run first: it finds the views and builds the adapters, and initListeners
        // then attaches callbacks to them.
        initViews();
        initListeners();
        initDiamondText();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Loading in onResume rather than onCreate means the balance and lists are fetched again
        // every time the screen returns to the front, for example after a payment screen closes.
        loadAccount();
    }

    private void initViews()
    {
        mIv_close = findViewById(R.id.iv_close);
        mTv_user_diamond_text = (TextView) findViewById(R.id.tv_user_diamond_text);
        mTv_user_diamond = (TextView) findViewById(R.id.tv_user_diamond);
        mRv_recharge_item = (FRecyclerView) findViewById(R.id.rv_recharge_item);
        mRv_recharge_type = (FRecyclerView) findViewById(R.id.rv_recharge_type);
        mBtn_confirm = (Button) findViewById(R.id.btn_confirm);


        ImageView mIvMask = (ImageView) findViewById(R.id.iv_mask);
        // Moves the mask up by its own height using a negative top margin.
        FViewUtil.setMarginTop(mIvMask, -FViewUtil.getHeight(mIvMask));

        customInput = new ProfitExchangeView(getActivity(), null);
        customInput.setCallback(this);
        customInput.setInputHint(getResources().getString(R.string.live_user_account_recharge_custom_hint));
        customInput.setFormatStr(getResources().getString(R.string.live_user_account_recharge_custom_text));
        customInput.setCurrencyName(LiveModuleHelper.getDiamondName());
        customInput.setInputDrawable(R.drawable.live_user_account_recharge_custom);
        // The custom entry starts collapsed and only opens when the user taps it.
        customInput.hideInput();
        customInput.setTextWatcher(this);

        initAdapters();


        com.sd.lib.statusbar.FStatusBarUtils.setTransparent(getWindow(), true);
    }

    private void initAdapters()
    {
        mRv_recharge_item.k(1, 3);
        // A single transparent 10 dp decoration is shared by both lists.
        FDrawable xdecoration = new FDrawable().color(0).size(FResUtil.dp2px(10.0F));
        mRv_recharge_item.a(xdecoration);
        mRv_recharge_item.b(xdecoration);
        mAdapterRuleItem = new ExchangeRuleAdapter();
        mAdapterRuleItem.getSelectManager().a(SelectManager.Mode.SINGLE);
        // The footer is set here by default, and showOtherPay may later remove or restore it.
        mAdapterRuleItem.setFooterView(customInput);
        mRv_recharge_item.setAdapter(mAdapterRuleItem);

        mRv_recharge_type.setLinearLayoutManager(0);
        mRv_recharge_type.b(xdecoration);
        mAdapterPayItem = new PayItemAdapter();
        mAdapterPayItem.getSelectManager().a(SelectManager.Mode.SINGLE);
        // Only selections are forwarded, not deselections, so the presenter hears about each newly
        // chosen payment method.
        mAdapterPayItem.getSelectManager().a(new SelectManager.a<PayItemModel>()
        {
            @Override
            public void a(boolean isSelected, PayItemModel item)
            {
                if (isSelected)
                {
                    mAccountBusiness.onPayItemSelected(item);
                }
            }
        });
        mRv_recharge_type.setAdapter(mAdapterPayItem);
    }

    private void initListeners()
    {
        mAdapterRuleItem.setItemClickCallback(this);
        mIv_close.setOnClickListener(this);
        mBtn_confirm.setOnClickListener(this);
    }

    private void initDiamondText()
    {
        String diamondName = LiveModuleHelper.getDiamondName();
        String str = String.format(getResources().getString(R.string.live_user_account_my_diamond_text), diamondName);
        FViewBinder.setTextView(mTv_user_diamond_text, (CharSequence) str, (CharSequence) str);
    }

    private void loadAccount()
    {
        mAccountBusiness.loadData();
    }

    private void submitRecharge()
    {
        // A non-null result means a preset rule is chosen, and onRuleSelected alone is called for
        // it. The custom path below instead sets the count and then calls pay explicitly.
        RuleItemModel selected = mAdapterRuleItem.getSelectManager().d();
        if (selected != null)
        {
            // 预设规则，充值预设
            mAccountBusiness.onRuleSelected(selected);
        } else
        {
            // 自定义，充值自定义
            int diamond = (int) customInput.getInputCount();
            mAccountBusiness.onCountChanged(diamond);
            mAccountBusiness.pay();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_confirm:
                submitRecharge();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDiamonds(long userDiamond)
    {
        // 用户钻石
        FViewBinder.setTextView(mTv_user_diamond, (CharSequence) String.valueOf(userDiamond), (CharSequence) "0");
    }

    @Override
    public void showPayItems(List<PayItemModel> list)
    {
        // 支付方式列表
        mAdapterPayItem.getDataHolder().a(list);
        // A default is picked only when b() gives -1 and the list is not empty; then item 0 is
        // selected. Later reloads leave the existing selection untouched.
        if (mAdapterPayItem.getSelectManager().b() == -1
                && !FCollectionUtil.isEmpty(list))
        {
            mAdapterPayItem.getSelectManager().a(0, true);
        }
    }

    @Override
    public void showRules(List<RuleItemModel> list)
    {
        // 充值规则列表
        mAdapterRuleItem.d().a(list);
        if (mAdapterRuleItem.getSelectManager().b() == -1
                && !FCollectionUtil.isEmpty(list))
        {
            mAdapterRuleItem.getSelectManager().a(0, true);

            // Selecting the first rule also returns the custom entry to its idle look, so it does
            // not appear active at the same time.
            customInput.setInputDrawable(R.drawable.live_user_account_recharge_custom);
            customInput.hideInput();
            customInput.clearInput();
        }
    }

    @Override
    public void showOtherPay(boolean visiable)
    {
        if (visiable)
        {
            mAdapterRuleItem.setFooterView(customInput);
        } else
        {
            mAdapterRuleItem.setFooterView((View) null);
        }
        // Redraws the list so that adding or removing the footer shows up.
        mAdapterRuleItem.notifyDataSetChanged();
    }

    @Override
    public void showTotal(long money)
    {
        // 充值金额
        customInput.setCountText(money);
    }

    @Override
    public void showPayResult(App_payActModel appModel)
    {
        // Only a non-null model that reports isOk starts a payment. The activity passes both
        // callbacks so that either completion path can reset the screen.
        if (appModel != null && appModel.isOk())
        {
            PaymentManager.pay(appModel, getActivity(), paymentCallback, orderCallback);
        }
    }

    @Override
    public void selectPayIndex(int index)
    {
        mAdapterPayItem.getSelectManager().a(index, true);
    }

    @Override
    public void showRechargeInfo(App_rechargeActModel appRechargeActModel)
    {
        // The balance, the ways to pay and the rules were shown by the calls before this one.
    }

    /**
     * 已完成支付
     */
    private void onPaymentFinished()
    {
        // Runs on the UI thread in every caller, because two of them post to it and the event
        // observer calls it directly.
        CityListApi.refresh(null);

        // Collapses and empties the custom entry, so the next recharge starts from the idle state.
        customInput.hideInput();
        customInput.clearInput();
        customInput.setInputDrawable(R.drawable.live_user_account_recharge_custom);
    }

    @Override
    public void onInputClick()
    {
        // Calls g() on the rule selection before opening the input and switching to the selected
        // drawable. This mirrors onItemClick, which does the reverse.
        mAdapterRuleItem.getSelectManager().g();
        customInput.showInput();
        customInput.setInputDrawable(R.drawable.live_user_account_recharge_custom_selected);
    }

    @Override
    public void onItemClick(int position, RuleItemModel item, View v)
    {
        // Selects the tapped rule and collapses the custom entry, so only one kind of amount looks
        // chosen.
        mAdapterRuleItem.getSelectManager().a(position, true);

        customInput.hideInput();
        customInput.setInputDrawable(R.drawable.live_user_account_recharge_custom);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Non-numeric or empty text parses to the default 0; for example, "" and "abc" both report
        // a count of 0. Every edit sends the new count to the presenter.
        int count = FNumberUtil.getInt(s.toString(), 0);
        mAccountBusiness.onCountChanged(count);
    }

    public static void start(Activity activity)
    {
    }

    @Override
    public void onRechargeResponse(App_rechargeActModel model)
    {

    }

    @Override
    public void onTypeChanged(int type)
    {

    }

}
