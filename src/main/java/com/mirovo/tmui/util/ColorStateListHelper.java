package com.mirovo.tmui.util;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * Builds a ColorStateList from colour resources: pressed, disabled and normal.
 */
public class ColorStateListHelper {

    public static ColorStateList create(Context context, int normal, int pressed, int disabled) {
        int[][] states = {{android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {}};
        int[] colors = {ContextCompat.getColor(context, pressed), ContextCompat.getColor(context, disabled),
                ContextCompat.getColor(context, normal)};
        return new ColorStateList(states, colors);
    }
}
