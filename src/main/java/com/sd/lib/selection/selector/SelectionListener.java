/*
 * Called with both state objects so they can be filled before being applied.
 */
package com.sd.lib.selection.selector;

import com.sd.lib.selection.state.SelectionState;

public interface SelectionListener<T extends SelectionState>
{
    void onSelectionChanged(T unselectedState, T selectedState);
}
