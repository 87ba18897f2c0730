/*
 * Binds a photo selection layout whose only required child is a recycler list inside a
 * `LinearLayout` root; both `inflate` overloads end in `bind`, which builds the object only once
 * the list is found.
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
import com.sd.lib.views.FRecyclerView;

public final class SelectPhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final FRecyclerView recyclerView;

    private SelectPhotoBinding(@NonNull LinearLayout root, @NonNull FRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static SelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent and therefore no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // With `attachToParent` true, the parent must be non-null because `addView` is called on
        // it.
        View root = inflater.inflate(R.layout.view_select_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectPhotoBinding bind(@NonNull View rootView) {
        FRecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            // Failing fast here keeps the `@NonNull` promise on `recyclerView`; the concatenated
            // message reads "Missing required view with ID: recyclerView".
            throw new NullPointerException("Missing required view with ID: ".concat("recyclerView"));
        }
        // The cast assumes a `LinearLayout` root and throws `ClassCastException` otherwise.
        return new SelectPhotoBinding((LinearLayout) rootView, recyclerView);
    }
}
