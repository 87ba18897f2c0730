/*
 * Replaces the colouring of the default text message provider. After the standard binding runs,
 * the text and its links are set to white for sent messages and black for received ones.
 */
package com.lorvelia.im.custom;

import android.graphics.Color;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoLinkTextView;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageColorProvider extends TextMessageItemProvider {

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        // The parent binding must run first, because the colour set below has to override whatever
        // it applied.
        super.bindView(v, position, content, message);
        AutoLinkTextView mTextView = (AutoLinkTextView) v.findViewById(android.R.id.text1);
        int color = message.getMessageDirection() == Message.MessageDirection.SEND ? Color.WHITE : Color.BLACK;
        mTextView.setTextColor(color);
        mTextView.setLinkTextColor(color);
    }
}
