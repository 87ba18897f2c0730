/*
 * Inflates or wraps the include_title_qrcode layout and exposes its title TextView, with a
 * RelativeLayout as the root. Both inflate overloads end in bind, which checks for the single
 * required child before building the object.
 */
package com.raltedex.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltedex.live.R;

public final class TitleQrcodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private TitleQrcodeBinding(@NonNull RelativeLayout root, @NonNull TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static TitleQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_title_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleQrcodeBinding bind(@NonNull View rootView) {
        String missingId;
        missingId:
        {
            // Only one child is required, so the exception message can only ever end in
            // "textviewTitle".
            missingId = "textviewTitle";
            TextView titleText = rootView.findViewById(R.id.textview_title);
            if (titleText == null) {
                break missingId;
            }

            // Unlike most bindings here the root is cast to RelativeLayout; a layout whose root
            // has any other type fails this cast.
            return new TitleQrcodeBinding((RelativeLayout) rootView, titleText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
