package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.FDialogerControl;

/**
 * A menu dialog view (see {@link DialogMenuView}) whose callback is handed this view:
 * {@code setItems(items)}, {@code setCallback(callback)}; the callback's
 * {@code onClickItem(view, position, dialog)} is an item click, {@code onClickCancel(view, dialog)}
 * the cancel click (both close the dialog by default).
 */
public interface FDialogMenuView
{
    FDialogerControl getDialoger();

    void setItems(Object... items);

    void setCallback(Callback callback);

    abstract class Callback
    {
        public void onClickItem(View v, int position, FDialogMenuView dialog)
        {
            dialog.getDialoger().closeDialog();
        }

        public void onClickCancel(View v, FDialogMenuView dialog)
        {
            dialog.getDialoger().closeDialog();
        }
    }
}
