package com.mirovo.tmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The base of the kit's dialogs.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
