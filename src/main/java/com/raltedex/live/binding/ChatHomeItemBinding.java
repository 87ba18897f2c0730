/*
 * Inflates or wraps the item_chat_home layout and exposes its icon ImageView and name TextView as
 * non-null fields. The inflate overloads delegate to bind, which resolves both children before
 * constructing the object, so a half-filled binding is never returned.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class ChatHomeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private ChatHomeItemBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static ChatHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params; with true it must be
        // non-null, since addView is then called on it.
        View root = inflater.inflate(R.layout.item_chat_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatHomeItemBinding bind(@NonNull View rootView) {
        // The label block records which lookup is running; a null result breaks out to the throw,
        // so the exception reports the first absent view, "ivIcon" before "tvName".
        String missingId;
        missingId:
        {
            missingId = "ivIcon";
            ImageView icon = rootView.findViewById(R.id.iv_icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view whose root is another type
            // throws ClassCastException even when both children exist.
            return new ChatHomeItemBinding((LinearLayout) rootView, icon, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
