package com.mirovo.tmui.widget.dialog;

import android.content.Context;

/**
 * TMUITipDialog under the shrunk name that its callers use, as a TipDialog: its Builder's create()
 * makes one.
 */
public class h extends TipDialog {

    public h(Context context) {
        super(context);
    }

    public static class Builder extends TMUITipDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder setIconType(int iconType) {
            super.setIconType(iconType);
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            super.setTipWord(tipWord);
            return this;
        }

        public h create() {
            return fill(new h(context));
        }
    }
}
