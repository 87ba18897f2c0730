/*
 * Drives a recharge screen. loadData fetches the balance, pay methods and pricing rules and pushes
 * them to a RechargeView obtained as a stream; the selection callbacks track the chosen pay
 * method, rule and count and submit pay orders. selectedPayId gates both ways of paying:
 * onPayItemSelected must set it, or resolvePayIndex must keep it, before onRuleSelected or pay
 * sends anything. The loaded rate feeds the total shown by onCountChanged.
 */
package com.raltedex.live.business;

import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_payActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.live.model.RuleItemModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.stream.FStream;
import com.sd.lib.http.HttpTask;

import java.util.List;

public class RechargePresenter extends com.sd.libcore.business.FBusiness
{
    /**
     * Only the recharge request is kept, so loadData and onDestroy can cancel it; pay orders are
     * not stored here.
     */
    private HttpTask request;

    /**
     * Default rules from the last successful load, shown when a pay method brings no rules of its
     * own; null before that load.
     */
    private List<RuleItemModel> ruleList;
    /**
     * Starts at 1, so before any load the shown total equals the count.
     */
    private int rate = 1;
    private int count;
    /**
     * Zero or less means no pay method is chosen, and pay and onRuleSelected then do nothing.
     */
    private int selectedPayId;
    private int selectedRuleId;

    public interface RechargeView extends FStream
    {
        void showDiamonds(long diamonds);

        void showPayItems(List<PayItemModel> items);

        void showOtherPay(boolean show);

        void showRules(List<RuleItemModel> rules);

        void showTotal(long total);

        /**
         * 选中指定支付方式
         */
        void selectPayIndex(int index);

        /**
         * 显示支付结果
         */
        void showPayResult(App_payActModel appPayModel);

        /**
         * 显示充值信息
         */
        void showRechargeInfo(App_rechargeActModel appRechargeActModel);

        void onRechargeResponse(App_rechargeActModel model);

        void onTypeChanged(int type);
    }

    public RechargePresenter(String tag)
    {
        super(tag);
    }

    private RechargeView view()
    {

        return getStream(RechargeView.class);
    }

    public void loadData()
    {
        // Cancels any earlier load so only the latest request stays tracked.
        cancelRequest();
        request = CityListApi.requestRecharge(new EncryptedResponseCallback<App_rechargeActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // rate and ruleList are updated before the view is told, so getRate and
                    // onPayItemSelected see the new values.
                    rate = getActModel().getRate();

                    //显示余额
                    long diamonds = getActModel().getDiamonds();
                    view().showDiamonds(diamonds);

                    //显示支付列表
                    List<PayItemModel> payList = getActModel().getPay_list();
                    view().showPayItems(payList);

                    //显示计费规则
                    ruleList = getActModel().getRule_list();
                    view().showRules(ruleList);

                    //选中当前支付方式，找不到时选中第一个
                    resolvePayIndex(payList);

                    //是否显示其他支付
                    boolean showOther = getActModel().getShow_other() == 1;
                    view().showOtherPay(showOther);
                }
            }

            /**
             * 显示充值信息
             */
            @Override
            public void onFinish() {
                super.onFinish();
                  // Called outside the isOk check, so the view gets the response model even when
                  // onSuccess skipped its updates.
                  view().showRechargeInfo(getActModel());
            }
        });


    }

    public int getRate()
    {
        return rate;
    }

    /**
     * 支付方式选择
     */
    public void onPayItemSelected(PayItemModel payItemModel)
    {
        selectedPayId = payItemModel.getId();

        List<RuleItemModel> rule_list = payItemModel.getRule_list();
        // Example: a pay method with rules [r1, r2] shows those; one with a null or empty list
        // falls back to the default rules from loadData.
        if (rule_list != null && !rule_list.isEmpty())
        {
            //有专属计费规则
            view().showRules(rule_list);
        } else
        {
            //没有专属计费规则
            view().showRules(ruleList);
        }
    }

    /**
     * 计费规则选择
     */
    public void onRuleSelected(RuleItemModel ruleItemModel)
    {
        if (selectedPayId <= 0)
        {
            return;
        }
        selectedRuleId = ruleItemModel.getId();
        // Rule-based order: the rule ID is sent with a diamond count of 0.
        submitPay(selectedPayId, selectedRuleId, 0);
    }

    /**
     * 开始支付
     */
    public void pay()
    {
        if (selectedPayId <= 0)
        {
            return;
        }

        if (count <= 0)
        {
            return;
        }

        // Custom-amount order: rule ID 0 and the entered count, which must be positive.
        submitPay(selectedPayId, 0, count);
    }

    /**
     * 支付下单
     */
    private void submitPay(final int pay_id, final int diamond_rule_id, final int diamonds)
    {

        CityListApi.requestPay(pay_id, diamond_rule_id, diamonds, new EncryptedResponseCallback<App_payActModel>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // The progress shown here is hidden in onFinish before the result reaches the
                // view.
                getProgress().bsShowProgress("");
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                getProgress().bsHideProgress();
                view().showPayResult(getActModel());
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * 选中当前支付方式，找不到时选中第一个
     */
    private void resolvePayIndex(List<PayItemModel> payList)
    {
        // Example: with selectedPayId 5 and IDs [3, 5, 7], the index is 1 and the ID is kept. With
        // ID 9, or a null or empty list, index 0 is selected and selectedPayId drops to 0, so
        // paying waits for an explicit onPayItemSelected.
        int newIndex = -1;
        if (payList != null && payList.size() > 0)
        {
            for (int i = 0; i < payList.size(); i++)
            {
                PayItemModel model = payList.get(i);
                if (selectedPayId == model.getId())
                {
                    newIndex = i;
                    break;
                }
            }
        }
        if (newIndex < 0)
        {
            newIndex = 0;
            selectedPayId = 0;
        }
        view().selectPayIndex(newIndex);
    }

    public void onCountChanged(int count)
    {
        // Stored for pay, which sends nothing while the count is zero or less.
        this.count = count;
        // Computed in long; count 10 at rate 10 gives 100.
        long total = (long) this.count * rate;
        view().showTotal(total);
    }

    private void cancelRequest()
    {
        if (request != null)
        {
            // Nulled after cancelling so a second call does nothing.
            request.cancel();
            request = null;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        cancelRequest();
    }
}
