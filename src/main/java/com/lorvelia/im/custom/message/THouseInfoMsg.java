/*
 * Gives TCommonMsgOne content the house-card type tag "T:CardTextMsg", stored and counted through
 * flag 3. Serialization is inherited unchanged. The public no-argument constructor lets
 * TLocalHouseInfoMsg fill in title and customInfo before the message is sent.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * 房屋信息消息
 */
@MessageTag(value = "T:CardTextMsg", flag = 3)
public class THouseInfoMsg extends TCommonMsgOne {


    public THouseInfoMsg(byte[] data) {
        super(data);
    }

    public THouseInfoMsg() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * CREATOR rebuilds this subclass through the protected Parcel constructor below, which defers
     * to the parent.
     */
    public static final Creator<THouseInfoMsg> CREATOR = new Creator<THouseInfoMsg>() {
        @Override
        public THouseInfoMsg createFromParcel(Parcel source) {
            return new THouseInfoMsg(source);
        }

        @Override
        public THouseInfoMsg[] newArray(int size) {
            return new THouseInfoMsg[size];
        }
    };

    protected THouseInfoMsg(Parcel in) {
        super(in);
    }
}
