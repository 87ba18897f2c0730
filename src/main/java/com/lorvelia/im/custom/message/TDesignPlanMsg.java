/*
 * Design-plan card message that reuses TCommonMsgOne's fields and serialization unchanged; only
 * its tag, persisted and counted like the other card styles, tells it apart.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = "T:DESIGNPLANMsg", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class TDesignPlanMsg extends TCommonMsgOne {

    public static final Parcelable.Creator<TDesignPlanMsg> CREATOR = new Parcelable.Creator<TDesignPlanMsg>() {
        @Override
        public TDesignPlanMsg createFromParcel(Parcel source) {
            return new TDesignPlanMsg(source);
        }

        @Override
        public TDesignPlanMsg[] newArray(int size) {
            return new TDesignPlanMsg[size];
        }
    };

    public TDesignPlanMsg(byte[] data) {
        super(data);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
    }

    /**
     * Delegates entirely to the parent, so the parcel layout is TCommonMsgOne's field order.
     */
    protected TDesignPlanMsg(Parcel in) {

        super(in);
    }
}
