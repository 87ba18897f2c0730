/*
 * Renders TCommonMsgOne messages as compact cards through CardViewUtils.bindShortCard and builds
 * their list summary. A tap opens the message through IMRouter, using the message's own msgType as
 * the action.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelia.im.custom.message.TCommonMsgOne;
import com.lorvelia.im.ui.IMRouter;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * Registers this provider for TCommonMsgOne content and asks the chat UI to show read state.
 */
@ProviderTag(messageContent = TCommonMsgOne.class, showReadState = true)
public class CommonMsgOneProvider extends IContainerItemProvider.MessageProvider {

    @Override
    public void bindView(View v, int position, MessageContent data, UIMessage message) {
        bindCard(v, position, (TCommonMsgOne) data, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return buildSummary((TCommonMsgOne) data);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        openMessage(view, i, (TCommonMsgOne) messageContent, uiMessage);
    }


    public void bindCard(View v, int position, TCommonMsgOne data, UIMessage message) {
        // Uses the short binding, so the title and cover are always set and source and content
        // stay plain text.
        CardViewUtils.bindShortCard(v, data, message);
    }

    public Spannable buildSummary(TCommonMsgOne data) {
        // Any msgType other than 5 uses customInfo as the summary. Type 5 gets the fixed label
        // below instead.
        if (data.msgType != 5) {
            return CardViewUtils.toSpannable(data.customInfo);
        }
        return new SpannableString("[装修案例]");
    }

    public void openMessage(View view, int position, TCommonMsgOne data, UIMessage uiMessage) {
        // The action comes from data.msgType, and the payload is the message serialized by toJson.
        IMRouter.startWithAction(view.getContext(), data.msgType, data.toJson());
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        return CardViewUtils.createView(context);
    }



}
