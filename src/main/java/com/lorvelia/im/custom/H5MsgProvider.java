/*
 * Shows TH5Msg messages in the shared card layout created by CardViewUtils and uses their
 * customInfo as the list summary. Taps are forwarded to handleClick.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelia.im.custom.message.TH5Msg;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * Registers this provider for TH5Msg content and shows read state.
 */
@ProviderTag(messageContent = TH5Msg.class, showReadState = true)
public class H5MsgProvider extends IContainerItemProvider.MessageProvider {

    @Override
    public void bindView(View v, int position, MessageContent data, UIMessage message) {
        bindCard(v, position, (TH5Msg) data, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return buildSummary((TH5Msg) data);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage message) {
        // Taps are routed to handleClick, a public method that a subclass can override.
        handleClick(view, position, (TH5Msg) messageContent, message);
    }

    public void bindCard(View v, int position, TH5Msg data, UIMessage message) {
        // Uses the full CardViewUtils binding, which hides empty optional parts and parses source
        // and content as HTML.
        CardViewUtils.bindCard(v, data, message);
    }

    public Spannable buildSummary(TH5Msg data) {
        return CardViewUtils.toSpannable(data.customInfo);
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        return CardViewUtils.createView(context);
    }


    public void handleClick(View view, int position, TH5Msg data, UIMessage uiMessage) {

    }

}
