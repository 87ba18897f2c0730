/*
 * Selector typed to TextState, returned by Selectors.textSelector for TextViews.
 */
package com.sd.lib.selection.selector;

import com.sd.lib.selection.state.TextState;

public interface TextSelector extends Selector<TextState>
{
}
