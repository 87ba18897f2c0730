/*
 * Binds the item_live_user_home_tab_live layout, a LinearLayout with three text views and a
 * divider view, to public final fields. Both inflate overloads inflate the layout and pass its
 * root to bind. bind finds tv_begin_time_format, tv_title, tv_watch_number_format and view_line in
 * that order. It builds the binding only if all four exist; otherwise it throws, naming the first
 * absent view.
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

public final class ItemLiveUserHomeTabLiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView beginTimeFormat;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView watchNumberFormat;

    /**
     * Typed as plain View, so any kind of view under view_line is accepted without a cast failure.
     */
    @NonNull
    public final View line;

    private ItemLiveUserHomeTabLiveBinding(@NonNull LinearLayout root, @NonNull TextView beginTimeFormat,
            @NonNull TextView title, @NonNull TextView watchNumberFormat, @NonNull View line) {
        this.root = root;
        this.beginTimeFormat = beginTimeFormat;
        this.title = title;
        this.watchNumberFormat = watchNumberFormat;
        this.line = line;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLiveUserHomeTabLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no parent layout params and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveUserHomeTabLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, and it requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_live_user_home_tab_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveUserHomeTabLiveBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "tvBeginTimeFormat";
            // The result is cast to TextView at assignment, so a view of another type here throws
            // ClassCastException rather than being reported as missing.
            TextView beginTimeFormat = rootView.findViewById(R.id.tv_begin_time_format);
            if (beginTimeFormat == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView title = rootView.findViewById(R.id.tv_title);
            if (title == null) {
                break missingId;
            }

            missingId = "tvWatchNumberFormat";
            TextView watchNumberFormat = rootView.findViewById(R.id.tv_watch_number_format);
            if (watchNumberFormat == null) {
                break missingId;
            }

            missingId = "viewLine";
            View line = rootView.findViewById(R.id.view_line);
            if (line == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new ItemLiveUserHomeTabLiveBinding((LinearLayout) rootView, beginTimeFormat,
                    title, watchNumberFormat, line);
        }
        // Example: if the three text views exist but view_line does not, the message ends in
        // "viewLine".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
