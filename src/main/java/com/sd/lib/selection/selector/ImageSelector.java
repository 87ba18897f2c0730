/*
 * Selector typed to ImageState, returned by Selectors.imageSelector for ImageViews.
 */
package com.sd.lib.selection.selector;

import com.sd.lib.selection.state.ImageState;

public interface ImageSelector extends Selector<ImageState>
{
}
