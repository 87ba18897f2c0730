// Stand-in for Tencent IM (com.tencent.imsdk, not served; the IM cloud can't be had here). It does
// the cloud's work for the users of this one process: it keeps each user's conversations, and
// delivers a message sent to another user into that user's conversation. A user who is logged in
// gets it through the message listeners; one who isn't gets it at the next login. The user sig is
// not checked (only that one is given). The store belongs to the running Application, so a new
// Application starts with an empty one.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    public static final int TIM_STATUS_LOGINED = 1;
    public static final int TIM_STATUS_LOGINING = 2;
    public static final int TIM_STATUS_LOGOUT = 3;

    private static TIMManager instance;
    private static Object owner;

    private final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    /** user -> (conversation key -> conversation) */
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    /** user -> messages that arrived while the user was logged out */
    private final Map<String, List<TIMMessage>> pending = new HashMap<>();
    /** group id -> members */
    final Map<String, Set<String>> groups = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean inited;
    private TIMUserConfig userConfig;
    private String loginUser = "";

    public static synchronized TIMManager getInstance() {
        Object app = currentApplication();
        if (instance == null || app != owner) {
            instance = new TIMManager();
            owner = app;
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean isInited() {
        return inited;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        inited = true;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return TextUtils.isEmpty(loginUser) ? TIM_STATUS_LOGOUT : TIM_STATUS_LOGINED;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (!inited) {
            post(() -> callBack.onError(6013, "sdk not initialized"));
            return;
        }
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> callBack.onError(70001, "identifier or userSig is empty"));
            return;
        }
        final List<TIMMessage> arrived;
        synchronized (this) {
            loginUser = identifier;
            List<TIMMessage> list = pending.remove(identifier);
            arrived = list == null ? Collections.<TIMMessage>emptyList() : list;
        }
        post(() -> {
            if (userConfig != null && userConfig.connListener != null) {
                userConfig.connListener.onConnected();
            }
            callBack.onSuccess();
            if (!arrived.isEmpty()) {
                notifyListeners(arrived);
            }
        });
    }

    public void logout(TIMCallBack callBack) {
        synchronized (this) {
            loginUser = "";
        }
        if (callBack != null) {
            post(callBack::onSuccess);
        }
    }

    /** A conversation of the logged-in user; null when nobody is logged in. */
    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        if (TextUtils.isEmpty(loginUser) || peer == null) {
            return null;
        }
        return conversationOf(loginUser, type, peer);
    }

    public synchronized List<TIMConversation> getConversationList() {
        if (TextUtils.isEmpty(loginUser)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(conversationsOf(loginUser).values());
    }

    public synchronized boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        if (TextUtils.isEmpty(loginUser)) {
            return false;
        }
        return conversationsOf(loginUser).remove(type + "/" + peer) != null;
    }

    private Map<String, TIMConversation> conversationsOf(String user) {
        Map<String, TIMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    private TIMConversation conversationOf(String user, TIMConversationType type, String peer) {
        Map<String, TIMConversation> map = conversationsOf(user);
        String key = type + "/" + peer;
        TIMConversation conversation = map.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            map.put(key, conversation);
        }
        return conversation;
    }

    void send(TIMConversation from, TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        final List<TIMMessage> now = new ArrayList<>();
        synchronized (this) {
            if (TextUtils.isEmpty(loginUser)) {
                msg.status = TIMMessageStatus.SendFail;
                post(() -> callBack.onError(6014, "not logged in"));
                return;
            }
            if (msg.getElementCount() == 0) {
                msg.status = TIMMessageStatus.SendFail;
                post(() -> callBack.onError(6017, "message has no element"));
                return;
            }
            final Set<String> receivers = new LinkedHashSet<>();
            if (from.getType() == TIMConversationType.Group) {
                Set<String> members = groups.get(from.getPeer());
                if (members == null || !members.contains(loginUser)) {
                    msg.status = TIMMessageStatus.SendFail;
                    post(() -> callBack.onError(10007, "not a member of the group"));
                    return;
                }
                receivers.addAll(members);
                receivers.remove(loginUser);
            } else {
                receivers.add(from.getPeer());
            }
            msg.stamp(loginUser);
            msg.conversation = from;
            msg.status = TIMMessageStatus.SendSucc;
            from.messages.add(msg);
            for (String receiver : receivers) {
                String peer = from.getType() == TIMConversationType.Group ? from.getPeer() : loginUser;
                TIMConversation target = conversationOf(receiver, from.getType(), peer);
                TIMMessage copy = msg.copyFor(target);
                target.messages.add(copy);
                target.unread++;
                if (receiver.equals(loginUser)) {
                    now.add(copy);
                } else {
                    List<TIMMessage> list = pending.get(receiver);
                    if (list == null) {
                        list = new ArrayList<>();
                        pending.put(receiver, list);
                    }
                    if (from.getType() == TIMConversationType.C2C) {
                        list.add(copy);
                    }
                }
            }
        }
        post(() -> {
            callBack.onSuccess(msg);
            if (!now.isEmpty()) {
                notifyListeners(now);
            }
        });
    }

    synchronized boolean joinGroup(String groupId) {
        if (TextUtils.isEmpty(loginUser)) {
            return false;
        }
        Set<String> members = groups.get(groupId);
        if (members == null) {
            members = new LinkedHashSet<>();
            groups.put(groupId, members);
        }
        members.add(loginUser);
        conversationOf(loginUser, TIMConversationType.Group, groupId);
        return true;
    }

    synchronized boolean quitGroup(String groupId) {
        Set<String> members = groups.get(groupId);
        return members != null && members.remove(loginUser);
    }

    private void notifyListeners(List<TIMMessage> msgs) {
        for (TIMMessageListener listener : listeners) {
            if (listener.onNewMessages(new ArrayList<>(msgs))) {
                break;
            }
        }
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }
}
