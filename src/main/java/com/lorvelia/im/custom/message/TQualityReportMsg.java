/*
 * Registers the type tag "T:QCRPTMsg" for TCommonMsgOne content, with flag 3 so the message is
 * stored and counted. The constructors and writeToParcel delegate to the parent unchanged.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "T:QCRPTMsg", flag = 3)
public class TQualityReportMsg extends TCommonMsgOne {
    public TQualityReportMsg(byte[] data) {
        super(data);
    }

    protected TQualityReportMsg(Parcel in) {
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
    public static final Creator<TQualityReportMsg> CREATOR = new Creator<TQualityReportMsg>() {
        @Override
        public TQualityReportMsg createFromParcel(Parcel source) {
            return new TQualityReportMsg(source);
        }

        @Override
        public TQualityReportMsg[] newArray(int size) {
            return new TQualityReportMsg[size];
        }
    };
}
