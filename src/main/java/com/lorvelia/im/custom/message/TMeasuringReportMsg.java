/*
 * Registers the type tag "T:LFRPTMsg" for TCommonMsgOne content, with flag 3 so the message is
 * stored and counted. The constructors and writeToParcel delegate to the parent unchanged.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "T:LFRPTMsg", flag = 3)
public class TMeasuringReportMsg extends TCommonMsgOne {
    public TMeasuringReportMsg(byte[] data) {
        super(data);
    }

    protected TMeasuringReportMsg(Parcel in) {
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
    public static final Creator<TMeasuringReportMsg> CREATOR = new Creator<TMeasuringReportMsg>() {
        @Override
        public TMeasuringReportMsg createFromParcel(Parcel source) {
            return new TMeasuringReportMsg(source);
        }

        @Override
        public TMeasuringReportMsg[] newArray(int size) {
            return new TMeasuringReportMsg[size];
        }
    };
}
