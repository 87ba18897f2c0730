/*
 * Binds the smv_view_empty_follow layout, a ConstraintLayout holding an auto-height image, a text
 * view and a guideline. inflate builds the tree and passes its root to bind. bind requires all
 * three child IDs, throwing NullPointerException with the camel-cased name of the first one
 * missing, and then returns a binding whose fields point directly at those views.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.raltedex.live.R;
import com.sd.lib.views.FAutoHeightImageView;

public final class SmvViewEmptyFollowBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final FAutoHeightImageView image;

    @androidx.annotation.NonNull
    public final TextView text;

    /**
     * The Guideline is bound like any other child. Removing it from the layout therefore makes
     * bind throw, even though a guideline only positions the other views.
     */
    @androidx.annotation.NonNull
    public final Guideline guideline;

    private SmvViewEmptyFollowBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull FAutoHeightImageView image, @androidx.annotation.NonNull TextView text, @androidx.annotation.NonNull Guideline guideline) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
        this.guideline = guideline;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SmvViewEmptyFollowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SmvViewEmptyFollowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own, so root is the ConstraintLayout itself. With
        // attachToParent true the parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.smv_view_empty_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SmvViewEmptyFollowBinding bind(@androidx.annotation.NonNull View rootView) {

        // id: iv_image
        FAutoHeightImageView image = (FAutoHeightImageView) rootView.findViewById(R.id.iv_image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("ivImage"));
        }

        // id: tv_text
        TextView text = (TextView) rootView.findViewById(R.id.tv_text);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("tvText"));
        }

        // id: view_guide_line
        Guideline guideline = (Guideline) rootView.findViewById(R.id.view_guide_line);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("viewGuideLine"));
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
        // three lookups have passed.
        return new SmvViewEmptyFollowBinding((ConstraintLayout) rootView, image, text, guideline);
    }
}
