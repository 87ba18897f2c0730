/*
 * Lists red envelope records with avatar, nickname, diamonds and gender icon, always hiding the
 * rank icon, and marks only the first row with the best luck label. The label depends on position
 * alone, so the data must come ordered with the best claim first for the mark to be meaningful.
 * Every visibility that can change is set in both directions, so recycled rows carry nothing over.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.raltedex.live.R;
import com.raltedex.live.model.App_user_red_envelopeModel;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.sd.lib.adapter.SimpleListAdapter;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.utils.ViewUtils;
import com.sd.lib.utils.res.DensityUtils;

/**
 * 红包列表适配器
 */
public class RedEnvelopeAdapter extends SimpleListAdapter<App_user_red_envelopeModel> {
    public RedEnvelopeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_red_envelope;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, App_user_red_envelopeModel data) {
        //头像
        ImageView ivHead = (ImageView) findView(R.id.iv_head, convertView);
        //昵称
        TextView tvNickName = (TextView) findView(R.id.tv_nick_name, convertView);
        //限制最大宽度
        tvNickName.setMaxWidth(DensityUtils.dp2px(135.0F));
        //钻石
        TextView tvDiamonds = (TextView) findView(R.id.tv_diamonds, convertView);
        //性别
        ImageView ivGlobalMale = (ImageView) findView(R.id.iv_global_male, convertView);
        //v 或者 等级
        ImageView ivRank = (ImageView) findView(R.id.iv_rank, convertView);
        //手气最佳
        LinearLayout llBest = (LinearLayout) findView(R.id.ll_best, convertView);

        // The rank icon is hidden on every bind, so no row shows it; the nickname above is also
        // capped at 135dp in pixels on each bind.
        ViewUtils.setVisibility(ivRank, View.GONE);
        RequestManager reqMgr = Glide.with(ContextHolder.get());

        // The avatar loads with HeadImageOptions through the context from ContextHolder.
        reqMgr.load(data.getHead_image()).apply(new HeadImageOptions()).into(ivHead);

        //昵称和钻石
        tvNickName.setText(data.getNick_name());
        // Concatenating with an empty string turns the diamond value into text, so setText
        // receives a string.
        tvDiamonds.setText(data.getDiamonds() + "");
        //性别
        ViewUtils.setVisibility(ivGlobalMale, View.VISIBLE);
        // The gender view is first made visible and is hidden again unless sex is 1 or 2, so a row
        // hidden in an earlier bind shows again for valid values.
        if (data.getSex() == 1 || data.getSex() == 2) {
            ivGlobalMale.setImageResource(ExpressionUtils.getSexIcon(data.getSex()));
        } else {
            ViewUtils.setVisibility(ivGlobalMale, View.GONE);
        }
        //手气最佳
        if (position > 0) {
            // Only position 0 shows the best luck label; with 5 records, positions 1 to 4 hide it.
            ViewUtils.setVisibility(llBest, View.GONE);
        } else {
            ViewUtils.setVisibility(llBest, View.VISIBLE);
        }
    }
}
