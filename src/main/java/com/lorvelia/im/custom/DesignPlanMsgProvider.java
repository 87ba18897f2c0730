/*
 * Shows TDesignPlanMsg messages in the shared card layout and uses their customInfo text as the
 * summary. A tap opens the message through IMRouter with the fixed action 4 and the message's
 * JSON.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelia.im.custom.message.TDesignPlanMsg;
import com.lorvelia.im.ui.IMRouter;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * Binds this provider to TDesignPlanMsg content and shows read state.
 */
@ProviderTag(messageContent = TDesignPlanMsg.class, showReadState = true)
public class DesignPlanMsgProvider extends IContainerItemProvider.MessageProvider {

    @Override
    public void bindView(View v, int position, MessageContent data, UIMessage message) {
        bindCard(v, position, (TDesignPlanMsg) data, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return buildSummary((TDesignPlanMsg) data);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage message) {
        openMessage(view, position, (TDesignPlanMsg) messageContent, message);
    }

    public void bindCard(View v, int position, TDesignPlanMsg data, UIMessage message) {
        // Full binding: an empty title, cover, cover title or source is hidden, and source and
        // content are rendered as HTML.
        CardViewUtils.bindCard(v, data, message);
    }

    public Spannable buildSummary(TDesignPlanMsg data) {
        return CardViewUtils.toSpannable(data.customInfo);
    }

    public void openMessage(View view, int position, TDesignPlanMsg data, UIMessage message) {
        // The action is the constant 4, not a field read from the message.
        IMRouter.startWithAction(view.getContext(), 4, data.toJson());
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        return CardViewUtils.createView(context);
    }


}
