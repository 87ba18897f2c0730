package com.mirovo.tmui.widget.dialog;

import android.content.Context;

/**
 * TMUITipDialog under the name that its callers use.
 */
public class TipDialog extends TMUITipDialog {

    public TipDialog(Context context) {
        super(context);
    }
}
