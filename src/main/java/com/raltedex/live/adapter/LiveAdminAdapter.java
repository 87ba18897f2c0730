/*
 * Binds App_user_adminModel entries into admin-list rows. Each row shows an avatar loaded with
 * Glide using the head-image options, the nickname, a gender icon, and a level icon chosen by
 * CommonUtils from user_level. A long press is routed through the callback holder, and its answer
 * becomes the long-click result.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.model.App_user_adminModel;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FViewUtil;

public class LiveAdminAdapter extends FSimpleAdapter<App_user_adminModel>
{

    public LiveAdminAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_live_user_admin;
    }

    @Override
    public void onBindData(int position, View itemView, ViewGroup parent, final App_user_adminModel model)
    {
        ImageView iv_head_image = get(R.id.iv_head_image, itemView);
        TextView tv_nick_name = get(R.id.tv_nick_name, itemView);
        ImageView iv_sex = get(R.id.iv_sex, itemView);
        ImageView iv_rank = get(R.id.iv_rank, itemView);

        Glide.with(FContext.get())
                .load(model.getHead_image())
                .apply(new RequestOptionsHeadImage())
                .into(iv_head_image);

        tv_nick_name.setText(model.getNick_name());

        // A sex of 2 shows the female icon and 1 shows the male icon. Any other value, such as 0,
        // hides the icon with GONE, so it takes no space. Every branch sets visibility explicitly
        // because a recycled row may arrive with the icon hidden from an earlier bind.
        if (model.getSex() == 2)
        {
            FViewUtil.setVisibility(iv_sex, View.VISIBLE);
            iv_sex.setImageResource(R.drawable.com_ic_female_selected);
        } else if (model.getSex() == 1)
        {
            FViewUtil.setVisibility(iv_sex, View.VISIBLE);
            iv_sex.setImageResource(R.drawable.com_ic_male_selected);
        } else
        {
            FViewUtil.setVisibility(iv_sex, View.GONE);
        }

        iv_rank.setImageResource(CommonUtils.getImageLevel(model.getUser_level()));

        itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // If the callback holder returns true, the long press is consumed and Android does
                // not perform the normal click afterwards. If it returns false, the click can
                // still follow.
                return getCallbackHolder().notifyItemLongClickCallback(model, v);
            }
        });
    }
}
