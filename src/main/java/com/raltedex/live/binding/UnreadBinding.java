/*
 * Binds the view_unread layout, a LinearLayout root holding one text view for the unread number.
 * inflate creates the layout and hands the root to bind, which finds tv_unread_number and returns
 * an instance only when it exists.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class UnreadBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final TextView unreadNumber;
    @androidx.annotation.NonNull
    private final LinearLayout root;

    private UnreadBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull TextView tvUnreadNumber) {
        this.root = root;
        this.unreadNumber = tvUnreadNumber;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static UnreadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static UnreadBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-based layout params without
        // adding it; the add below runs only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_unread, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static UnreadBinding bind(@androidx.annotation.NonNull View rootView) {
        String missingId;
        // Only one view is required, so a miss always produces a message ending in tvUnreadNumber.
        TextView tvUnreadNumber = (TextView) rootView.findViewById(R.id.tv_unread_number);
        if (tvUnreadNumber == null) {
            missingId = "tvUnreadNumber";
        } else {
            // The root must be a LinearLayout for this cast to succeed.
            return new UnreadBinding((LinearLayout) rootView, tvUnreadNumber);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
