package com.mirovo.tmui.widget.b.b;

import androidx.fragment.app.Fragment;

import com.mirovo.tmui.widget.group.TMUIGridListView;

/**
 * TMUIGridListView.ItemDescription under the name that its callers use: a() is the screen it
 * opens, b() its name, d() its icon.
 */
public class b_2 extends TMUIGridListView.ItemDescription {

    public b_2(Class<? extends Fragment> demoClass, String name, int iconRes) {
        super(demoClass, name, iconRes);
    }

    public b_2(Class<? extends Fragment> demoClass, String name) {
        this(demoClass, name, 0);
    }

    public Class<? extends Fragment> a() {
        return getDemoClass();
    }

    public String b() {
        return getName();
    }

    public int d() {
        return getIconRes();
    }
}
