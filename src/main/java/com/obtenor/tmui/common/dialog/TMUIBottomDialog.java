package com.obtenor.tmui.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obtenor.tmui.common.pagestatus.IPageStatus;
import com.obtenor.tmui.common.pagestatus.TMUIPageStatusManager;

/**
 * A dialog fragment along the bottom of the screen, as wide as the screen, showing getLayoutRes.
 * It keeps page states (loading, empty, net error, content) over getPageStatusRootView, a view
 * inside the layout; a tap on the net-error view asks onRetryStatusClick.
 */
public abstract class TMUIBottomDialog extends DialogFragment implements IPageStatus {

    private TMUIPageStatusManager pageStatusManager;

    @LayoutRes
    public abstract int getLayoutRes();

    /** Called with the inflated layout before onViewCreated. */
    public void onBindContentView(View contentView) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutRes(), container, false);
        onBindContentView(contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pageStatusManager = TMUIPageStatusManager.createPageStatusManager(this, view);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public TMUIPageStatusManager getTMUIPageStatusManager() {
        return pageStatusManager;
    }
}
