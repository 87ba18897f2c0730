package com.sd.lib.selection.state;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * How a view looks in one selection state: the properties set on it are applied to the view
 * ({@link #applyTo(View)}); properties left unset are not touched.
 */
public interface SelectionState
{
    SelectionState setBackgroundColor(int color);

    SelectionState setBackgroundResource(int resId);

    SelectionState setBackground(Drawable drawable);

    SelectionState setBackgroundDrawable(Drawable drawable);

    SelectionState setVisibility(int visibility);

    SelectionState setAlpha(float alpha);

    SelectionState setWidth(int width);

    SelectionState setHeight(int height);

    SelectionState setPaddingLeft(int padding);

    SelectionState setPaddingTop(int padding);

    SelectionState setPaddingRight(int padding);

    SelectionState setPaddingBottom(int padding);

    void applyTo(View view);
}
