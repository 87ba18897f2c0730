/*
 * Binds a settings row holding one switch button under a `LinearLayout` root. Either `inflate`
 * overload feeds the new tree to `bind`, which throws unless the switch is found and otherwise
 * wraps root and switch together.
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
import com.sd.lib.switchbutton.FSwitchButton;

public final class SettingsItemBeautyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * The only child this binding exposes; it stays the same instance for the binding's lifetime.
     */
    @NonNull
    public final FSwitchButton sbSettingsBeauty;

    private SettingsItemBeautyBinding(@NonNull LinearLayout root, @NonNull FSwitchButton sbSettingsBeauty) {
        this.root = root;
        this.sbSettingsBeauty = sbSettingsBeauty;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Returns the root already stored for `getRoot`, typed as `LinearLayout`.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    public static SettingsItemBeautyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that `attachToParent` alone decides whether the row joins the
        // parent; true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_settings_item_beauty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsItemBeautyBinding bind(@NonNull View rootView) {
        FSwitchButton sbSettingsBeauty = rootView.findViewById(R.id.sb_settings_beauty);
        if (sbSettingsBeauty == null) {
            // Throwing keeps `sbSettingsBeauty` non-null for every constructed binding.
            throw new NullPointerException("Missing required view with ID: ".concat("sbSettingsBeauty"));
        }
        // Requires a `LinearLayout` root; another type fails the cast.
        return new SettingsItemBeautyBinding((LinearLayout) rootView, sbSettingsBeauty);
    }
}
