/*
 * Binds each viewer in a live room's viewer list to an item_live_user row. The avatar is loaded
 * into iv_pic with Glide, a level badge appears only when the user has an icon URL, and tapping
 * the row opens a user info dialog for that user's id. The background image iv_bg is hidden on
 * every bind but still keeps its space in the layout, because INVISIBLE views take part in layout.
 */
package com.raltedex.module_live.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.dialog.LiveUserInfoDialog;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FViewUtil;

public class LiveViewerListRecyclerAdapter extends FSimpleRecyclerAdapter<UserModel>
{
    public LiveViewerListRecyclerAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_live_user;
    }

    @Override
    public void onBindData(final FRecyclerViewHolder<UserModel> holder, int position, final UserModel model)
    {
        ImageView iv_bg = holder.get(R.id.iv_bg);
        ImageView iv_pic = holder.get(R.id.iv_pic);
        ImageView iv_level = holder.get(R.id.iv_level);
        iv_bg.setVisibility(View.INVISIBLE);
        Glide.with(FContext.get()).load(model.getHead_image()).apply(new RequestOptionsHeadImage()).into(iv_pic);

        // Rows are recycled, so the badge is set to VISIBLE or GONE on every bind. Without the
        // else branch, a row that once showed a badge would keep it when it is reused for a user
        // with no icon.
        if (!TextUtils.isEmpty(model.getV_icon()))
        {
            FViewUtil.setVisibility(iv_level, View.VISIBLE);
            Glide.with(FContext.get()).load(model.getV_icon()).apply(new RequestOptionsDefault()).into(iv_level);
        } else
        {
            FViewUtil.setVisibility(iv_level, View.GONE);
        }
        // The listener is set again on each bind so that it captures the current model rather than
        // the user this row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new LiveUserInfoDialog((Activity) getContext(), model.getUser_id()).show();
            }
        });
    }
}
