/*
 * Yes/no dialog whose title and prompt are set by the caller, with an arbitrary tag object so that
 * a shared confirm listener can tell what the dialog is about. Only the cancel button dismisses on
 * its own; a listener installed on the confirm button has to call dismiss() itself.
 */
package com.lorvelia.contact.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvelia.contact.R;

public class ConfirmDialog extends Dialog {
    private Object tag;

    public ConfirmDialog(Context context) {
        super(context, R.style.cnt_dialog);
        setContentView(R.layout.cnt_dlg_confirm);
        setCanceledOnTouchOutside(true);
        initCancelButton();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * Looks up both views on each call, so this can be called again to reuse the dialog with new
     * text.
     */
    public void setTexts(String title, String prompt) {
        TextView titleView = findViewById(R.id.tv_title);
        TextView promptView = findViewById(R.id.tv_txt);
        titleView.setText(title);
        promptView.setText(prompt);
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        findViewById(R.id.tv_confirm).setOnClickListener(confirmListener);
    }

    private void initCancelButton() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
