package com.sd.lib.dialogview;

import com.sd.lib.dialoger.Dialoger;

/**
 * A progress dialog view: a spinner and a message.
 */
public interface DialogProgressView
{
    Dialoger getDialoger();

    DialogProgressView setTextMsg(String msg);
}
