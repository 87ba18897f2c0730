package com.sd.lib.selection.properties;

/**
 * The properties of a text view in one selection state (see
 * {@link com.sd.lib.selection.state.TextState}).
 */
public interface TextViewProperties extends com.sd.lib.selection.state.TextState, ViewProperties
{
}
