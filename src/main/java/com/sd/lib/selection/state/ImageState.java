package com.sd.lib.selection.state;

/**
 * An image view's look in one selection state.
 */
public interface ImageState extends SelectionState
{
    ImageState setImageResource(int resId);
}
