// Stand-in for the RongCloud IM kit's list item of a conversation (io.rong.imkit.model): what a row
// shows, taken from the conversation, the profiles that the app handed over, and the summary that
// the provider of its last message gives.
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private Uri iconUrl;
    private int defRes;
    private Spannable content;
    private long time;
    private int unreadCount;
    private boolean top;
    private boolean gatherState;
    private String senderId;
    private MessageContent messageContent;
    private Conversation.ConversationNotificationStatus notificationStatus;

    public static UIConversation obtain(Context context, Conversation conversation, boolean gathered) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.targetId = conversation.getTargetId();
        ui.title = RongContext.getInstance().titleOf(ui.conversationType, ui.targetId);
        ui.iconUrl = RongContext.getInstance().portraitOf(ui.conversationType, ui.targetId);
        ui.time = conversation.getSentTime();
        ui.unreadCount = conversation.getUnreadMessageCount();
        ui.top = conversation.isTop();
        ui.gatherState = gathered;
        ui.senderId = conversation.getSenderUserId();
        ui.messageContent = conversation.getLatestMessageContent();
        ui.notificationStatus = conversation.getNotificationStatus();
        ui.buildContent();
        return ui;
    }

    /** Sums the last message up through the provider of its type. */
    @SuppressWarnings("unchecked")
    public void buildContent() {
        IContainerItemProvider.MessageProvider provider = messageContent == null ? null
                : RongContext.getInstance().getMessageTemplate(messageContent.getClass());
        Spannable summary = provider == null ? null : provider.getContentSummary(RongContext.getInstance(), messageContent);
        content = summary != null ? summary : new SpannableString("");
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public void setUIConversationTitle(String title) {
        this.title = title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(Uri iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getDefRes() {
        return defRes;
    }

    public void setDefRes(int defRes) {
        this.defRes = defRes;
    }

    public Spannable getConversationContent() {
        return content;
    }

    public long getUIConversationTime() {
        return time;
    }

    public int getUnReadMessageCount() {
        return unreadCount;
    }

    public boolean isTop() {
        return top;
    }

    public void setConversationGatherState(boolean gatherState) {
        this.gatherState = gatherState;
    }

    public String getConversationSenderId() {
        return senderId;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public Conversation.ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }
}
