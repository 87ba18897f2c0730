// Stand-in for Tencent IM (com.tencent.imsdk, not served): a message, its elements and where it
// stands. The receiver gets its own copy (TIMManager delivers it), with the same elements.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private static long nextSeq = 1;

    private final List<TIMElem> elems = new ArrayList<>();
    TIMConversation conversation;
    String sender = "";
    String msgId = "";
    long uniqueId;
    long timestamp;
    boolean self = true;
    TIMMessageStatus status = TIMMessageStatus.Sending;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    /** Seconds since 1970, when the message was sent. */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    /** Marks the message deleted where it is kept. */
    public boolean remove() {
        status = TIMMessageStatus.HasDeleted;
        return true;
    }

    /** Stamps a message that is being sent by the logged-in user. */
    void stamp(String from) {
        synchronized (TIMMessage.class) {
            uniqueId = nextSeq++;
        }
        msgId = "msg-" + uniqueId;
        sender = from;
        self = true;
        timestamp = System.currentTimeMillis() / 1000;
        for (TIMElem elem : elems) {
            if (elem instanceof TIMSoundElem) {
                ((TIMSoundElem) elem).setUuid(((TIMSoundElem) elem).getPath());
            }
        }
    }

    /** The copy that the other side of the conversation keeps. */
    TIMMessage copyFor(TIMConversation target) {
        TIMMessage copy = new TIMMessage();
        copy.elems.addAll(elems);
        copy.conversation = target;
        copy.sender = sender;
        copy.msgId = msgId;
        copy.uniqueId = uniqueId;
        copy.timestamp = timestamp;
        copy.self = false;
        copy.status = TIMMessageStatus.SendSucc;
        return copy;
    }
}
