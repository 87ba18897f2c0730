package com.sd.lib.dialogview;

import com.sd.lib.dialoger.b_2;

/**
 * A progress dialog view under its shrunk name: {@code a(msg)} sets the message.
 */
public interface d
{
    b_2 getDialoger();

    void a(String msg);
}
