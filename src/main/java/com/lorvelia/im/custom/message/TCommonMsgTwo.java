/*
 * Second card style; it adds no fields or behavior, so all decoding, encoding and parcelling come
 * from TCommonMsgOne and only its message tag differs.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "T:CommonMsgStyleTwo", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class TCommonMsgTwo extends TCommonMsgOne {

    /**
     * This creator lets Android rebuild this subclass, not the parent, when unparcelling.
     */
    public static final Parcelable.Creator<TCommonMsgTwo> CREATOR = new Parcelable.Creator<TCommonMsgTwo>() {
        @Override
        public TCommonMsgTwo createFromParcel(Parcel source) {
            return new TCommonMsgTwo(source);
        }

        @Override
        public TCommonMsgTwo[] newArray(int size) {
            return new TCommonMsgTwo[size];
        }
    };

    public TCommonMsgTwo(byte[] data) {
        super(data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
    }

    protected TCommonMsgTwo(Parcel in) {

        super(in);
    }
}
