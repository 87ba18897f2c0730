/*
 * Third card style with the same data as TCommonMsgOne, plus accessors that swap in the cover text
 * when no title is set.
 */
package com.lorvelia.im.custom.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.imlib.MessageTag;

@MessageTag(value = "T:CommonMsgStyleThird", flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class TCommonMsgThird extends TCommonMsgOne {

    public static final Parcelable.Creator<TCommonMsgThird> CREATOR = new Parcelable.Creator<TCommonMsgThird>() {
        @Override
        public TCommonMsgThird createFromParcel(Parcel source) {
            return new TCommonMsgThird(source);
        }

        @Override
        public TCommonMsgThird[] newArray(int size) {
            return new TCommonMsgThird[size];
        }
    };

    public TCommonMsgThird(byte[] data) {
        super(data);
    }

    public TCommonMsgThird() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        super.writeToParcel(dest, flags);
    }

    protected TCommonMsgThird(Parcel in) {

        super(in);
    }

    public String getTitle() {
        // With title "" and converInfo "Sale", getTitle returns "Sale" and getCoverInfo returns
        // "", so the cover text is not shown twice; with a title set, both fields come back
        // unchanged.
        return TextUtils.isEmpty(title) ? converInfo : title;
    }

    public String getCoverInfo() {
        return TextUtils.isEmpty(title) ? "" : converInfo;
    }
}
