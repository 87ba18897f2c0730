/*
 * Shows ranking entries after the top three, each row with rank number, avatar, verification icon,
 * nickname, gender, level icon and ticket count. The row index picks the card look: a lone row,
 * the first row, the last row and middle rows each get their own background, divider and bottom
 * margin settings. Follow and content taps go to an optional RankingItemListener along with the
 * list index and the item. The ticket name comes from setTicketName and replaces the layout's
 * label only when it is non-empty.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.raltedex.live.R;
import com.raltedex.live.model.RankUserItemModel;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.image.ImageOptions;
import com.sd.lib.adapter.SimpleListAdapter;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.utils.TextViewUtils;
import com.sd.lib.utils.ViewUtils;

public class RankingListAdapter extends SimpleListAdapter<RankUserItemModel> {
    public RankingListAdapter(Activity activity) {
        super(activity);
    }

    private String rankTitle;

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }

    /**
     * Applied only when non-empty; otherwise the label keeps what the layout or an earlier bind
     * left there.
     */
    private String ticketName;

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_ranking_list;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, RankUserItemModel item) {
        // bindPosition receives position + 3 and adds 1 itself, so list index 0 shows rank 4 and
        // index 6 shows rank 10; bindItem receives the raw index for its layout choices and
        // callbacks.
        bindPosition(position + 3, convertView, parent, item);
        bindItem(position, convertView, parent, item);
    }

    /**
     * 第四名以外的顺序
     */
    private void bindPosition(int position, View convertView, ViewGroup parent, RankUserItemModel item) {
        // The displayed number is the received value plus one, so the argument must already
        // include the offset of the top three.
        TextView tvPositionOther = (TextView) findView(R.id.tv_position_other, convertView);
        tvPositionOther.setText(String.valueOf(position + 1));
    }

    /**
     * 用户信息
     */
    private void bindItem(final int position, final View convertView, final ViewGroup parent, final RankUserItemModel item) {
        //分隔线
        View viewLine = findView(R.id.view_line, convertView);
        LinearLayout llContent = (LinearLayout) findView(R.id.ll_content, convertView);
        View viewMargin = findView(R.id.view_margin, convertView);
        // The lone-row check comes before the first-row check, so a one-item list gets the
        // lone-row look rather than the first-row look. With getCount() of 3, index 0 takes the
        // first-row branch, index 2 the last-row branch and index 1 the plain white branch.
        if (getCount() == 1) {//只有一条数据
            viewLine.setVisibility(View.GONE);
            viewMargin.setVisibility(View.GONE);
            llContent.setBackgroundResource(R.drawable.res_layer_white_corner10);
        } else if (position == 0) {//第一条
            viewLine.setVisibility(View.VISIBLE);
            viewMargin.setVisibility(View.GONE);
            llContent.setBackgroundResource(R.drawable.res_layer_white_corner12_m);
        } else if (position == getCount() - 1) {//默认的最后一条
            viewLine.setVisibility(View.GONE);
            viewMargin.setVisibility(View.VISIBLE);
            llContent.setBackgroundResource(R.drawable.res_layer_white_corner34_m);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            viewMargin.setVisibility(View.GONE);
            llContent.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        }
        TextView tvRankType = (TextView) findView(R.id.tv_ranking_type, convertView);//榜单名称
        TextView tvIsFollow = (TextView) findView(R.id.tv_is_follow, convertView);
        LinearLayout llItemContent = (LinearLayout) findView(R.id.ll_item_content, convertView);
        LinearLayout llIsFollow = (LinearLayout) findView(R.id.ll_is_follow, convertView);
        ImageView headOther = (ImageView) findView(R.id.civ_head_other, convertView);//头像
        ImageView levelOther = (ImageView) findView(R.id.civ_level_other, convertView);//v认证
        TextView tvNicknameOther = (TextView) findView(R.id.tv_nickname_other, convertView);//昵称
        ImageView ivGlobalMaleOther = (ImageView) findView(R.id.iv_global_male_other, convertView);//用户性别
        ImageView ivRankOther = (ImageView) findView(R.id.iv_rank_other, convertView);//用户等级图标
        TextView tvNumOther = (TextView) findView(R.id.tv_num_other, convertView);//票数
        TextView tvTicketName = (TextView) findView(R.id.tv_ticket_name, convertView);

        //榜单名称
        TextViewUtils.setTextOrDefault(tvRankType, null, "");
        //头像
        RequestManager reqMgr = Glide.with(ContextHolder.get());
        // The avatar loads with HeadImageOptions, unlike the verification icon below, which uses
        // ImageOptions.
        reqMgr.load(item.getHead_image()).apply(new HeadImageOptions()).into(headOther);


        // An authentication value of 2 shows and loads the verification icon; every other value
        // hides it.
        if (2 == item.getIs_authentication()) {
            ViewUtils.setVisibility(levelOther, View.VISIBLE);
            Glide.with(ContextHolder.get()).load(item.getV_icon()).apply(new ImageOptions()).into(levelOther);
        } else {
            ViewUtils.setVisibility(levelOther, View.GONE);
        }
        //昵称
        TextViewUtils.setTextOrDefault(tvNicknameOther, item.getNick_name(), "你未设置昵称");
        //关注
        ViewUtils.setVisibility(llIsFollow, View.GONE);
        // The follow area is hidden on every bind, yet its text color still depends on is_focus: 1
        // selects the gray color, and any other value the main color.
        if (1 != item.getIs_focus()) {
            TextViewUtils.setTextOrDefault(tvIsFollow, "", "");
            tvIsFollow.setTextColor(getActivity().getResources().getColor(R.color.res_main_color));
        } else {
            TextViewUtils.setTextOrDefault(tvIsFollow, "", "你未设置昵称");
            tvIsFollow.setTextColor(getActivity().getResources().getColor(R.color.res_text_gray_m));
        }
        // The listener field is checked at tap time, not bind time, so setItemListener may be
        // called after the rows are bound.
        llIsFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onFollowClick(v, position, item);
                }
            }
        });
        // The content area reports the same raw list index as the follow area, not the displayed
        // rank.
        llItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onContentClick(v, position, item);
                }
            }
        });
        //用户性别
        if (item.getSex() == 1 || item.getSex() == 2) {
            // Only sex values 1 and 2 show a gender icon; any other value hides the view.
            ViewUtils.setVisibility(ivGlobalMaleOther, View.VISIBLE);
            ivGlobalMaleOther.setImageResource(ExpressionUtils.getSexIcon(item.getSex()));
        } else {
            ViewUtils.setVisibility(ivGlobalMaleOther, View.GONE);
        }
        //用户等级
        ivRankOther.setImageResource(ExpressionUtils.getRankResId(item.getUser_level()));
        //票数
        tvNumOther.setText(String.valueOf(item.getTicket()));
        //票名
        if (!TextUtils.isEmpty(ticketName)) {
            // The label is overwritten only here, so it stays at its previous text while no ticket
            // name is set.
            tvTicketName.setText(ticketName);
        }
    }

    /**
     * Optional; while it is null, taps on the follow and content areas do nothing.
     */
    private RankingItemListener itemListener;

    public void setItemListener(RankingItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * The position passed to both callbacks is the list index, so index 0 is the entry shown as
     * rank 4.
     */
    public interface RankingItemListener {
        void onFollowClick(View view, int position, RankUserItemModel item);

        void onContentClick(View view, int position, RankUserItemModel item);
    }


}
