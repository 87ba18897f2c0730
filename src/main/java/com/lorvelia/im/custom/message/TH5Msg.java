/*
 * Registers the message type tag "T:H5" for TCommonMsgOne content, with flag 3 so it is stored and
 * counted. Its byte[] and Parcel constructors and writeToParcel use the parent's behaviour
 * unchanged.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "T:H5", flag = 3)
public class TH5Msg extends TCommonMsgOne{
    public TH5Msg(byte[] data) {
        super(data);
    }

    protected TH5Msg(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Declaring its own CREATOR lets the Parcel framework rebuild a TH5Msg rather than the parent
     * type.
     */
    public static final Creator<TH5Msg> CREATOR = new Creator<TH5Msg>() {
        @Override
        public TH5Msg createFromParcel(Parcel source) {
            return new TH5Msg(source);
        }

        @Override
        public TH5Msg[] newArray(int size) {
            return new TH5Msg[size];
        }
    };
}
