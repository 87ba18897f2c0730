/*
 * Base view for IM message handling: it adds itself to ImManager as a message listener when
 * attached to a window and removes itself on detach, so registration lasts from attach to detach.
 * onMessage is left empty for subclasses to override.
 */
package com.raltedex.module_live.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.module_common.b.LegacyView;
import com.raltedex.module_live.activity.StringCallback;
import com.raltedex.module_live.api.CurrentUserManager;
import com.sd.lib.im.ImManager;
import com.sd.lib.im.callback.ImMessageListener;
import com.sd.lib.im.conversation.FIMConversationType;
import com.sd.lib.im.msg.ImMessage;

public class ImMessageView extends LegacyView implements ImMessageListener
{
    public ImMessageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public StringCallback getLiveActivity()
    {
        // Returns null when the hosting activity does not implement StringCallback, so callers
        // must check the result.
        if (getActivity() instanceof StringCallback)
        {
            return (StringCallback) getActivity();
        } else
        {
            return null;
        }
    }

    @Override
    public void onMessage(ImMessage message)
    {
    }

    @Override
    public boolean isOtherGroupMessage(ImMessage imMessage)
    {
        // True only for group conversations whose id differs from the current user's group id; a
        // group message from another room returns true, while a private message or one from the
        // current group returns false.
        return imMessage.getConversation().getType() == FIMConversationType.Group && !imMessage.getConversation().getId().equals(CurrentUserManager.getInstance().getGroupId());
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        ImManager.getInstance().addMessageListener(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        ImManager.getInstance().removeMessageListener(this);
    }
}
