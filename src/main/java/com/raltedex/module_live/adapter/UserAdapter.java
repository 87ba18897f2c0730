/*
 * Shows a list of users, each as a head image with an optional level badge, using the
 * item_live_user layout. onBindData loads both images through Glide with the application context
 * and attaches a click handler that opens a LiveUserInfoDialog for that row's user.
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
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.image.ImageOptions;
import com.raltedex.live.module.common.model.UserModel;
import com.sd.lib.adapter.SimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.context.AppContext;
import com.sd.lib.utils.ViewUtils;

public class UserAdapter extends SimpleRecyclerAdapter<UserModel> {

    public UserAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_live_user;
    }

    @Override
    public void onBindData(RecyclerViewHolder<UserModel> holder, int position, final UserModel user) {
        ImageView iv_bg = (ImageView) holder.getView(R.id.iv_bg);
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        ImageView iv_level = (ImageView) holder.getView(R.id.iv_level);

        // The background view is hidden on every bind, whatever its state in the layout.
        iv_bg.setVisibility(View.INVISIBLE);

        Glide.with(AppContext.get())
                .load(user.getHead_image())
                .apply(new HeadImageOptions())
                .into(iv_pic);

        // A null or empty icon URL hides the badge with GONE so it takes no space; otherwise it is
        // shown and loaded. Both branches set visibility because a recycled row keeps the previous
        // user's state.
        if (!TextUtils.isEmpty(user.getV_icon())) {
            ViewUtils.setVisibility(iv_level, View.VISIBLE);
            Glide.with(AppContext.get())
                    .load(user.getV_icon())
                    .apply(new ImageOptions())
                    .into(iv_level);
        } else {
            ViewUtils.setVisibility(iv_level, View.GONE);
        }
        // The listener captures this row's user and is replaced on each bind, so a recycled row
        // opens the dialog for the user it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog needs an Activity, so the adapter's context is cast to one; the
                // adapter is built from an Activity.
                final LiveUserInfoDialog dialog = new LiveUserInfoDialog((Activity) getContext(), user.getUser_id());
                dialog.showDialog();
            }
        });
    }
}
