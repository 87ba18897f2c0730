package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.b_2;

/**
 * A confirm dialog view under its shrunk name: {@code a(title)}, {@code b(content)},
 * {@code c(cancel text)}, {@code d(confirm text)}, {@code a(callback)}; the callback's
 * {@code a(view, dialog)} is the confirm click, {@code b(view, dialog)} the cancel click (both
 * close the dialog by default).
 */
public interface b
{
    b_2 getDialoger();

    b a(String title);

    b b(String content);

    b c(String text);

    b d(String text);

    void a(a callback);

    abstract class a
    {
        public void a(View v, b dialog)
        {
            dialog.getDialoger().A();
        }

        public void b(View v, b dialog)
        {
            dialog.getDialoger().A();
        }
    }
}
