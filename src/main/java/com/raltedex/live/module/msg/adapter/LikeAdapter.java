/*
 * Binds MessageListBean like notices to rows from msg_item_like. Each row shows the nickname,
 * time, avatar, a photo thumbnail and a read dot. Avatar taps go to an optional
 * OnLikeClickListener. Row taps and long presses go to the adapter's item callbacks with the bean
 * and view. All listeners are set again on each bind, so a recycled row reports the bean it now
 * shows.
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
 * 点赞适配器
 */
public class LikeAdapter extends FItemRecyclerAdapter<MessageListBean>
{
    /**
     * Optional. While it is null, avatar taps are ignored, but row taps and long presses still
     * reach the item callbacks.
     */
    private OnLikeClickListener listener;

    public LikeAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public FItemViewHolder<MessageListBean> onCreateVHolder(ViewGroup parent, int viewType)
    {
        // onBindData casts the holder back to LikeViewHolder, so every holder must be created
        // here.
        return new LikeViewHolder(R.layout.msg_item_like, parent);
    }

    @Override
    public void onBindData(FItemViewHolder<MessageListBean> holder, int position, final MessageListBean bean)
    {
        LikeViewHolder item = (LikeViewHolder) holder;
        item.nickNameView.setText(bean.getNick_name());
        item.timeView.setText(bean.getTime_desc());
        ImageLoader.loadImage(bean.getHead_image()).into(item.headImageView);
        // The bean's photo_image is loaded into vIconView.
        ImageLoader.loadImage(bean.getPhoto_image()).into(item.vIconView);

        // is_read equal to 1 hides the dot with INVISIBLE, which keeps its space. Any other value
        // shows it.
        if (bean.getIs_read() == 1)
        {
            item.readDotView.setVisibility(View.INVISIBLE);
        } else
        {
            item.readDotView.setVisibility(View.VISIBLE);
        }
        // The avatar has its own click listener, so a tap on it reaches onHeadClick and not the
        // row's click callback.
        item.headImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener == null)
                {
                    return;
                }
                listener.onHeadClick(bean);
            }
        });
        item.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getItemCallbacks().a(bean, v);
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
    }

    public void setListener(OnLikeClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Looks up its views once in onCreated, including a read-dot id specific to the like layout.
     * onBindItem stays empty because the adapter's onBindData does the binding.
     */
    private static class LikeViewHolder extends FItemViewHolder<MessageListBean>
    {
        private TextView nickNameView;
        private TextView timeView;
        private CircleImageView headImageView;
        private ImageView readDotView;
        private ImageView vIconView;


        private LikeViewHolder(int layout, ViewGroup parent)
        {
            super(parent, layout);
        }

        @Override
        public void onCreated()
        {
            nickNameView = (TextView) findViewById(R.id.tv_msg_like_nick_name);
            timeView = (TextView) findViewById(R.id.tv_msg_like_time);
            headImageView = (CircleImageView) findViewById(R.id.iv_msg_like_head_image);
            readDotView = (ImageView) findViewById(R.id.iv_msg_like_is_read);
            vIconView = (ImageView) findViewById(R.id.iv_msg_like_v_icon);
        }

        @Override
        public void onBindItem(int position, MessageListBean bean)
        {

        }
    }

    public interface OnLikeClickListener
    {
        void onHeadClick(MessageListBean item);
    }
}
