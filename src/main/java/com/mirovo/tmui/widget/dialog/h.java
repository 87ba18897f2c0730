package com.mirovo.tmui.widget.dialog;

import android.content.Context;

/**
 * TMUITipDialog under the shrunk names that its callers use: a(long) is show(long), and the
 * builder's a(int), a(CharSequence) and a() are setIconType, setTipWord and create.
 */
public class h extends TipDialog {

    public h(Context context) {
        super(context);
    }

    public void a(long durationMillis) {
        show(durationMillis);
    }

    public static class a extends TMUITipDialog.Builder {

        public a(Context context) {
            super(context);
        }

        public a a(int iconType) {
            setIconType(iconType);
            return this;
        }

        public a a(CharSequence tipWord) {
            setTipWord(tipWord);
            return this;
        }

        public h a() {
            return fill(new h(context));
        }
    }
}
