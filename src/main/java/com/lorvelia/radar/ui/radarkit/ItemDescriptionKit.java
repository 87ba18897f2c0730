package com.lorvelia.radar.ui.radarkit;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mirovo.tmui.widget.group.TMUIGridListView;

/**
 * An entry of the radar's home page that does its own thing when tapped, instead of opening its
 * page.
 */
public abstract class ItemDescriptionKit extends TMUIGridListView.ItemDescription {

    public ItemDescriptionKit(Class<? extends Fragment> demoClass, String name, int iconRes) {
        super(demoClass, name, iconRes);
    }

    public abstract void onClick(Context context);
}
