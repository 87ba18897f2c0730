/*
 * Inflates or wraps the include_title_simple layout, whose LinearLayout root holds one FTitle
 * view. Inflation goes through bind, which fails with a NullPointerException naming "title" when
 * that child is absent.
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
import com.sd.lib.title.FTitle;

public final class TitleSimpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final FTitle title;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private TitleSimpleBinding(@NonNull LinearLayout root, @NonNull FTitle title) {
        this.root = root;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static TitleSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_title_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleSimpleBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
        {
            // The reported name and the id happen to match here, so the message reads "Missing
            // required view with ID: title".
            missingId = "title";
            FTitle title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // Reached only when the FTitle was found; the root must also be a LinearLayout for the
            // cast to succeed.
            return new TitleSimpleBinding((LinearLayout) rootView, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
