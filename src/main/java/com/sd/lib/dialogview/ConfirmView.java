package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.Dialoger;

/**
 * A confirm dialog view: title, content, a cancel and a confirm button (a null text hides a
 * button). Clicking a button tells the callback, which by default closes the dialog.
 */
public interface ConfirmView
{
    Dialoger getDialoger();

    ConfirmView setTextTitle(String title);

    ConfirmView setTextContent(String content);

    ConfirmView setTextCancel(String text);

    ConfirmView setTextConfirm(String text);

    ConfirmView setCallback(Callback callback);

    abstract class Callback
    {
        public void onClickConfirm(View v, ConfirmView dialog)
        {
            dialog.getDialoger().dismiss();
        }

        public void onClickCancel(View v, ConfirmView dialog)
        {
            dialog.getDialoger().dismiss();
        }
    }
}
