/*
 * Declares the card text message type registered under the tag T:CardTextMsg. Decoding, encoding
 * and parcel contents all come from TCommonMsgOne, and this class supplies only its own
 * constructors.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "T:CardTextMsg", flag = 3)
public class TCardTextMsg extends TCommonMsgOne {

    public TCardTextMsg(byte[] data) {
        super(data);
    }

    public TCardTextMsg() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected TCardTextMsg(Parcel in) {
        super(in);
    }

    /**
     * CREATOR rebuilds instances through the Parcel constructor, so an unparcelled message comes
     * back as TCardTextMsg rather than as the base type.
     */
    public static final Parcelable.Creator<TCardTextMsg> CREATOR = new Parcelable.Creator<TCardTextMsg>() {
        @Override
        public TCardTextMsg createFromParcel(Parcel source) {
            return new TCardTextMsg(source);
        }

        @Override
        public TCardTextMsg[] newArray(int size) {
            return new TCardTextMsg[size];
        }
    };
}
