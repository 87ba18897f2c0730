// Stand-in for the RongCloud IM kit's list item of a message (io.rong.imkit.model).
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    public Message mMessage;

    public static UIMessage obtain(Message message) {
        UIMessage uiMessage = new UIMessage();
        uiMessage.mMessage = message;
        return uiMessage;
    }

    public Message getMessage() {
        return mMessage;
    }

    public MessageContent getContent() {
        return mMessage.getContent();
    }

    public Conversation.ConversationType getConversationType() {
        return mMessage.getConversationType();
    }

    public Message.MessageDirection getMessageDirection() {
        return mMessage.getMessageDirection();
    }

    public String getSenderUserId() {
        return mMessage.getSenderUserId();
    }

    public long getSentTime() {
        return mMessage.getSentTime();
    }

    public String getTargetId() {
        return mMessage.getTargetId();
    }

    public String getUId() {
        return mMessage.getUId();
    }
}
