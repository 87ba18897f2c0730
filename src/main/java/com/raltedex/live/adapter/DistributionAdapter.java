/*
 * Lists distributors with avatar, user name and one amount, which is either diamonds or tickets
 * depending on the price type set by the caller. Each bind first hides the verification, gender
 * and rank icons the row layout contains, loads the avatar with Glide, and hides the divider under
 * the last row. The price type is read only while binding, so setPriceType must be called before
 * rows are bound, or be followed by a refresh, for the amount column to change.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.DistributionItemModel;
import com.raltedex.live.module.common.image.ImageOptions;
import com.sd.lib.adapter.SimpleListAdapter;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.utils.ViewUtils;

/**
 * 分销商列表适配器
 */
public class DistributionAdapter extends SimpleListAdapter<DistributionItemModel> {

    public DistributionAdapter(Activity activity) {
        super(activity);
    }

    /**
     * A value of 1 selects diamonds; any other value, including the default 0, selects tickets.
     */
    private int priceType;

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_distridution;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, DistributionItemModel model) {
        ImageView civVIcon = (ImageView) convertView.findViewById(R.id.civ_v_icon);
        ImageView ivGlobalMale = (ImageView) convertView.findViewById(R.id.iv_global_male);
        ImageView ivRank = (ImageView) convertView.findViewById(R.id.iv_rank);
        // These three icons are hidden on every bind, so no row shows them, whatever its data.
        ViewUtils.setVisibility(civVIcon, View.GONE);
        ViewUtils.setVisibility(ivGlobalMale, View.GONE);
        ViewUtils.setVisibility(ivRank, View.GONE);
        ImageView iv_head_image = (ImageView) convertView.findViewById(R.id.civ_head_image);
        TextView tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
        TextView tv_name_text = (TextView) convertView.findViewById(R.id.tv_name_text);
        TextView tv_ticket = (TextView) convertView.findViewById(R.id.tv_ticket);
        View view_line = convertView.findViewById(R.id.view_line);

        // With getCount() of 5, the row at position 4 loses its divider and positions 0 to 3 keep
        // it; both branches set visibility because a recycled row may carry either state.
        if (position == getCount() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        // The avatar request is made with the context from ContextHolder, not with the activity
        // passed to the constructor.
        Glide.with(ContextHolder.get()).load(model.getHead_image()).apply(new ImageOptions()).into(iv_head_image);
        tv_nick_name.setText(model.getUser_name());

        if (priceType == 1) {
            tv_name_text.setText(LiveModuleHelper.getDiamondName());
            tv_ticket.setText(model.getDiamonds());
        } else {
            tv_name_text.setText(LiveModuleHelper.getTicketName());
            tv_ticket.setText(model.getTicket());
        }
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
