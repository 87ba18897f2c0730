/*
 * Two-button dialog that passes a keep or a showdown choice to a ShowdownListener.
 * showWithListener stores the listener before showing, so the buttons have a target. A dialog
 * opened with plain show() has no listener, and its buttons do nothing. Neither handler dismisses
 * the dialog; that is left to the listener.
 */
package com.easefun.polyvrtmp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.easefun.polyvrtmp.R;

public class ShowdownDialog extends Dialog {
    private ShowdownListener listener;

    /**
     * Replaces any listener set by an earlier call before the dialog is shown again.
     */
    public void showWithListener(ShowdownListener listener) {
        this.listener = listener;
        show();
    }

    public ShowdownDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_showdown);
        findViewById(R.id.btn_keep).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onKeep();
                }
            }
        });
        findViewById(R.id.btn_showdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShowdown();
                }
            }
        });
    }

    public interface ShowdownListener{
        public void onShowdown();
        public void onKeep();
    }
}
