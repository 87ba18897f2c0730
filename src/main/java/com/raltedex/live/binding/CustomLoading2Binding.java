/*
 * Binds the dialog_custom_loading_2 layout, whose LinearLayout root contains a single ProgressBar.
 * inflate creates the tree and passes it to bind, which looks up that bar and builds the binding,
 * or throws if the bar is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * View Binding
 */
public final class CustomLoading2Binding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Returned by both getRoot and getRootLayout, but only getRootLayout keeps the LinearLayout
     * type.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private CustomLoading2Binding(@NonNull LinearLayout rootLayout, @NonNull ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     */
    @NonNull
    public static CustomLoading2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     * @param parent   用于infalte生成的布局作为子布局添加
     * @param attachToParent 为 true 时，infalte生成的布局作为子布局添加到 parent，此时 parent 不能为 null。
     */
    @NonNull
    public static CustomLoading2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, and the parent,
        // if any, only provides layout params. A null parent with attachToParent true fails at
        // addView with NullPointerException.
        View root = inflater.inflate(R.layout.dialog_custom_loading_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLoading2Binding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view
        String missingId;
        missingId: {
            // Uses the app's R.id.progressBar1. If it is absent, the message reads "Missing
            // required view with ID: progressBar1".
            ProgressBar progressBar = rootView.findViewById(R.id.progressBar1);
            if (progressBar == null) {
                missingId = "progressBar1";
                break missingId;
            }

            // Throws ClassCastException here if the root is not a LinearLayout.
            return new CustomLoading2Binding((LinearLayout) rootView, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
