/*
 * Renders a ranking list of App_ContModel entries in item_cont rows in two steps per bind:
 * bindRank styles the rank number from the position alone, and bindContent picks the row
 * background from the position and the total count, then fills in the head image, nickname and
 * use_ticket number.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.model.App_ContModel;
import com.raltedex.live.module.common.image.HeadImageOptions;

/**
 * 排名适配器
 */
public class RankAdapter extends com.sd.lib.adapter.FSimpleAdapter<App_ContModel>
{
    private String keyword = "";

    public RankAdapter(Activity activity)
    {
        super(activity);
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_cont;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, App_ContModel model)
    {
        bindRank(position, convertView);
        bindContent(position, convertView, parent, model);
    }

    private void bindRank(int position, View view)
    {
        TextView tvRank = get(R.id.tv_position_other, view);
        styleRankView(position, tvRank);
    }

    /**
     * The rank text is position plus one, so position 0 shows "1". Positions 0, 1 and 2 get 20sp
     * bold text in colors[0] to colors[2] by index; every later position, for example position 7
     * showing "8", gets 16sp normal text in colors[3]. Each branch sets size, typeface and color,
     * so a recycled row does not keep the top-three style.
     */
    private void styleRankView(int position, TextView view)
    {
        final String[] colors = new String[]{
                "#FA5555",
                "#FF8300",
                "#FFCC00",
                "#878B99"};

        view.setText(String.valueOf(position + 1));
        if (position < 3)
        {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setTextColor(Color.parseColor(colors[position]));
        } else
        {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTypeface(Typeface.DEFAULT);
            view.setTextColor(Color.parseColor(colors[3]));
        }
    }

    private void bindContent(int position, View view, ViewGroup parent, App_ContModel model)
    {
        LinearLayout ll_content = get(R.id.ll_content, view);
        View viewLine = get(R.id.view_line, view);
        View viewBottom = get(R.id.view_bottom, view);

        // The bottom view is hidden first, and only the last-row branch shows it again.
        viewBottom.setVisibility(View.GONE);
        // Branch order matters: a list of one item gets the single-item drawable even though that
        // item is both first and last. With getCount() of 4, position 0 gets corner12_m, position
        // 3 gets corner34_m and shows the bottom view, and positions 1 and 2 get a plain white
        // background color.
        if (getCount() == 1)
        {
            ll_content.setBackgroundResource(R.drawable.res_layer_white_corner10);
        } else if (position == 0)
        {
            ll_content.setBackgroundResource(R.drawable.res_layer_white_corner12_m);
        } else if (position == getCount() - 1)
        {
            viewBottom.setVisibility(View.VISIBLE);
            ll_content.setBackgroundResource(R.drawable.res_layer_white_corner34_m);
        } else
        {
            ll_content.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }

        viewLine.setVisibility(View.GONE);

        ImageView ivHead = get(R.id.civ_head_other, view);
        TextView tvNickName = get(R.id.tv_nick_name, view);
        TextView tvNum = get(R.id.tv_num_other, view);

        Glide.with(com.sd.lib.context.FContext.get())
                .load(model.getHead_image())
                .apply(new HeadImageOptions())
                .into(ivHead);

        com.sd.lib.utils.FViewBinder.setTextView(tvNickName, model.getNick_name(), "你未设置昵称");
        tvNum.setText(String.valueOf(model.getUse_ticket()));
    }
}
