/*
 * Binds ClassifyBean categories into RecyclerView rows showing an icon loaded through GlideUtil, a
 * name and an unread indicator. Tapping a row forwards the model and the row view through the
 * callback holder.
 */
package com.raltedex.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.ClassifyBean;
import com.raltedex.live.module.common.glide.GlideUtil;
import com.raltedex.live.module.im.appview.unread.UnreadView;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

public class LiveChatHomeAdapter extends FSimpleRecyclerAdapter<ClassifyBean> {
    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.item_chat_home;
    }

    @Override
    public void onBindData(final FRecyclerViewHolder<ClassifyBean> holder, int position, final ClassifyBean model) {
        //图标
        ImageView ivIcon = holder.findViewById(R.id.iv_icon);
        //名字
        TextView tvName = holder.findViewById(R.id.tv_name);
        //未读点
        UnreadView tvUnread = holder.findViewById(R.id.tv_unread);
        GlideUtil.load(model.getIcon()).into(ivIcon);
        tvName.setText(model.getName());

        // The unread marker shows only when have_read equals 1. Any other value hides it with
        // GONE. Both branches set visibility because a recycled holder keeps the state from its
        // last bind.
        if (model.getHave_read() == 1) {
            tvUnread.setVisibility(View.VISIBLE);
        } else {
            tvUnread.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes holder.itemView instead of v. Both are the row view, because the listener
                // is attached to that view.
                getCallbackHolder().notifyItemClickCallback(model, holder.itemView);
            }
        });
    }
}
