package com.obtenor.tmui.common.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenor.tmui.common.R;
import com.obtenor.tmui.common.pickerview.config.PickerOptions;

/**
 * A picker shown in a dialog along the bottom of the screen: a bar with cancel and confirm over a
 * row of wheels. Cancel tells the cancel listener and closes; confirm calls onConfirm, tells the
 * confirm listener and closes. A layout set on the builder replaces the default one (it needs the
 * same wheel container id) and is handed to the custom layout listener.
 */
public abstract class BasePickerView {

    protected final PickerOptions config;
    protected final LinearLayout wheelContainer;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions config) {
        this.config = config;
        int layout = config.layoutRes != 0 ? config.layoutRes : R.layout.tmui_pickerview_layout;
        View root = LayoutInflater.from(config.context).inflate(layout, null);
        root.setBackgroundColor(config.bgColor);
        if (config.backgroundDrawable != null) {
            root.setBackground(config.backgroundDrawable);
        }
        wheelContainer = root.findViewById(R.id.tmui_picker_wheels);
        TextView cancel = root.findViewById(R.id.tmui_picker_cancel);
        if (cancel != null) {
            cancel.setTextColor(config.cancelColor);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BasePickerView.this.config.cancelListener != null) {
                        BasePickerView.this.config.cancelListener.onClick(v);
                    }
                    dismiss();
                }
            });
        }
        TextView submit = root.findViewById(R.id.tmui_picker_submit);
        if (submit != null) {
            submit.setTextColor(config.submitColor);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onConfirm(v);
                    if (BasePickerView.this.config.confirmListener != null) {
                        BasePickerView.this.config.confirmListener.onClick(v);
                    }
                    dismiss();
                }
            });
        }
        if (config.customListener != null) {
            config.customListener.customLayout(root);
        }
        dialog = new Dialog(config.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void onConfirm(View v);

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
