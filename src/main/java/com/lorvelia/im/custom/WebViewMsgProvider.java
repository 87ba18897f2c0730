/*
 * Shows TCommonMsgTwo messages in the shared card layout and uses their customInfo as the summary.
 * A tap opens the message's URL in a web view screen through an implicit intent limited to this
 * app's own package.
 */
package com.lorvelia.im.custom;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import com.lorvelia.im.custom.message.TCommonMsgTwo;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

/**
 * Registers this provider for TCommonMsgTwo content and shows read state.
 */
@ProviderTag(messageContent = TCommonMsgTwo.class, showReadState = true)
public class WebViewMsgProvider extends IContainerItemProvider.MessageProvider {

    @Override
    public void bindView(View v, int position, MessageContent data, UIMessage message) {
        bindCard(v, position, (TCommonMsgTwo) data, message);
    }

    @Override
    public Spannable getContentSummary(MessageContent data) {
        return buildSummary((TCommonMsgTwo) data);
    }

    @Override
    public void onItemClick(View view, int i, MessageContent messageContent, UIMessage uiMessage) {
        openWebView(view, i, (TCommonMsgTwo) messageContent, uiMessage);
    }


    public void bindCard(View v, int position, TCommonMsgTwo data, UIMessage message) {
        // Full binding: empty optional parts are hidden, and source and content are parsed as
        // HTML.
        CardViewUtils.bindCard(v, data, message);
    }

    public Spannable buildSummary(TCommonMsgTwo data) {
        return CardViewUtils.toSpannable(data.customInfo);
    }

    public void openWebView(View view, int position, TCommonMsgTwo data, UIMessage message) {
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
        Intent it = new Intent("io.rong.imkit.intent.action.webview")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The target screen reads the address from the url extra.
        it.putExtra("url", data.getUrl());

        // Setting the package restricts resolution to activities in this app that handle the
        // action.
        it.setPackage(view.getContext().getPackageName());
        view.getContext().startActivity(it);
    }


    @Override
    public View newView(Context context, ViewGroup parent) {
        return CardViewUtils.createView(context);
    }


}
