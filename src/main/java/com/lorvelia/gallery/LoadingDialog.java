/*
 * A modal dialog that shows a loading message; back presses and outside touches do not close it.
 */
package com.lorvelia.gallery;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    private View contentView;
    private TextView loadingText;


    /**
     * The view is inflated here rather than in onCreate, so setMessage works before the dialog is
     * first shown.
     */
    public LoadingDialog(Context context) {
        super(context, R.style.TMUI_TipDialog);
        this.contentView = LayoutInflater.from(context)
                .inflate(R.layout.gallery_loading_dialog, null);
        this.loadingText = contentView.findViewById(R.id.txt_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs when the dialog is first shown, and that is when the prebuilt view gets
        // attached.
        setContentView(contentView);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        if (loadingText != null) {
            loadingText.setText(message);
        }
    }
}
