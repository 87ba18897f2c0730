/*
 * Binds each ClassifyBean in the chat menu to a row from msg_item_chat_menu. The row shows an icon
 * loaded from the bean, a name and an unread marker. Row taps go to the adapter's item callbacks
 * with the bean and the row view.
 */
package com.raltedex.live.module.msg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.module.im.appview.unread.UnreadView;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.model.ClassifyBean;
import com.sd.lib.adapter.e.FItemViewHolder;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;

/**
 * 聊天界面菜单按钮
 */
public class ChatMenuAdapter extends FSimpleItemRecyclerAdapter<ClassifyBean> {
    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.msg_item_chat_menu;
    }

    @Override
    public void onBindData(final FItemViewHolder<ClassifyBean> holder, int position, final ClassifyBean bean) {
        ImageView iconView = (ImageView) holder.findViewById(R.id.iv_icon);
        TextView nameView = (TextView) holder.findViewById(R.id.tv_name);
        UnreadView unreadView = (UnreadView) holder.findViewById(R.id.tv_unread);
        ImageLoader.loadImage(bean.getIcon()).into(iconView);
        nameView.setText(bean.getName());

        // have_read equal to 1 shows the unread view. Any other value, 0 included, hides it with
        // GONE, so it takes no space.
        if (bean.getHave_read() == 1) {
            unreadView.setVisibility(View.VISIBLE);
        } else {
            unreadView.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so a recycled row reports the bean it now
        // shows, captured as final.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getItemCallbacks().a(bean, holder.itemView);
            }
        });
    }
}
