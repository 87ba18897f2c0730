package com.sd.lib.selection.config;

/**
 * A view's look in one selection state (see {@link com.sd.lib.selection.state.SelectionState}).
 */
public interface SelectionState extends com.sd.lib.selection.state.SelectionState
{
}
