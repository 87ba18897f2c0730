package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.b_2;

/**
 * A menu dialog view under its shrunk name: {@code a(items)}, {@code a(callback)}; the
 * callback's {@code a(view, position, dialog)} is an item click, {@code a(view, dialog)} the
 * cancel click (both close the dialog by default).
 */
public interface c
{
    b_2 getDialoger();

    void a(Object... items);

    void a(a callback);

    abstract class a
    {
        public void a(View v, int position, c dialog)
        {
            dialog.getDialoger().A();
        }

        public void a(View v, c dialog)
        {
            dialog.getDialoger().A();
        }
    }
}
