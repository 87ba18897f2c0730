/*
 * Selector typed to the base SelectionState, returned by Selectors.viewSelector for any View.
 */
package com.sd.lib.selection.selector;

import com.sd.lib.selection.state.SelectionState;

public interface ViewSelector extends Selector<SelectionState>
{
}
