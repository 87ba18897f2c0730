/*
 * Binds the dialog_custom_loading layout: a message TextView, a ProgressBar and a LinearLayout
 * under R.id.progressDialog, all under a LinearLayout root. inflate builds the tree and bind
 * resolves the three IDs in order, throwing on the first one that is missing. The binding then
 * exposes them as final fields tied to that tree.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

/**
 * View Binding
 */
public final class CustomLoadingBinding implements ViewBinding {
    @NonNull
    public final TextView progressMessage;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final LinearLayout progressDialog;
    @NonNull
    private final LinearLayout rootLayout;

    private CustomLoadingBinding(@NonNull LinearLayout rootLayout, @NonNull TextView progressMessage,
                                 @NonNull ProgressBar progress, @NonNull LinearLayout progressDialog) {
        this.rootLayout = rootLayout;
        this.progressMessage = progressMessage;
        this.progress = progress;
        this.progressDialog = progressDialog;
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
    public static CustomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root comes back detached and without layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater 从该参数使用 {@link LayoutInflater#inflate(int, ViewGroup, boolean)} 方法创建View并加载xml中的布局
     * @param parent   用于infalte生成的布局作为子布局添加
     * @param attachToParent 为 true 时，infalte生成的布局作为子布局添加到 parent，此时 parent 不能为 null。
     */
    @NonNull
    public static CustomLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is false so that the layout root is returned and bound. addView below does
        // the optional attach, and it throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.dialog_custom_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLoadingBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view
        String missingId;
        missingId: {
            TextView progressMessage = rootView.findViewById(R.id.dialog_custom_loading_txt_progress_msg);
            if (progressMessage == null) {
                missingId = "dialogCustomLoadingTxtProgressMsg";
                break missingId;
            }

            // Looked up by the platform ID android.R.id.progress, not an app R.id, so the layout
            // must use @android:id/progress for bind to succeed.
            ProgressBar progress = rootView.findViewById(android.R.id.progress);
            if (progress == null) {
                missingId = "progress";
                break missingId;
            }

            // findViewById also matches rootView itself. If the root carries R.id.progressDialog,
            // this field and the root are the same object.
            LinearLayout progressDialog = rootView.findViewById(R.id.progressDialog);
            if (progressDialog == null) {
                missingId = "progressDialog";
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new CustomLoadingBinding((LinearLayout) rootView, progressMessage, progress,
                    progressDialog);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
