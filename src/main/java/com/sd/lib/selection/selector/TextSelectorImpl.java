/*
 * Binds AbstractSelector to a TextView and gets its unselected and selected states from
 * SelectionStates as TextState objects.
 */
package com.sd.lib.selection.selector;

import android.widget.TextView;

import com.sd.lib.selection.state.SelectionStates;
import com.sd.lib.selection.state.TextState;

class TextSelectorImpl extends AbstractSelector<TextState> implements TextSelector
{
    public TextSelectorImpl(TextView view)
    {
        super(view);
    }

    @Override
    protected TextState createState()
    {
        return SelectionStates.createTextState();
    }
}
