/*
 * Inflates or wraps the dialog_edit_affective_state layout and holds typed references to its
 * FrameLayout root and its GridView. Both inflate overloads end in bind, which is the only place
 * the GridView is looked up and checked. A caller that already has the view tree can call bind
 * directly.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class EditAffectiveStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    
    public final GridView gridView;

    private EditAffectiveStateBinding(@NonNull FrameLayout rootView,  @NonNull GridView gridView
    ) {
        this.rootView = rootView;
        this.gridView = gridView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditAffectiveStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditAffectiveStateBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false but with the parent passed in, so the
        // parent can build the root's layout params. The root is then added by hand, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_edit_affective_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditAffectiveStateBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the name of the first view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.gv_edit_affective_state;
            missingId = "gvEditAffectiveState";
            GridView gridView = rootView.findViewById(id);
            if (gridView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new EditAffectiveStateBinding((FrameLayout) rootView, gridView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
