/*
 * Binds one chat message row: in onCreated it looks up the avatar, send-error icon and sending
 * progress bar, and in onBindItem it fills them from the message. Subclasses call
 * super.onCreated() and super.onBindItem() first and then bind their own content. Every click is
 * forwarded to the listener reached through actionListener, which subclasses share for content
 * clicks. The message's data must cast to CustomMsg, and the same object is cast again by
 * subclasses to their own payload type.
 */
package com.raltedex.live.module.chat.adapter.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.live.module.common.stream.AvatarLoader;
import com.raltedex.live.module.im.msg.CustomMsg;

public abstract class ChatMsgHolder<T extends ChatMsgHolder.MsgItem> extends com.sd.lib.adapter.e.FSuperViewHolder<T>
{
    public interface MsgActionListener
    {
        void onHeadClick(com.sd.lib.im.msg.FIMMsg msg);

        void onContentClick(com.sd.lib.im.msg.FIMMsg msg, View view);

        void onContentLongClick(com.sd.lib.im.msg.FIMMsg msg, View view);

        void onResendClick(com.sd.lib.im.msg.FIMMsg msg);
    }

    public static class MsgItem extends com.sd.lib.adapter.e.FSuperViewHolder.Item<com.sd.lib.im.msg.FIMMsg>
    {
    }

    /**
     * Filled in onCreated; the send-state views may be null in layouts without them, which
     * bindSendState tolerates.
     */
    private ImageView headImageView;
    private ImageView sendErrorView;
    private ProgressBar sendingBar;

    /**
     * One listener slot per holder; head, resend and subclass content clicks all go through its
     * get() call.
     */
    public final com.sd.lib.holder.proxy.FProxyHolder<MsgActionListener> actionListener = new com.sd.lib.holder.proxy.FProxyHolder<>(MsgActionListener.class);

    public ChatMsgHolder(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreated()
    {
        headImageView = (ImageView) findViewById(R.id.iv_head_img);
        sendErrorView = (ImageView) findViewById(R.id.iv_send_error);
        sendingBar = (ProgressBar) findViewById(R.id.pb_sending);
    }

    @Override
    public void onBindItem(int position, T item)
    {
        final com.sd.lib.im.msg.FIMMsg message = item.getMsg();
        // Throws ClassCastException if the data is not a CustomMsg, so every message reaching a
        // holder must carry one.
        final CustomMsg customMsg = (CustomMsg) message.getData();

        bindHeadImage(message, customMsg.getSender(), headImageView);

        bindSendState(message, sendErrorView, sendingBar);
    }

    protected void bindHeadImage(final com.sd.lib.im.msg.FIMMsg message, UserModel sender, ImageView imageView)
    {
        // With a null sender, nothing is loaded: the image view is cleared and its click
        // listener removed.
        if (sender != null)
        {
            // The click listener is replaced on each bind, so a recycled row reports the message
            // it currently shows, not an earlier one.
            AvatarLoader.DEFAULT.loadHead(getItemAdapter().getContext(), sender.getHead_image(), imageView);
            imageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    actionListener.get().onHeadClick(message);
                }
            });
        } else
        {
            imageView.setImageDrawable(null);
            imageView.setOnClickListener(null);
        }
    }

    protected void bindSendState(final com.sd.lib.im.msg.FIMMsg message, ImageView sendErrorView, ProgressBar sendingBar)
    {
        // Layouts without either send-state view skip the whole step, including the resend click.
        if (sendErrorView == null || sendingBar == null)
            return;

        // Set on every bind whatever the state; the icon is only visible, and so clickable, in the
        // SendFail case.
        sendErrorView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                actionListener.get().onResendClick(message);
            }
        });

        // SendFail shows only the error icon, Sending shows only the progress bar, and any other
        // state hides both.
        switch (message.getState())
        {
            case SendFail:
                sendingBar.setVisibility(View.GONE);
                sendErrorView.setVisibility(View.VISIBLE);
                break;
            case Sending:
                sendingBar.setVisibility(View.VISIBLE);
                sendErrorView.setVisibility(View.GONE);
                break;
            default:
                sendingBar.setVisibility(View.GONE);
                sendErrorView.setVisibility(View.GONE);
                break;
        }
    }
}
