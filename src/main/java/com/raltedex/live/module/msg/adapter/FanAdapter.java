/*
 * Binds MessageListBean fan notices to rows from msg_item_fan. Each row shows the nickname, time,
 * avatar, a read dot and a follow button whose look depends on has_focus. Row taps and follow taps
 * go to an optional OnFanActionListener with the bean and its position at bind time; long presses
 * go to the adapter's item callbacks. Listeners are set again on each bind, so a recycled row
 * reports the bean it now shows.
 */
package com.raltedex.live.module.msg.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.model.MessageListBean;
import com.sd.lib.adapter.e.FItemViewHolder;
import com.sd.lib.adapter.FItemRecyclerAdapter;
import com.sd.libcore.view.CircleImageView;

/**
 * 粉丝适配器
 */
public class FanAdapter extends FItemRecyclerAdapter<MessageListBean>
{
    /**
     * Optional. While it is null, row and follow taps are ignored, but long presses still reach
     * the item callbacks.
     */
    private OnFanActionListener listener;

    public FanAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public FItemViewHolder<MessageListBean> onCreateVHolder(ViewGroup parent, int viewType)
    {
        // onBindData casts the holder back to FanViewHolder, so every holder must be created here.
        return new FanViewHolder(R.layout.msg_item_fan, parent);
    }

    @Override
    public void onBindData(FItemViewHolder<MessageListBean> holder, final int position, final MessageListBean bean)
    {
        FanViewHolder item = (FanViewHolder) holder;
        item.nickNameView.setText(bean.getNick_name());
        item.timeView.setText(bean.getTime_desc());
        ImageLoader.loadImage(bean.getHead_image()).into(item.headImageView);

        // is_read equal to 1 hides the dot with INVISIBLE, which keeps its space. Any other value
        // shows it.
        if (bean.getIs_read() == 1)
        {
            item.readDotView.setVisibility(View.INVISIBLE);
        } else
        {
            item.readDotView.setVisibility(View.VISIBLE);
        }

        // has_focus equal to 1 shows the followed state: selected, smv_msg_fan_text_2, gray text
        // and ic_follow_hl. Any other value shows the unfollowed state. Both branches set all four
        // properties because a recycled holder keeps whatever the last bind left.
        if (bean.getHas_focus() == 1)
        {
            item.followView.setSelected(true);
            item.followView.setText(getContext().getString(R.string.smv_msg_fan_text_2));
            item.followView.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_s));
            item.followView.setBackgroundResource(R.drawable.ic_follow_hl);
        } else
        {
            item.followView.setSelected(false);
            item.followView.setText(getContext().getString(R.string.smv_msg_fan_text_1));
            item.followView.setTextColor(getContext().getResources().getColor(R.color.res_main_color));
            item.followView.setBackgroundResource(R.drawable.ic_follow_nor);
        }

        item.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener == null)
                {
                    return;
                }
                // position is the value passed at bind time. It stays fixed in this listener until
                // the row is bound again.
                listener.onItemClick(bean, position);
            }
        });
        item.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v)
            {
                // The boolean from the item callbacks is returned to Android as the long press's
                // consumed flag.
                return getItemCallbacks().b(bean, v);
            }
        });
        item.followView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener == null)
                {
                    return;
                }
                // Reports the same bean and bind-time position. The adapter itself does not change
                // has_focus or the button's look here.
                listener.onFollowClick(bean, position);
            }
        });
    }

    public void setListener(OnFanActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Looks up its views once in onCreated. onBindItem stays empty because the adapter's
     * onBindData does the binding.
     */
    private static class FanViewHolder extends FItemViewHolder<MessageListBean>
    {
        private TextView nickNameView;
        private TextView timeView;
        private TextView followView;
        private CircleImageView headImageView;
        private ImageView readDotView;


        private FanViewHolder(int layout, ViewGroup parent)
        {
            super(parent, layout);
        }

        @Override
        public void onCreated()
        {
            nickNameView = (TextView) findViewById(R.id.tv_msg_fan_nick_name);
            timeView = (TextView) findViewById(R.id.tv_msg_fan_time);
            followView = (TextView) findViewById(R.id.tv_msg_fan_isfollow);
            headImageView = (CircleImageView) findViewById(R.id.iv_msg_fan_head_image);
            readDotView = (ImageView) findViewById(R.id.iv_is_read);
        }

        @Override
        public void onBindItem(int position, MessageListBean bean)
        {

        }
    }

    /**
     * Both methods receive the bound bean and its position at bind time.
     */
    public interface OnFanActionListener
    {
        void onFollowClick(MessageListBean item, int position);

        void onItemClick(MessageListBean item, int position);
    }
}
