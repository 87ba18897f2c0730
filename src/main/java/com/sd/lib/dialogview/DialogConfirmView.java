package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.Dialoger;

/**
 * A confirm dialog view: title, content, a cancel and a confirm button (a null text hides a
 * button). Clicking a button tells the callback, which by default closes the dialog.
 */
public interface DialogConfirmView
{
    Dialoger getDialoger();

    DialogConfirmView setTextTitle(String title);

    DialogConfirmView setTextContent(String content);

    DialogConfirmView setTextCancel(String text);

    DialogConfirmView setTextConfirm(String text);

    DialogConfirmView setCallback(Callback callback);

    abstract class Callback
    {
        public void onClickConfirm(View v, DialogConfirmView dialog)
        {
            dialog.getDialoger().dismiss();
        }

        public void onClickCancel(View v, DialogConfirmView dialog)
        {
            dialog.getDialoger().dismiss();
        }
    }
}
