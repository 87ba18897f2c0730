/*
 * Binds each LiveConversationListModel to an item_live_conversation_list row: time and message
 * text, an unread count on UnreadView, nickname, sex and rank icons, a Glide head image, and the
 * v_icon image when the model has one. Taps and long presses are reported through notifyItemClick
 * and notifyItemLongClick with the row view and the model.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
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
public class LiveConversationListAdapter extends com.sd.lib.adapter.FSimpleAdapter<LiveConversationListModel>
{
    public LiveConversationListAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_live_conversation_list;
    }

    @Override
    public void onBindData(int position, final View convertView, ViewGroup parent, final LiveConversationListModel model)
    {
        ImageView civVIconView = com.sd.lib.utils.FViewHolder.get(R.id.civ_v_icon, convertView);
        // The v_icon view is hidden at the start of every bind and set again below, so it stays
        // hidden unless this model carries a non-empty v_icon.
        com.sd.lib.utils.FViewUtil.setVisibility(civVIconView, View.GONE);
        ImageView headImageView = com.sd.lib.utils.FViewHolder.get(R.id.civ_head_image, convertView);
        TextView nickNameView = com.sd.lib.utils.FViewHolder.get(R.id.tv_nick_name, convertView);
        TextView contentView = com.sd.lib.utils.FViewHolder.get(R.id.tv_content, convertView);
        ImageView sexView = com.sd.lib.utils.FViewHolder.get(R.id.iv_global_male, convertView);
        ImageView rankView = com.sd.lib.utils.FViewHolder.get(R.id.iv_rank, convertView);
        TextView timeView = com.sd.lib.utils.FViewHolder.get(R.id.tv_time, convertView);
        UnreadView unreadView = com.sd.lib.utils.FViewHolder.get(R.id.tv_unread, convertView);

        timeView.setText(model.getTimeFormat());
        contentView.setText(model.getText());
        // Only the number is handed over; how UnreadView shows zero or a large count is up to that
        // view.
        unreadView.setUnreadCount(model.getUnreadNum());

        nickNameView.setText(model.getNick_name());
        sexView.setImageResource(ExpressionUtils.getSexIcon(model.getSex()));
        rankView.setImageResource(ExpressionUtils.getRankResId(model.getUser_level()));

        Glide.with(com.sd.lib.context.FContext.get())
                .load(model.getHead_image())
                .apply(new HeadImageOptions())
                .into(headImageView);

        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // view and skips Glide; any other value shows the view and loads it with plain
        // ImageOptions rather than HeadImageOptions.
        if (!TextUtils.isEmpty(model.getV_icon()))
        {
            com.sd.lib.utils.FViewUtil.setVisibility(civVIconView, View.VISIBLE);
            Glide.with(com.sd.lib.context.FContext.get())
                    .load(model.getV_icon())
                    .apply(new ImageOptions())
                    .into(civVIconView);
        } else
        {
            com.sd.lib.utils.FViewUtil.setVisibility(civVIconView, View.GONE);
        }

        // convertView is declared final in the signature so both listeners can capture it; because
        // they are set on convertView, it is the same view they receive as v.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(model, convertView);
            }
        });

        convertView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // Returns whatever notifyItemLongClick(model, convertView) returns, so that result decides whether
                // the long press is consumed.
                return notifyItemLongClick(model, convertView);
            }
        });
    }
}
