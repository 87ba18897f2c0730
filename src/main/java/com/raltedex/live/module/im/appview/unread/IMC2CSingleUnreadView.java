package com.raltedex.live.module.im.appview.unread;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.im.utils.ImUnreadHelper;

/**
 * The unread count of the private chat with one peer; it follows the unread changes while it is
 * attached.
 */
public class IMC2CSingleUnreadView extends UnreadView
{
    private String peer;

    private final com.sd.lib.eventbus.FEventObserver<ImUnreadHelper.UnreadChangedEvent> unreadObserver = new com.sd.lib.eventbus.FEventObserver<ImUnreadHelper.UnreadChangedEvent>()
    {
        @Override
        public void onEvent(ImUnreadHelper.UnreadChangedEvent event)
        {
            update();
        }
    };

    public IMC2CSingleUnreadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setPeer(String peer)
    {
        this.peer = peer;
        update();
    }

    private void update()
    {
        setUnreadCount(peer == null ? 0 : ImUnreadHelper.getUnreadCount(peer));
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        unreadObserver.register();
        update();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        unreadObserver.unregister();
    }
}
