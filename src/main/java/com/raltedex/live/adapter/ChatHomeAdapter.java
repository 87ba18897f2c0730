/*
 * Fills each item_chat_home recycler row from a ClassifyBean with an icon loaded by ImageLoader,
 * the name, and an unread marker, then hands row taps to the adapter's item callbacks with the
 * model and the row view.
 */
package com.raltedex.live.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.ClassifyBean;
import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.module.im.appview.unread.UnreadView;

/**
 * 聊天首页分类展示列表适配器
 */
public class ChatHomeAdapter extends com.sd.lib.adapter.FSimpleItemRecyclerAdapter<ClassifyBean>
{

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_chat_home;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<ClassifyBean> holder, int position, final ClassifyBean model)
    {
        ImageView iv_icon = holder.findViewById(R.id.iv_icon);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        UnreadView tv_unread = holder.findViewById(R.id.tv_unread);

        ImageLoader.loadImage(model.getIcon())
                .into(iv_icon);
        tv_name.setText(model.getName());
        // Only a have_read value of exactly 1 shows the unread view; 0 or any other number hides
        // it, so 2 gives GONE. Both branches set visibility, so a recycled row never keeps the
        // marker state of an earlier item.
        if (model.getHave_read() == 1)
        {
            tv_unread.setVisibility(View.VISIBLE);
        } else
        {
            tv_unread.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getItemCallbacks().a(model, holder.itemView);
            }
        });
    }
}
