/*
 * Sets up the chat page for system notices. It hides the input extension when initialised, hides
 * the time row on messages whose content is a TSystemMessage, and gives the page a fixed notice
 * title.
 */
package com.lorvelia.im.ui.chat.customize;

import android.view.View;

import com.lorvelia.im.custom.message.TSystemMessage;
import com.lorvelia.im.ui.chat.TConversationFragment;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class TSystemExpress extends TBaseExpress {


    public TSystemExpress(TConversationFragment fragment) {
        super(fragment);
    }

    @Override
    public void init() {
        // The null check lets init run on fragments that have no extension view.
        if (fragment.getmRongExtension() != null) {
            fragment.getmRongExtension().setVisibility(View.GONE);
        }
    }

    @Override
    public void bindExpressView(View view, UIMessage uiMessage, MessageListAdapter.ViewHolder holder) {
        // Only rows holding TSystemMessage content have their time hidden; other content types are
        // left as they are.
        if (uiMessage.getContent() instanceof TSystemMessage) {
            holder.time.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageTitle() {
        return "通知消息";
    }


}
