/*
 * Binds the smv_popup_comment_menu layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the one delete text view and returns a binding around the
 * LinearLayout root. A binding is only created after that child has been found, so the
 * deleteComment field is never null.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class SmvPopupCommentMenuBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView deleteComment;

    private SmvPopupCommentMenuBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView deleteComment) {
        this.rootView = rootView;
        this.deleteComment = deleteComment;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static SmvPopupCommentMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static SmvPopupCommentMenuBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, so inflate returns the
        // layout's own root rather than the parent, while a non-null parent still supplies layout
        // params. Attaching is done by hand afterwards, and a true flag with a null parent throws
        // NullPointerException from addView.
        View root = inflater.inflate(R.layout.smv_popup_comment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static SmvPopupCommentMenuBinding bind(@androidx.annotation.NonNull View rootView) {

        // id: smv_tv_delete_comment
        TextView deleteComment = (TextView) rootView.findViewById(R.id.smv_tv_delete_comment);
        if (deleteComment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("smvTvDeleteComment"));
        }

        // The cast of rootView throws ClassCastException if the view passed to bind is not a
        // LinearLayout, even when the child lookup succeeded.
        return new SmvPopupCommentMenuBinding((LinearLayout) rootView, deleteComment);
    }
}
