/*
 * Shows TMeasuringReportMsg messages in the shared card layout and uses their customInfo as the
 * list summary. A tap opens the message through IMRouter with the fixed action 3 and the message
 * serialized as JSON.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelia.im.custom.message.TMeasuringReportMsg;
import com.lorvelia.im.ui.IMRouter;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * Registers this provider for TMeasuringReportMsg content and shows read state.
 */
@ProviderTag(messageContent = TMeasuringReportMsg.class, showReadState = true)
public class MeasuringReportMsgProvider extends IContainerItemProvider.MessageProvider {

    @Override
    public void bindView(View v, int position, MessageContent data, UIMessage message) {
        bindCard(v, position, (TMeasuringReportMsg) data, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return buildSummary((TMeasuringReportMsg) data);
    }

    @Override
    public void onItemClick(View view, int position, MessageContent messageContent, UIMessage message) {
        openMessage(view, position, (TMeasuringReportMsg) messageContent, message);
    }

    public void bindCard(View v, int position, TMeasuringReportMsg data, UIMessage message) {
        // Full binding: empty optional parts are hidden, and source and content are parsed as
        // HTML.
        CardViewUtils.bindCard(v, data, message);
    }

    public Spannable buildSummary(TMeasuringReportMsg data) {
        return CardViewUtils.toSpannable(data.customInfo);
    }

    public void openMessage(View view, int position, TMeasuringReportMsg data, UIMessage message) {
        // The action is the constant 3, unlike CommonMsgOneProvider, which reads it from the
        // message.
        IMRouter.startWithAction(view.getContext(), 3, data.toJson());
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        return CardViewUtils.createView(context);
    }

}
