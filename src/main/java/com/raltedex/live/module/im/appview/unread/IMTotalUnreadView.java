package com.raltedex.live.module.im.appview.unread;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.im.utils.ImUnreadHelper;

/**
 * The unread count of all private chats; it follows the unread changes while it is attached.
 */
public class IMTotalUnreadView extends UnreadView
{
    private final com.sd.lib.eventbus.FEventObserver<ImUnreadHelper.UnreadChangedEvent> unreadObserver = new com.sd.lib.eventbus.FEventObserver<ImUnreadHelper.UnreadChangedEvent>()
    {
        @Override
        public void onEvent(ImUnreadHelper.UnreadChangedEvent event)
        {
            setUnreadCount(ImUnreadHelper.getTotalUnreadCount());
        }
    };

    public IMTotalUnreadView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        unreadObserver.register();
        setUnreadCount(ImUnreadHelper.getTotalUnreadCount());
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        unreadObserver.unregister();
    }
}
