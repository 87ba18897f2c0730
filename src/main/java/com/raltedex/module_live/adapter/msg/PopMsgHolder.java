/*
 * Keeps TextMsgHolder's layout of sender name plus colored text, but takes the text from the pop
 * message's description.
 */
package com.raltedex.module_live.adapter.msg;

import android.view.ViewGroup;

import com.raltedex.live.model.custommsg.CustomMsgPopMsg;

public class PopMsgHolder extends TextMsgHolder {
    public PopMsgHolder(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    @Override
    protected String getMessageText() {
        return ((CustomMsgPopMsg) customMsg).getDesc();
    }

}
