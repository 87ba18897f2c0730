// Stand-in for Tencent IM (com.tencent.imsdk, not served): one conversation of the logged-in user,
// with the messages it keeps (oldest first) and its unread count.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.getInstance().send(this, msg, callBack);
    }

    /** Up to count messages older than lastMsg (the newest ones when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        final List<TIMMessage> page = new ArrayList<>();
        synchronized (TIMManager.getInstance()) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            if (end < 0) {
                end = messages.size();
            }
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(messages.get(i));
            }
        }
        TIMManager.getInstance().post(() -> callBack.onSuccess(page));
    }

    public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        getMessage(count, lastMsg, callBack);
    }

    /** The newest count messages, newest first. */
    public List<TIMMessage> getLastMsgs(long count) {
        final List<TIMMessage> list = new ArrayList<>();
        synchronized (TIMManager.getInstance()) {
            for (int i = messages.size() - 1; i >= 0 && list.size() < count; i--) {
                list.add(messages.get(i));
            }
        }
        return list;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    public void setReadMessage(TIMMessage lastRead, TIMCallBack callBack) {
        unread = 0;
        if (callBack != null) {
            TIMManager.getInstance().post(callBack::onSuccess);
        }
    }
}
