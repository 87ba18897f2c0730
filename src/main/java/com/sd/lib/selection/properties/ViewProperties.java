package com.sd.lib.selection.properties;

/**
 * The properties of a view in one selection state (see
 * {@link com.sd.lib.selection.state.SelectionState}).
 */
public interface ViewProperties extends com.sd.lib.selection.state.SelectionState
{
}
