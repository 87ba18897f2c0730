package com.raltedex.live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.raltedex.live.R;
import com.raltedex.live.model.LiveConversationListModel;
import com.raltedex.live.module.common.glide.RequestOptionsDefault;
import com.raltedex.live.module.common.glide.RequestOptionsHeadImage;
import com.raltedex.live.module.common.utils.CommonUtils;
import com.raltedex.live.module.im.appview.unread.UnreadView;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FViewUtil;
import com.sd.lib.utils.context.FResUtil;

/**
 * Recycler adapter for chat conversations. Row 0 with an empty peer is the global chat, which
 * places its badge differently and ignores long presses.
 */
public class LiveChatConversationAdapter extends FSimpleRecyclerAdapter<LiveConversationListModel>
{
    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.item_chat_conversation;
    }

    @Override
    public void onBindData(final FRecyclerViewHolder<LiveConversationListModel> holder, final int position, final LiveConversationListModel model)
    {
        //聊天对象认证头像
        ImageView civVIcon = holder.findViewById(R.id.civ_v_icon);
        //全局聊天认证头像
        ImageView ivVIcon = holder.findViewById(R.id.iv_v_icon);
        // Hidden first. Only the non-global branch below shows it again.
        FViewUtil.setVisibility(civVIcon, View.GONE);
        ImageView civHeadImage = holder.findViewById(R.id.civ_head_image);
        TextView tvNickName = holder.findViewById(R.id.tv_nick_name);
        TextView tvContent = holder.findViewById(R.id.tv_content);
        ImageView ivGlobalMale = holder.findViewById(R.id.iv_global_male);
        ImageView ivRank = holder.findViewById(R.id.iv_rank);
        TextView tvTime = holder.findViewById(R.id.tv_time);
        UnreadView tvUnread = holder.findViewById(R.id.tv_unread);
        tvTime.setText(model.getTimeFormat());
        tvContent.setText(model.getText());

        if (model.getUnreadNum() > 0)
        {
            tvUnread.setVisibility(View.VISIBLE);
        } else
        {
            tvUnread.setVisibility(View.GONE);
        }
        // The unread marker is forced to an 8dp square, so it always draws as a fixed-size dot
        // whatever the layout sets.
        FViewUtil.setSize(tvUnread, FResUtil.dp2px(8), FResUtil.dp2px(8));
        tvNickName.setText(model.getNick_name());
        ivGlobalMale.setImageResource(CommonUtils.getImageGender(model.getSex()));
        ivRank.setImageResource(CommonUtils.getImageLevel(model.getUser_level()));
        Glide.with(FContext.get())
                .load(model.getHead_image())
                .apply(new RequestOptionsHeadImage())
                .into(civHeadImage);

        // A verification badge is shown only when v_icon is non-empty.
        if (!TextUtils.isEmpty(model.getV_icon()))
        {
            // In the global chat the badge goes on the right and the gender icon is hidden.
            if (position == 0 && TextUtils.isEmpty(model.getPeer())) { //判断是全局聊天 认证在右方展示
                FViewUtil.setVisibility(ivGlobalMale, View.GONE);
                FViewUtil.setVisibility(civVIcon, View.GONE);
                FViewUtil.setVisibility(ivVIcon, View.VISIBLE);
                Glide.with(FContext.get())
                        .load(model.getV_icon())
                        .apply(new RequestOptionsDefault())
                        .into(ivVIcon);
            }else { //非全局聊天认证在头像处展示
                // Any other conversation shows the badge on the head image.
                FViewUtil.setVisibility(civVIcon, View.VISIBLE);
                FViewUtil.setVisibility(ivVIcon, View.GONE);
                Glide.with(FContext.get())
                        .load(model.getV_icon())
                        .apply(new RequestOptionsDefault())
                        .into(civVIcon);
            }
        } else
        {
            FViewUtil.setVisibility(civVIcon, View.GONE);
        }

        //点击触发
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getCallbackHolder().notifyItemClickCallback(model, v);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                //全局聊天不触发长按事件
                if (position == 0 && TextUtils.isEmpty(model.getPeer())) {
                    return false;
                }else {
                    getCallbackHolder().notifyItemLongClickCallback(model, v);
                    // Returning true consumes the long press, so no click fires after it.
                    return true;
                }
            }
        });


    }
}
