/*
 * Binds AbstractSelector to any View and gets plain view states from SelectionStates for both the
 * unselected and selected cases.
 */
package com.sd.lib.selection.selector;

import android.view.View;

import com.sd.lib.selection.state.SelectionState;
import com.sd.lib.selection.state.SelectionStates;

class ViewSelectorImpl extends AbstractSelector<SelectionState> implements ViewSelector
{
    public ViewSelectorImpl(View view)
    {
        super(view);
    }

    @Override
    protected SelectionState createState()
    {
        return SelectionStates.createViewState();
    }
}
