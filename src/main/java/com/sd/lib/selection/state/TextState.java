package com.sd.lib.selection.state;

import android.graphics.Typeface;

/**
 * A text view's look in one selection state.
 */
public interface TextState extends SelectionState
{
    TextState setTextColor(int color);

    /** The text size in pixels. */
    TextState setTextSize(float size);

    TextState setTypeface(Typeface typeface);
}
