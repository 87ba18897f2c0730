/*
 * ListView adapter for admin user rows, each showing an avatar, nickname, sex icon and rank icon.
 * A long press on a row is passed to the adapter's callback holder together with that row's model.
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
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.sd.lib.adapter.SimpleAdapter;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.utils.ViewUtils;

public class UserAdminAdapter extends SimpleAdapter<App_user_adminModel> {

    public UserAdminAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_user_admin;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final App_user_adminModel model) {
        ImageView iv_head_image = (ImageView) findViewById(R.id.iv_head_image, convertView);
        TextView tv_nick_name = (TextView) findViewById(R.id.tv_nick_name, convertView);
        ImageView iv_sex = (ImageView) findViewById(R.id.iv_sex, convertView);
        ImageView iv_rank = (ImageView) findViewById(R.id.iv_rank, convertView);

        Glide.with(ContextHolder.get())
                .load(model.getHead_image())
                .apply(new HeadImageOptions())
                .into(iv_head_image);

        tv_nick_name.setText(model.getNick_name());

        // Sex code 2 shows the female icon and 1 the male icon. Any other value hides the icon.
        if (model.getSex() == 2) {
            ViewUtils.setVisibility(iv_sex, View.VISIBLE);
            iv_sex.setImageResource(R.drawable.com_ic_female_selected);
        } else if (model.getSex() == 1) {
            ViewUtils.setVisibility(iv_sex, View.VISIBLE);
            iv_sex.setImageResource(R.drawable.com_ic_male_selected);
        } else {
            ViewUtils.setVisibility(iv_sex, View.GONE);
        }

        iv_rank.setImageResource(ExpressionUtils.getRankResId(model.getUser_level()));

        // Returns whatever the callback holder returns, so whether the long press is consumed
        // depends on the registered callback.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return getCallbackHolder().notifyItemLongClick(model, v);
            }
        });
    }
}
