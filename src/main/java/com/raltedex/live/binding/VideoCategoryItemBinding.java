/*
 * Gives typed access to the single tv_category text view of the item_video_category layout, whose
 * root must be a LinearLayout. inflate builds the tree and hands the root to bind, which throws if
 * that one view is absent.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class VideoCategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView category;

    private VideoCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView category) {
        this.rootView = rootView;
        this.category = category;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes produce no LayoutParams until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the item root so bind searches it, not parent.
        View root = inflater.inflate(R.layout.item_video_category, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCategoryItemBinding bind(@NonNull View rootView) {
        // With only one view to find, the check throws directly, with no label variable; an absent
        // view gives "Missing required view with ID: tvCategory".
        TextView category = rootView.findViewById(R.id.tv_category);
        if (category == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvCategory"));
        }

        // The cast fails with ClassCastException if the layout root is not a LinearLayout.
        return new VideoCategoryItemBinding((LinearLayout) rootView, category);
    }
}
