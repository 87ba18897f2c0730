/*
 * Shows diamond recharge rules in a list, one row per rule with its diamond count, name and price
 * label. A tap anywhere on a row is reported as an item click carrying that rule to whatever
 * listener the base adapter holds.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.RuleItemModel;
import com.sd.lib.adapter.SimpleListAdapter;

/**
 * 钻石充值比值列表适配器
 */
public class DiamondsRuleAdapter extends SimpleListAdapter<RuleItemModel> {

    public DiamondsRuleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_recharge_diamonds_payment_rule;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final RuleItemModel model) {
        TextView tv_diamonds = (TextView) findView(R.id.tv_diamonds, convertView);
        TextView tv_name = (TextView) findView(R.id.tv_name, convertView);
        TextView tv_money = (TextView) findView(R.id.tv_money, convertView);

        // The diamond count is turned into text with String.valueOf, so setText always receives a
        // string.
        tv_diamonds.setText(String.valueOf(model.getDiamonds()));
        tv_name.setText(model.getName());
        tv_money.setText(model.getMoney_name());

        // A new listener is attached on every bind so that a recycled row reports the rule it
        // shows now, not the one it was first bound to.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClick(model, v);
            }
        });
    }
}
