package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.Dialoger;

/**
 * A confirm dialog view: title, message, a negative and a positive button (a null text hides a
 * button). Clicking a button tells the listener and closes the dialog.
 */
public interface DialogView
{
    Dialoger getDialoger();

    DialogView setTitle(String title);

    DialogView setMessage(String message);

    DialogView setTextContent(String content);

    DialogView setNegativeText(String text);

    DialogView setPositiveText(String text);

    void setListener(DialogViewListener listener);

    void setCallback(Callback callback);

    abstract class DialogViewListener
    {
        public void onNegativeClick(View v, DialogView dialogView)
        {
            dialogView.getDialoger().dismiss();
        }

        public void onPositiveClick(View v, DialogView dialogView)
        {
            dialogView.getDialoger().dismiss();
        }
    }

    abstract class Callback
    {
        public void onClickConfirm(View v, DialogView dialogView)
        {
            dialogView.getDialoger().dismiss();
        }
    }
}
