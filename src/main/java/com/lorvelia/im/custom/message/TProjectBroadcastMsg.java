/*
 * Registers the type tag "T:GDBBMsg" for TCommonMsgOne content, with flag 3 so the message is
 * stored and counted. The constructors and writeToParcel delegate to the parent unchanged.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "T:GDBBMsg", flag = 3)
public class TProjectBroadcastMsg extends TCommonMsgOne {
    public TProjectBroadcastMsg(byte[] data) {
        super(data);
    }

    protected TProjectBroadcastMsg(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * A CREATOR declared on this class makes unparcelling produce this subclass rather than its
     * parent.
     */
    public static final Creator<TProjectBroadcastMsg> CREATOR = new Creator<TProjectBroadcastMsg>() {
        @Override
        public TProjectBroadcastMsg createFromParcel(Parcel source) {
            return new TProjectBroadcastMsg(source);
        }

        @Override
        public TProjectBroadcastMsg[] newArray(int size) {
            return new TProjectBroadcastMsg[size];
        }
    };
}
