package com.sd.lib.selection.properties;

/**
 * A text view's look in one selection state (see {@link com.sd.lib.selection.state.TextState}).
 */
public interface TextState extends com.sd.lib.selection.state.TextState, SelectionState
{
}
