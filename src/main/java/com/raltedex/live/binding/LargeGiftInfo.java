/*
 * Binds the room_view_large_gift_info layout, a LinearLayout root whose only required child is the
 * content text view. With a single child, bind does not use the labeled block of the other
 * bindings and checks the one lookup directly.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;

public final class LargeGiftInfo implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TextView content;

    private LargeGiftInfo(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull TextView content) {
        this.root = root;
        this.content = content;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static LargeGiftInfo inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LargeGiftInfo inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_view_large_gift_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LargeGiftInfo bind(@androidx.annotation.NonNull View rootView) {
        int id = R.id.tv_content;
        // findViewById checks rootView itself and its descendants, so the text view must sit under
        // the root passed in.
        TextView content = rootView.findViewById(id);
        if (content == null) {
            String missingId = "tvContent";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The binding keeps the same root object that was passed in. The cast throws
        // ClassCastException if that root is not a LinearLayout.
        return new LargeGiftInfo((LinearLayout) rootView, content);
    }
}
