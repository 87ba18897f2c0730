package com.raltedex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.model.LiveConversationListModel;
import com.raltedex.live.module.common.expression.ExpressionUtils;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.image.ImageOptions;
import com.raltedex.live.module.im.appview.unread.UnreadView;

/**
 * 会话列表适配器
 */
public class ConversationAdapter extends com.sd.lib.adapter.FSimpleItemRecyclerAdapter<LiveConversationListModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_chat_conversation;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<LiveConversationListModel> holder, final int position, final LiveConversationListModel model)
    {
        ImageView civVIconView = holder.findViewById(R.id.civ_v_icon);
        ImageView ivVIconView = holder.findViewById(R.id.iv_v_icon);
        // Hidden first; the v-icon block below then decides which of the two icon views is shown.
        com.sd.lib.utils.FViewUtil.setVisibility(civVIconView, View.GONE);
        ImageView headImageView = holder.findViewById(R.id.civ_head_image);
        final TextView nickNameView = holder.findViewById(R.id.tv_nick_name);
        TextView contentView = holder.findViewById(R.id.tv_content);
        ImageView sexView = holder.findViewById(R.id.iv_global_male);
        ImageView rankView = holder.findViewById(R.id.iv_rank);
        TextView timeView = holder.findViewById(R.id.tv_time);
        UnreadView unreadView = holder.findViewById(R.id.tv_unread);

        timeView.setText(model.getTimeFormat());
        contentView.setText(model.getText());
        // Only a count above zero shows the badge; zero or negative hides it.
        if (model.getUnreadNum() > 0)
        {
            unreadView.setVisibility(View.VISIBLE);
        } else
        {
            unreadView.setVisibility(View.GONE);
        }

        com.sd.lib.utils.FViewUtil.setSize(unreadView, com.sd.lib.utils.context.FResUtil.dp2px(8), com.sd.lib.utils.context.FResUtil.dp2px(8));

        nickNameView.setText(model.getNick_name());
        sexView.setImageResource(ExpressionUtils.getSexIcon(model.getSex()));
        rankView.setImageResource(ExpressionUtils.getRankResId(model.getUser_level()));

        Glide.with(com.sd.lib.context.FContext.get())
                .load(model.getHead_image())
                .apply(new HeadImageOptions())
                .into(headImageView);

        if (!TextUtils.isEmpty(model.getV_icon()))
        {
            // Row 0 with an empty peer puts the v icon in ivVIconView and hides sexView. Every
            // other row with a v icon uses civVIconView instead.
            if (position == 0 && TextUtils.isEmpty(model.getPeer()))
            {
                com.sd.lib.utils.FViewUtil.setVisibility(sexView, View.GONE);
                com.sd.lib.utils.FViewUtil.setVisibility(civVIconView, View.GONE);
                com.sd.lib.utils.FViewUtil.setVisibility(ivVIconView, View.VISIBLE);
                Glide.with(com.sd.lib.context.FContext.get())
                        .load(model.getV_icon())
                        .apply(new ImageOptions())
                        .into(ivVIconView);
            } else
            {
                com.sd.lib.utils.FViewUtil.setVisibility(civVIconView, View.VISIBLE);
                com.sd.lib.utils.FViewUtil.setVisibility(ivVIconView, View.GONE);
                Glide.with(com.sd.lib.context.FContext.get())
                        .load(model.getV_icon())
                        .apply(new ImageOptions())
                        .into(civVIconView);
            }
        } else
        {
            com.sd.lib.utils.FViewUtil.setVisibility(civVIconView, View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getItemCallbacks().a(model, v);
            }
        });

        // Row 0 with an empty peer returns false without calling e().b, so that row gets no
        // long-press action. Other rows call it and consume the press by returning true.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                if (position == 0 && TextUtils.isEmpty(model.getPeer()))
                {
                    return false;
                }

                getItemCallbacks().b(model, v);
                return true;
            }
        });
    }
}
