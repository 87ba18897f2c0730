/*
 * Shows a horizontal or grid list of viewer avatars from a caller-owned list of viewers. The view
 * holders are created from the avatar row layout. On bind, Glide loads each viewer's avatar URL
 * into the holder's image. The click and long-click wiring inherited from ClickableRecyclerAdapter
 * is then attached, so callers get item click callbacks by position.
 */
package com.easefun.polyvrtmp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyvrtmp.R;
import com.easefun.polyvsdk.rtmp.core.viewer.model.Viewer;

import java.util.List;

public class AvatarAdapter extends ClickableRecyclerAdapter {
    /**
     * The caller's list reference is stored directly. Changes to it take effect only after the
     * caller notifies this adapter.
     */
    private List<Viewer> viewers;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindClickListeners((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AvatarAdapter(RecyclerView list, List<Viewer> viewers) {
        super(list);
        this.viewers = viewers;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stores the parent's context, which bindClickListeners later hands to Glide. Binding
        // therefore depends on at least one holder having been created first.
        setContext(parent.getContext());
        return new AvatarViewHolder(LayoutInflater.from(getContext())
                .inflate(R.layout.polyv_rtmp_recyclerview_item_mian, parent, false));
    }

    @Override
    public void bindClickListeners(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder instanceof AvatarAdapter.AvatarViewHolder) {
            AvatarAdapter.AvatarViewHolder avatarViewHolder = (AvatarAdapter.AvatarViewHolder) itemViewHolder;


            // The memory cache is skipped, so each bind fetches again. Both the placeholder and
            // the error fallback use the same missing-face drawable.
            Glide.with(getContext())
                    .load(viewers.get(position).getAvatarUrl())
                    .apply(new RequestOptions()
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .placeholder(R.drawable.polyv_rtmp_missing_face)
                            .error(R.drawable.polyv_rtmp_missing_face))
                    .into(avatarViewHolder.avatarView);
        }
        // Must still run after the image load so that row clicks reach the listeners set on the
        // base adapter.
        super.bindClickListeners(itemViewHolder, position);
    }

    @Override
    public int getItemCount() {
        return viewers.size();
    }

    private class AvatarViewHolder extends ItemViewHolder {
        /**
         * Field initializers run after super(rootView) has stored the root view, so findViewById
         * can already resolve the image here.
         */
        private ImageView avatarView = findViewById(R.id.iv_avatar);

        public AvatarViewHolder(View rootView) {
            super(rootView);
        }
    }
}
