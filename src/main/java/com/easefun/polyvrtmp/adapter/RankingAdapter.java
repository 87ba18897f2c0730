/*
 * Binds rows of a viewer ranking. Each row shows the rank with a trailing dot, the username, a
 * viewer count suffixed with "人" and a circle-cropped avatar. Ranks 1 to 3 get a highlight text
 * colour and all other ranks get a dark one. Items are cast to LiveRankList.RankingEntry in
 * convert, which relies on the local ViewHolder returned by createBaseViewHolder.
 */
package com.easefun.polyvrtmp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvrtmp.R;
import com.easefun.polyvrtmp.model.LiveRankList;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;

import java.util.List;

public class RankingAdapter extends BaseQuickAdapter {

    public RankingAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Object item) {
        // The list must hold only RankingEntry objects, or this cast throws during binding.
        convertRanking((ViewHolder) helper, (LiveRankList.RankingEntry) item);
    }

    protected void convertRanking(@NonNull RankingAdapter.ViewHolder holder, LiveRankList.RankingEntry item) {
        final LiveRankList.RankingEntry rankingEntry = item;
        holder.setText(R.id.tv_viewers, rankingEntry.getViewers() + "人");

        holder.setText(R.id.tv_username, rankingEntry.getUsername() + "");

        TextView tvRank = holder.itemView.findViewById(R.id.tv_user_rank);
        // A rank below 4 gets the highlight colour. For example, rank 3 gets 0xFFFF3060 and rank 4
        // gets 0xFF333333. Both branches are set because rows are recycled.
        if (rankingEntry.getRank() < 4) {
            tvRank.setTextColor(0xFFFF3060);
        } else {
            tvRank.setTextColor(0xFF333333);
        }
        tvRank.setText(rankingEntry.getRank() + ".");

        ImageView ivAvatar = holder.itemView.findViewById(R.id.iv_avatar);
        // circleCrop makes the loader crop each avatar to a circle before it goes into the image
        // view.
        ImageLoader.with(holder.itemView.getContext())
                .load(rankingEntry.getAvatarUrl())
                .circleCrop()
                .into(ivAvatar);
    }

    public class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);

        }
    }
}
