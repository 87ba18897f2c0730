// Stand-in for the RongCloud IM kit (io.rong.imkit) over the stand-in client: it sends and stores
// through RongIMClient, tells the app's listeners, posts what changed on the kit's event bus for
// the chat and list screens, keeps the profiles that the app hands over, and opens a conversation
// by its rong:// URI.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.widget.provider.GroupConversationProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imkit.widget.provider.SystemConversationProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongIM {
    public enum SentMessageErrorCode {
        UNKNOWN, NOT_CONNECTED, REJECTED_BY_BLACKLIST;

        static SentMessageErrorCode of(RongIMClient.ErrorCode code) {
            switch (code) {
                case NOT_CONNECTED:
                    return NOT_CONNECTED;
                case REJECTED_BY_BLACKLIST:
                    return REJECTED_BY_BLACKLIST;
                default:
                    return UNKNOWN;
            }
        }
    }

    public interface OnSendMessageListener {
        /** Returns the message to send, or null to send nothing. */
        Message onSend(Message message);

        /** errorCode is null when the message went out. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo user, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    public interface UnreadCountObserver {
        void onCountChanged(int count);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final List<UnreadCountObserver> unreadCountObservers = new ArrayList<>();
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;
    private static ConversationClickListener conversationClickListener;
    private static int lastUnreadCount = -1;
    private OnSendMessageListener sendMessageListener;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Sets the kit up over the client, with the kit's own rows for text and for the three conversation types. */
    public static void init(Context context) {
        RongContext.init(context);
        RongContext.getInstance().registerMessageTemplate(new TextMessageItemProvider());
        RongContext.getInstance().registerConversationTemplate(new PrivateConversationProvider());
        RongContext.getInstance().registerConversationTemplate(new GroupConversationProvider());
        RongContext.getInstance().registerConversationTemplate(new SystemConversationProvider());
        RongIMClient.setOnReceiveMessageListener((message, left) -> {
            if (receiveMessageListener != null) {
                receiveMessageListener.onReceived(message, left);
            }
            post(new Event.OnReceiveMessageEvent(message, left));
            return true;
        });
        RongIMClient.addStoreObserver(() -> new Handler(Looper.getMainLooper()).post(RongIM::notifyUnreadCount));
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public static void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        RongContext.getInstance().registerConversationTemplate(provider);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean cache) {
        RongContext.getInstance().userInfoProvider = provider;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean cache) {
        RongContext.getInstance().groupInfoProvider = provider;
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean cache) {
        RongContext.getInstance().groupUserInfoProvider = provider;
    }

    /** The observer hears the connected user's unread total whenever it changes (a connect too). */
    public static void addUnreadCountObserver(UnreadCountObserver observer) {
        unreadCountObservers.add(observer);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void logout() {
        RongIMClient.getInstance().disconnect();
    }

    public String getCurrentUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(message, pushContent, pushData, callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        send(message, pushContent, pushData, callback);
    }

    private void send(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        OnSendMessageListener listener = sendMessageListener;
        if (listener != null) {
            message = listener.onSend(message);
            if (message == null) {
                return;
            }
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message sent) {
                post(sent);
                if (callback != null) {
                    callback.onAttached(sent);
                }
            }

            @Override
            public void onSuccess(Message sent) {
                if (listener != null) {
                    listener.onSent(sent, null);
                }
                post(sent);
                if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                    ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(sent, 100);
                }
                if (callback != null) {
                    callback.onSuccess(sent);
                }
            }

            @Override
            public void onError(Message sent, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    listener.onSent(sent, SentMessageErrorCode.of(errorCode));
                }
                post(sent);
                if (callback != null) {
                    callback.onError(sent, errorCode);
                }
            }
        });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        Message message = RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis());
        if (message != null) {
            post(message);
        }
        if (callback != null) {
            if (message == null) {
                callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
            } else {
                callback.onSuccess(message);
            }
        }
    }

    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return RongIMClient.getInstance().getConversation(type, targetId);
    }

    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }

    public List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        return RongIMClient.getInstance().getLatestMessages(type, targetId, count);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        callback.onSuccess(RongIMClient.getInstance().getConversationNotificationStatus(type, targetId));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        boolean done = RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status);
        if (callback != null) {
            if (done) {
                callback.onSuccess(status);
            } else {
                callback.onError(RongIMClient.ErrorCode.NOT_CONNECTED);
            }
        }
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        setConversationToTop(type, targetId, isTop, false, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        boolean done = RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, needCreate);
        post(new Event.ConversationChangedEvent());
        if (callback != null) {
            callback.onSuccess(done);
        }
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean removed = RongIMClient.getInstance().removeConversation(type, targetId);
        post(new Event.ConversationChangedEvent());
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        boolean deleted = RongIMClient.getInstance().deleteMessages(type, targetId);
        post(new Event.ConversationChangedEvent());
        if (callback != null) {
            callback.onSuccess(deleted);
        }
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        callback.onSuccess(RongIMClient.getInstance().getBlacklistStatus(userId));
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongContext.getInstance().users.put(userInfo.getUserId(), userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongContext.getInstance().groups.put(group.getId(), group);
    }

    /** Also tells the client that the user is in the group, so that the group's messages reach the user. */
    public void refreshGroupUserInfoCache(GroupUserInfo info) {
        RongContext.getInstance().groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
        RongIMClient.addGroupMember(info.getGroupId(), info.getUserId());
    }

    /** Opens the chat screen that the app declares for rong://package/conversation/type URIs. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, android.os.Bundle extras) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    private static void notifyUnreadCount() {
        int count = RongIMClient.getInstance().getTotalUnreadCount();
        if (count == lastUnreadCount) {
            return;
        }
        lastUnreadCount = count;
        for (UnreadCountObserver observer : new ArrayList<>(unreadCountObservers)) {
            observer.onCountChanged(count);
        }
    }
}
