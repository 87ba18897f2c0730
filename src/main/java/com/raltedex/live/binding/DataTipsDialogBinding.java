/*
 * Binds the dialog_data_tips layout, a LinearLayout root with a container LinearLayout and a
 * TMUIPingFangMediumTextView under tv_title. inflate builds the tree, and bind resolves both IDs
 * in order, throwing on the first one that is missing.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;
import com.mirovo.tmui.widget.textview.TMUIPingFangMediumTextView;

/**
 * View Binding
 */
public final class DataTipsDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TMUIPingFangMediumTextView titleText;
    @NonNull
    private final LinearLayout rootLayout;

    private DataTipsDialogBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull LinearLayout container,
                                  @NonNull TMUIPingFangMediumTextView titleText) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleText = titleText;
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

    @NonNull
    public static DataTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach, so the root is returned on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataTipsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root. addView below attaches it
        // if requested and throws NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.dialog_data_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataTipsDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first missing view
        String missingId;
        missingId: {
            // findViewById includes rootView itself, so if the root has R.id.container, this field
            // is the root.
            LinearLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                missingId = "container";
                break missingId;
            }

            // The assignment casts to TMUIPingFangMediumTextView. A tv_title view of another type
            // throws ClassCastException instead of taking the missing-view path.
            TMUIPingFangMediumTextView titleText = rootView.findViewById(R.id.tv_title);
            if (titleText == null) {
                missingId = "tvTitle";
                break missingId;
            }

            return new DataTipsDialogBinding((LinearLayout) rootView, container, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
