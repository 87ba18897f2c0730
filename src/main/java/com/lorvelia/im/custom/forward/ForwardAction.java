/*
 * Conversation toolbar action: it shows the forward icon and, when clicked, passes the messages
 * checked in the conversation to the shared conversation list activity's forward flow.
 */
package com.lorvelia.im.custom.forward;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.lorvelia.im.R;
import com.lorvelia.im.ui.conversation.TSharedConversationListActivity;

import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.fragment.ConversationFragment;

public class ForwardAction implements IClickActions {
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.im_action_forward);
    }

    @Override
    public void onClick(Fragment currentFragment) {
        // The cast throws ClassCastException if the action is clicked from any fragment that is
        // not a ConversationFragment.
        ConversationFragment fragment = (ConversationFragment) currentFragment;
        TSharedConversationListActivity.startForwardMessages(currentFragment.getActivity(), fragment.getCheckedMessages());
    }
}
