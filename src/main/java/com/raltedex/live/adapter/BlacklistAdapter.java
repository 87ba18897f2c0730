/*
 * Binds each UserModel to an item_live_blacklist row: nickname and signature text, a head image
 * loaded through Glide with HeadImageOptions, and sex and rank icons that ExpressionUtils looks up
 * from the model's sex and user level. Row taps and long presses go to the adapter's item click
 * and long-click notifications with the bound model, so the screen that owns the adapter decides
 * what they do.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.model.UserModel;

/**
 * 黑名单适配器
 */
public class BlacklistAdapter extends com.sd.lib.adapter.FSimpleAdapter<UserModel>
{

    public BlacklistAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_live_blacklist;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final UserModel model)
    {
        // The five child views are looked up from convertView on each bind, and convertView may be
        // a recycled row, so each of them is set again below and nothing from an earlier model is
        // left on screen.
        TextView tv_nickname = com.sd.lib.utils.FViewHolder.get(R.id.tv_nick_name, convertView);
        TextView tv_signature = com.sd.lib.utils.FViewHolder.get(R.id.tv_signature, convertView);
        ImageView iv_headImage = com.sd.lib.utils.FViewHolder.get(R.id.iv_head_image, convertView);
        ImageView iv_sex = com.sd.lib.utils.FViewHolder.get(R.id.iv_sex, convertView);
        ImageView iv_rank = com.sd.lib.utils.FViewHolder.get(R.id.iv_rank, convertView);

        tv_nickname.setText(model.getNick_name());
        tv_signature.setText(model.getSignature());

        // Glide is bound to the context returned by FContext.get(), not to the row view or the
        // activity passed to the constructor.
        Glide.with(com.sd.lib.context.FContext.get())
                .load(model.getHead_image())
                .apply(new HeadImageOptions())
                .into(iv_headImage);

        iv_sex.setImageResource(ExpressionUtils.getSexIcon(model.getSex()));
        iv_rank.setImageResource(ExpressionUtils.getRankResId(model.getUser_level()));

        // A new listener is attached on each bind so it captures the model now shown in this row;
        // a recycled row therefore reports its current model, not the one it first held.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(model, v);
            }
        });
        // After notifyItemLongClick(model, v), returning true consumes the long press, so Android does not
        // deliver the normal click on release.
        convertView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                notifyItemLongClick(model, v);
                return true;
            }
        });
    }


}
