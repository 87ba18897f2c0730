/*
 * A home-grid entry that starts its own screen. It carries no fragment class, so HomeView's click
 * handler calls launch instead of instantiating a fragment, and clears the saved reopen position.
 */
package com.lorvelia.radar.ui.group;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mirovo.tmui.widget.group.TMUIGridListView.ItemDescription;

/**
 * @description 组添加入口
 */
public abstract class RadarEntry extends ItemDescription {

    private RadarEntry(Class<? extends Fragment> aClass, String s) {
        super(aClass, s, 0);
    }

    public RadarEntry() {
        this(null,null);
    }

    public abstract void launch(Context context);

    public void onEnter(Context context){

    }

    @Override
    public abstract String getName();

    @Override
    public abstract int getIconRes();

}
