// Stand-in for the RongCloud IM client (io.rong.imlib; its cloud can't be had here). The cloud is
// this process: each user has a store of conversations and messages, and a message that the
// connected user sends is encoded, decoded by its registered type and put into the store of every
// user it is for (the peer of a private or system chat; the known members of a group). The
// connected user hears its own new messages at once through the receive listener, and a user who
// connects later hears what came in meanwhile. Unread counts, top and do-not-disturb flags, the
// blacklist and group read receipts are kept per user. A connect token names its user.
package io.rong.imlib;

import android.os.Parcel;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReadReceiptInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        NOT_CONNECTED(1, "not connected"),
        PARAMETER_ERROR(2, "parameter error"),
        REJECTED_BY_BLACKLIST(3, "rejected by the receiver's blacklist");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST, NOT_IN_BLACK_LIST
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, NETWORK_UNAVAILABLE,
            SERVER_INVALID, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more of the messages being handed over follow this one. */
        boolean onReceived(Message message, int left);
    }

    public interface TypingStatusListener {
        void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<String> typingUserIds);
    }

    /** Hears that the connected user's stores changed (a message came or went, unread changed). */
    public interface StoreObserver {
        void onStoreChanged();
    }

    /** One user's conversations and messages. */
    private static final class Store {
        final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();
        final Map<String, List<Message>> messages = new HashMap<>();
        final Set<String> blacklist = new HashSet<>();
        final List<Message> unheard = new ArrayList<>();
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Store> stores = new HashMap<>();
    private static final Map<String, Set<String>> groupMembers = new HashMap<>();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    /** Sent messages that asked for read receipts, by UId: the sender's own copy. */
    private static final Map<String, Message> receiptRequests = new HashMap<>();
    private static final List<StoreObserver> storeObservers = new ArrayList<>();
    private static int nextMessageId = 1;
    private static String currentUserId;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener receiveMessageListener;
    private static TypingStatusListener typingStatusListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static synchronized void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) {
            messageTypes.put(tag.value(), type);
        }
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setTypingStatusListener(TypingStatusListener listener) {
        typingStatusListener = listener;
    }

    public static synchronized void addStoreObserver(StoreObserver observer) {
        storeObservers.add(observer);
    }

    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            notifyStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        List<Message> unheard;
        synchronized (RongIMClient.class) {
            currentUserId = token;
            Store store = store(token);
            unheard = new ArrayList<>(store.unheard);
            store.unheard.clear();
        }
        notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(token);
        }
        for (int i = 0; i < unheard.size(); i++) {
            hear(unheard.get(i), unheard.size() - 1 - i);
        }
        notifyStoreChanged();
    }

    public void disconnect() {
        synchronized (RongIMClient.class) {
            currentUserId = null;
        }
        notifyStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        notifyStoreChanged();
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return currentUserId == null ? ConnectionStatusListener.ConnectionStatus.DISCONNECTED
                : ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /** Sends as the connected user; the callback hears the message stored, then sent or failed. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MessageTag tag = message.getContent() == null ? null : message.getContent().getClass().getAnnotation(MessageTag.class);
        String sender;
        synchronized (RongIMClient.class) {
            sender = currentUserId;
            message.setSenderUserId(sender);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentTime(System.currentTimeMillis());
            message.setUId(UUID.randomUUID().toString());
            message.setObjectName(tag == null ? null : tag.value());
            message.setSentStatus(Message.SentStatus.SENDING);
            if (sender != null && tag != null && (tag.flag() & MessageTag.ISPERSISTED) != 0) {
                keep(store(sender), message, false);
            }
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        ErrorCode error = sender == null ? ErrorCode.NOT_CONNECTED
                : message.getTargetId() == null || message.getConversationType() == null || tag == null ? ErrorCode.PARAMETER_ERROR
                : deliver(sender, message, tag);
        message.setSentStatus(error == null ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        notifyStoreChanged();
        if (callback != null) {
            if (error == null) {
                callback.onSuccess(message);
            } else {
                callback.onError(message, error);
            }
        }
    }

    /** Puts a message into the connected user's own store as sent by that user, delivering nothing. */
    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus status, MessageContent content, long sentTime) {
        Message message = Message.obtain(targetId, type, content);
        synchronized (RongIMClient.class) {
            if (currentUserId == null) {
                return null;
            }
            MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
            message.setSenderUserId(currentUserId);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSentStatus(status);
            message.setSentTime(sentTime);
            message.setUId(UUID.randomUUID().toString());
            message.setObjectName(tag == null ? null : tag.value());
            keep(store(currentUserId), message, false);
        }
        notifyStoreChanged();
        return message;
    }

    public List<Conversation> getConversationList() {
        synchronized (RongIMClient.class) {
            if (currentUserId == null) {
                return new ArrayList<>();
            }
            List<Conversation> list = new ArrayList<>(store(currentUserId).conversations.values());
            Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
            return list;
        }
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = getConversationList();
        if (types.length > 0) {
            List<Conversation.ConversationType> wanted = java.util.Arrays.asList(types);
            list.removeIf(conversation -> !wanted.contains(conversation.getConversationType()));
        }
        if (currentUserId == null) {
            callback.onError(ErrorCode.NOT_CONNECTED);
        } else {
            callback.onSuccess(list);
        }
    }

    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        synchronized (RongIMClient.class) {
            return currentUserId == null ? null : store(currentUserId).conversations.get(key(type, targetId));
        }
    }

    /** The newest messages of a conversation, newest first. */
    public List<Message> getLatestMessages(Conversation.ConversationType type, String targetId, int count) {
        synchronized (RongIMClient.class) {
            List<Message> result = new ArrayList<>();
            if (currentUserId == null) {
                return result;
            }
            List<Message> all = store(currentUserId).messages.get(key(type, targetId));
            if (all != null) {
                for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
                    result.add(all.get(i));
                }
            }
            return result;
        }
    }

    public int getTotalUnreadCount() {
        synchronized (RongIMClient.class) {
            int total = 0;
            if (currentUserId != null) {
                for (Conversation conversation : store(currentUserId).conversations.values()) {
                    total += conversation.getUnreadMessageCount();
                }
            }
            return total;
        }
    }

    /**
     * Marks a conversation read by the connected user. In a group, every message of it that asked
     * for a read receipt gets this user as a reader.
     */
    public boolean clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (RongIMClient.class) {
            if (currentUserId == null) {
                return false;
            }
            Store store = store(currentUserId);
            Conversation conversation = store.conversations.get(key(type, targetId));
            if (conversation != null) {
                conversation.setUnreadMessageCount(0);
            }
            List<Message> messages = store.messages.get(key(type, targetId));
            if (messages != null && type == Conversation.ConversationType.GROUP) {
                for (Message message : messages) {
                    Message request = receiptRequests.get(message.getUId());
                    if (request != null && message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                        request.getReadReceiptInfo().getRespondUserIdList().put(currentUserId, System.currentTimeMillis());
                    }
                }
            }
        }
        notifyStoreChanged();
        return true;
    }

    /** Asks the members of a group to tell the sender when they have read this message. */
    public void sendReadReceiptRequest(Message message, OperationCallback callback) {
        synchronized (RongIMClient.class) {
            if (currentUserId == null || message.getUId() == null || message.getConversationType() != Conversation.ConversationType.GROUP) {
                callback.onError(currentUserId == null ? ErrorCode.NOT_CONNECTED : ErrorCode.PARAMETER_ERROR);
                return;
            }
            if (message.getReadReceiptInfo() == null) {
                message.setReadReceiptInfo(new ReadReceiptInfo());
            }
            if (!receiptRequests.containsKey(message.getUId())) {
                receiptRequests.put(message.getUId(), message);
            }
        }
        callback.onSuccess();
    }

    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
        String sender = currentUserId;
        // Only a user who is connected hears typing: that is the sender itself when it writes to itself.
        if (sender != null && type == Conversation.ConversationType.PRIVATE && sender.equals(targetId) && typingStatusListener != null) {
            typingStatusListener.onTypingStatusChanged(type, sender, Collections.singletonList(sender));
        }
    }

    public boolean removeConversation(Conversation.ConversationType type, String targetId) {
        boolean removed;
        synchronized (RongIMClient.class) {
            removed = currentUserId != null && store(currentUserId).conversations.remove(key(type, targetId)) != null;
        }
        notifyStoreChanged();
        return removed;
    }

    public boolean deleteMessages(Conversation.ConversationType type, String targetId) {
        synchronized (RongIMClient.class) {
            if (currentUserId == null) {
                return false;
            }
            Store store = store(currentUserId);
            store.messages.remove(key(type, targetId));
            Conversation conversation = store.conversations.get(key(type, targetId));
            if (conversation != null) {
                conversation.setLatestMessage(null);
                conversation.setUnreadMessageCount(0);
            }
        }
        notifyStoreChanged();
        return true;
    }

    /** needCreate: a conversation that the user doesn't have yet is made (empty) to carry the flag. */
    public boolean setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, boolean needCreate) {
        synchronized (RongIMClient.class) {
            if (currentUserId == null) {
                return false;
            }
            Conversation conversation = needCreate ? conversation(store(currentUserId), type, targetId)
                    : store(currentUserId).conversations.get(key(type, targetId));
            if (conversation == null) {
                return false;
            }
            conversation.setTop(isTop);
        }
        notifyStoreChanged();
        return true;
    }

    public Conversation.ConversationNotificationStatus getConversationNotificationStatus(Conversation.ConversationType type, String targetId) {
        synchronized (RongIMClient.class) {
            Conversation conversation = getConversation(type, targetId);
            return conversation == null ? Conversation.ConversationNotificationStatus.NOTIFY : conversation.getNotificationStatus();
        }
    }

    public boolean setConversationNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status) {
        synchronized (RongIMClient.class) {
            if (currentUserId == null) {
                return false;
            }
            conversation(store(currentUserId), type, targetId).setNotificationStatus(status);
            return true;
        }
    }

    public BlacklistStatus getBlacklistStatus(String userId) {
        synchronized (RongIMClient.class) {
            return currentUserId != null && store(currentUserId).blacklist.contains(userId)
                    ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST;
        }
    }

    public void addToBlacklist(String userId) {
        synchronized (RongIMClient.class) {
            if (currentUserId != null) {
                store(currentUserId).blacklist.add(userId);
            }
        }
    }

    /** Users known to be in a group: those the app named as its members and those who wrote to it. */
    public static synchronized void addGroupMember(String groupId, String userId) {
        groupMembers(groupId).add(userId);
    }

    private static ErrorCode deliver(String sender, Message message, MessageTag tag) {
        List<Message> heard = new ArrayList<>();
        synchronized (RongIMClient.class) {
            List<String> receivers = new ArrayList<>();
            boolean group = message.getConversationType() == Conversation.ConversationType.GROUP;
            if (group) {
                groupMembers(message.getTargetId()).add(sender);
                receivers.addAll(groupMembers(message.getTargetId()));
                receivers.remove(sender);
            } else {
                if (store(message.getTargetId()).blacklist.contains(sender)) {
                    return ErrorCode.REJECTED_BY_BLACKLIST;
                }
                receivers.add(message.getTargetId());
            }
            for (String receiver : receivers) {
                Message copy = Message.obtain(group ? message.getTargetId() : sender, message.getConversationType(), decode(message.getContent(), tag));
                copy.setSenderUserId(sender);
                copy.setMessageDirection(Message.MessageDirection.RECEIVE);
                copy.setSentStatus(Message.SentStatus.RECEIVED);
                copy.setSentTime(message.getSentTime());
                copy.setReceivedTime(System.currentTimeMillis());
                copy.setObjectName(message.getObjectName());
                copy.setUId(message.getUId());
                copy.setExtra(message.getExtra());
                Store store = store(receiver);
                if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
                    keep(store, copy, (tag.flag() & MessageTag.ISCOUNTED) != 0);
                }
                if (receiver.equals(currentUserId)) {
                    heard.add(copy);
                } else {
                    store.unheard.add(copy);
                }
            }
        }
        for (Message copy : heard) {
            hear(copy, 0);
        }
        return null;
    }

    /** What the receiving side gets: the bytes of encode() read back by the registered type. */
    private static MessageContent decode(MessageContent content, MessageTag tag) {
        Class<? extends MessageContent> type = messageTypes.get(tag.value());
        byte[] data = content.encode();
        if (type == null || data == null) {
            return copyByParcel(content);
        }
        try {
            Constructor<? extends MessageContent> constructor = type.getDeclaredConstructor(byte[].class);
            constructor.setAccessible(true);
            return constructor.newInstance((Object) data);
        } catch (ReflectiveOperationException e) {
            return copyByParcel(content);
        }
    }

    private static MessageContent copyByParcel(MessageContent content) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(content, 0);
            parcel.setDataPosition(0);
            MessageContent copy = parcel.readParcelable(content.getClass().getClassLoader());
            return copy == null ? content : copy;
        } catch (RuntimeException e) {
            return content;
        } finally {
            parcel.recycle();
        }
    }

    private static void hear(Message message, int left) {
        if (receiveMessageListener != null) {
            receiveMessageListener.onReceived(message, left);
        }
    }

    private static void keep(Store store, Message message, boolean counted) {
        message.setMessageId(nextMessageId++);
        String key = key(message.getConversationType(), message.getTargetId());
        List<Message> list = store.messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            store.messages.put(key, list);
        }
        list.add(message);
        Conversation conversation = conversation(store, message.getConversationType(), message.getTargetId());
        conversation.setLatestMessage(message);
        if (counted) {
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
        }
    }

    private static Conversation conversation(Store store, Conversation.ConversationType type, String targetId) {
        Conversation conversation = store.conversations.get(key(type, targetId));
        if (conversation == null) {
            conversation = Conversation.obtain(type, targetId, targetId);
            store.conversations.put(key(type, targetId), conversation);
        }
        return conversation;
    }

    private static Store store(String userId) {
        Store store = stores.get(userId);
        if (store == null) {
            store = new Store();
            stores.put(userId, store);
        }
        return store;
    }

    private static Set<String> groupMembers(String groupId) {
        Set<String> members = groupMembers.get(groupId);
        if (members == null) {
            members = new LinkedHashSet<>();
            groupMembers.put(groupId, members);
        }
        return members;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private static void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    private static void notifyStoreChanged() {
        List<StoreObserver> observers;
        synchronized (RongIMClient.class) {
            observers = new ArrayList<>(storeObservers);
        }
        for (StoreObserver observer : observers) {
            observer.onStoreChanged();
        }
    }
}
