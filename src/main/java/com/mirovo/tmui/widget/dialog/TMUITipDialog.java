package com.mirovo.tmui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirovo.tmui.R;

/**
 * A small dialog with an icon (loading, info, success or fail) and a word under it.
 */
public class TMUITipDialog extends BaseDialog {

    public TMUITipDialog(Context context) {
        super(context, R.style.TMUI_TipDialog);
    }

    /** Shows the dialog and dismisses it after the given milliseconds. */
    public void show(long durationMillis) {
        show();
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    dismiss();
                }
            }
        }, durationMillis);
    }

    public static class Builder {

        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_INFO = 2;
        public static final int ICON_TYPE_SUCCESS = 3;
        public static final int ICON_TYPE_FAIL = 4;

        protected final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public TMUITipDialog create() {
            return fill(new TMUITipDialog(context));
        }

        protected <D extends TMUITipDialog> D fill(D dialog) {
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setBackgroundResource(R.drawable.tmui_tip_dialog_bg);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.tmui_tip_dialog_padding);
            content.setPadding(padding, padding, padding, padding);
            View icon = null;
            if (iconType == ICON_TYPE_LOADING) {
                icon = new ProgressBar(context);
            } else if (iconType != ICON_TYPE_NOTHING) {
                ImageView image = new ImageView(context);
                image.setImageResource(iconType == ICON_TYPE_SUCCESS ? R.drawable.tmui_icon_notify_done
                        : iconType == ICON_TYPE_FAIL ? R.drawable.tmui_icon_notify_error : R.drawable.tmui_icon_notify_info);
                icon = image;
            }
            if (icon != null) {
                icon.setId(R.id.tmui_tip_icon);
                content.addView(icon);
            }
            if (!TextUtils.isEmpty(tipWord)) {
                TextView word = new TextView(context);
                word.setId(R.id.tmui_tip_word);
                word.setTextColor(0xFFFFFFFF);
                word.setGravity(Gravity.CENTER);
                word.setText(tipWord);
                content.addView(word);
            }
            dialog.setContentView(content);
            return dialog;
        }
    }
}
