/*
 * Gives TCommonMsgOne content the quick-send card type tag "T:QuickSendStyleMsg", stored and
 * counted through flag 3. The byte[] and Parcel constructors and writeToParcel all defer to the
 * parent, so the fields and their wire format are the parent's.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 快捷卡片消息样式
 */
@MessageTag(value = "T:QuickSendStyleMsg",flag = 3)
public class TQuickSendStyleMsg extends TCommonMsgOne {

    public TQuickSendStyleMsg(byte[] data) {
        super(data);
    }

    protected TQuickSendStyleMsg(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Declared here so that a Parcel yields this subclass instead of the parent type.
     */
    public static final Creator<TQuickSendStyleMsg> CREATOR = new Creator<TQuickSendStyleMsg>() {
        @Override
        public TQuickSendStyleMsg createFromParcel(Parcel source) {
            return new TQuickSendStyleMsg(source);
        }

        @Override
        public TQuickSendStyleMsg[] newArray(int size) {
            return new TQuickSendStyleMsg[size];
        }
    };
}
