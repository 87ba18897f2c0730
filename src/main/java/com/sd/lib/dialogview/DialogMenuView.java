package com.sd.lib.dialogview;

import android.view.View;

import com.sd.lib.dialoger.Dialoger;

/**
 * A menu dialog view: a list of items (their text) and a cancel button. A click on an item tells
 * the callback; by default it and the cancel button close the dialog.
 */
public interface DialogMenuView
{
    Dialoger getDialoger();

    void setItems(Object[] items);

    void setCallback(SimpleCallback callback);

    abstract class SimpleCallback
    {
        public void onClickItem(View v, int position, DialogMenuView dialogView)
        {
            dialogView.getDialoger().dismiss();
        }

        public void onClickCancel(View v, DialogMenuView dialogView)
        {
            dialogView.getDialoger().dismiss();
        }
    }
}
