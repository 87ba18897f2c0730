/*
 * Binds blacklisted UserModel entries into rows showing the nickname, signature, an avatar loaded
 * with Glide, and gender and level icons resolved by CommonUtils. Row views are looked up with
 * FViewHolder.get rather than the adapter's own get. Both a tap and a long press forward the model
 * and the row view to the adapter's callbacks.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FViewHolder;

/**
 * 直播黑名单
 */
public class LiveBlacklistAdapter extends FSimpleAdapter<UserModel> {
    public LiveBlacklistAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_blacklist;
    }

    @Override
    public void onBindData(int position, View itemView, ViewGroup parent, final UserModel model) {
        TextView tvNickName = FViewHolder.get(R.id.tv_nick_name, itemView);
        TextView tvSignature = FViewHolder.get(R.id.tv_signature, itemView);
        ImageView iv_head_image = FViewHolder.get(R.id.iv_head_image, itemView);
        ImageView ivSex = FViewHolder.get(R.id.iv_sex, itemView);
        ImageView ivRank = FViewHolder.get(R.id.iv_rank, itemView);

        tvNickName.setText(model.getNick_name());
        tvSignature.setText(model.getSignature());
        Glide.with(FContext.get())
                .load(model.getHead_image())
                .apply(new RequestOptionsHeadImage())
                .into(iv_head_image);
        // CommonUtils maps the sex value straight to a drawable, so this method never changes the
        // gender icon's visibility.
        ivSex.setImageResource(CommonUtils.getImageGender(model.getSex()));
        ivRank.setImageResource(CommonUtils.getImageLevel(model.getUser_level()));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClickCallback(model, v);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                notifyItemLongClickCallback(model, v);
                // This always returns false, so the long press is never consumed. When the finger
                // lifts, Android still performs the click, and the click callback fires after the
                // long-click callback.
                return false;
            }
        });
    }
}
