/*
 * Business-card message type registered under its own tag. It adds no fields, so decoding,
 * encoding and parcelling all come from TCommonMsgOne, and only the tag tells it apart on the
 * wire.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * The persisted and counted flags mean these messages are stored and add to unread counts.
 */
@MessageTag(value = "T:BusinessCardStyleMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class TBusinessCardStyleMsg extends TCommonMsgOne {

    public static final Parcelable.Creator<TBusinessCardStyleMsg> CREATOR = new Parcelable.Creator<TBusinessCardStyleMsg>() {
        @Override
        public TBusinessCardStyleMsg createFromParcel(Parcel source) {
            return new TBusinessCardStyleMsg(source);
        }

        @Override
        public TBusinessCardStyleMsg[] newArray(int size) {
            return new TBusinessCardStyleMsg[size];
        }
    };

    public TBusinessCardStyleMsg(byte[] data) {
        super(data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
    }

    protected TBusinessCardStyleMsg(Parcel in) {

        super(in);
    }
}
