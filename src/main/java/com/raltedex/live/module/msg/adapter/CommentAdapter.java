/*
 * Binds MessageListBean comment notices to rows from msg_item_comment. Each row shows the avatar,
 * nickname, time, a photo thumbnail, a read dot and the content text, with mentioned user ids
 * replaced by nicknames. Row taps and long presses go to the adapter's item callbacks. Avatar taps
 * go to an optional OnAvatarClickListener given through setListener. All listeners are set again
 * on each bind, so a recycled row reports the bean it now shows.
 */
package com.raltedex.live.module.msg.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.common.image.ImageLoader;
import com.raltedex.live.module.common.model.SMVCommentAtUserModel;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.model.MessageListBean;
import com.sd.lib.adapter.e.FItemViewHolder;
import com.sd.lib.adapter.FItemRecyclerAdapter;
import com.sd.libcore.view.CircleImageView;

import java.util.List;

/**
 * 评论适配器
 */
public class CommentAdapter extends FItemRecyclerAdapter<MessageListBean>
{
    /**
     * Optional. While it is null, avatar taps are ignored, but row clicks still reach the item
     * callbacks.
     */
    private OnAvatarClickListener listener;

    public CommentAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public FItemViewHolder<MessageListBean> onCreateVHolder(ViewGroup parent, int viewType)
    {
        // onBindData casts the holder back to CommentViewHolder, so every holder must be created
        // here.
        return new CommentViewHolder(R.layout.msg_item_comment, parent);
    }

    @Override
    public void onBindData(FItemViewHolder<MessageListBean> holder, int position, final MessageListBean bean)
    {
        CommentViewHolder item = (CommentViewHolder) holder;
        ImageLoader.loadImage(bean.getHead_image()).into(item.headImageView);
        item.nickNameView.setText(bean.getNick_name());
        item.timeView.setText(bean.getTime_desc());
        // The bean's photo_image is loaded into vIconView.
        ImageLoader.loadImage(bean.getPhoto_image()).into(item.vIconView);

        String content = bean.getContent();
        List<SMVCommentAtUserModel> atUsers = bean.getAt_user_list();
        // A null or empty at-user list leaves the content exactly as received.
        if (atUsers != null && atUsers.size() > 0)
        {
            // Users are applied in list order. For example, "hi 1001" with id "1001" and nickname
            // "Ann" becomes "hi Ann". A later id can also match text that an earlier nickname
            // inserted.
            for (SMVCommentAtUserModel user : atUsers)
            {
                String userId = user.getUser_id();
                String nickName = user.getNick_name();
                // Each user whose id appears in the content has every occurrence replaced with
                // the nickname.
                if (content.contains(userId))
                {
                    content = content.replace(userId, nickName);
                }
            }
        }
        item.contentView.setText(content);

        // is_read equal to 1 hides the dot with INVISIBLE, which keeps its space. Any other value
        // shows it.
        if (bean.getIs_read() == 1)
        {
            item.readDotView.setVisibility(View.INVISIBLE);
        } else
        {
            item.readDotView.setVisibility(View.VISIBLE);
        }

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
        // The avatar has its own click listener, so a tap on it goes here and not to the row's
        // click callback.
        item.headImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener == null)
                {
                    return;
                }
                listener.onAvatarClick(bean);
            }
        });
    }

    public void setListener(OnAvatarClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Looks up its views once in onCreated. onBindItem stays empty because the adapter's
     * onBindData does the binding.
     */
    private static class CommentViewHolder extends FItemViewHolder<MessageListBean>
    {
        private TextView nickNameView;
        private TextView contentView;
        private TextView timeView;
        private CircleImageView headImageView;
        private ImageView vIconView;
        private ImageView readDotView;


        private CommentViewHolder(int layout, ViewGroup parent)
        {
            super(parent, layout);
        }

        @Override
        public void onCreated()
        {
            nickNameView = (TextView) findViewById(R.id.tv_msg_comment_nick_name);
            contentView = (TextView) findViewById(R.id.tv_msg_comment_content);
            timeView = (TextView) findViewById(R.id.tv_msg_comment_time);
            headImageView = (CircleImageView) findViewById(R.id.iv_msg_comment_head_image);
            vIconView = (ImageView) findViewById(R.id.iv_msg_comment_v_icon);
            readDotView = (ImageView) findViewById(R.id.iv_is_read);
        }

        @Override
        public void onBindItem(int position, MessageListBean bean)
        {

        }
    }

    /**
     * Receives the bean whose avatar was tapped.
     */
    public interface OnAvatarClickListener
    {
        void onAvatarClick(MessageListBean item);
    }
}
