package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.FDialogerControl;

/**
 * A confirm dialog view (see {@link DialogConfirmView}) whose callback is handed this view:
 * {@code setTextTitle(title)}, {@code setTextContent(content)}, {@code setTextCancel(cancel text)},
 * {@code setTextConfirm(confirm text)}, {@code setCallback(callback)}; the callback's
 * {@code onClickConfirm(view, dialog)} is the confirm click, {@code onClickCancel(view, dialog)} the
 * cancel click (both close the dialog by default).
 */
public interface FConfirmDialogView
{
    FDialogerControl getDialoger();

    FConfirmDialogView setTextTitle(String title);

    FConfirmDialogView setTextContent(String content);

    FConfirmDialogView setTextCancel(String text);

    FConfirmDialogView setTextConfirm(String text);

    void setCallback(Callback callback);

    abstract class Callback
    {
        public void onClickConfirm(View v, FConfirmDialogView dialog)
        {
            dialog.getDialoger().closeDialog();
        }

        public void onClickCancel(View v, FConfirmDialogView dialog)
        {
            dialog.getDialoger().closeDialog();
        }
    }
}
