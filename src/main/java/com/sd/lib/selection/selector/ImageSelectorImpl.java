/*
 * Binds AbstractSelector to an ImageView and gets its unselected and selected states from
 * SelectionStates as ImageState objects.
 */
package com.sd.lib.selection.selector;

import android.widget.ImageView;

import com.sd.lib.selection.state.ImageState;
import com.sd.lib.selection.state.SelectionStates;

class ImageSelectorImpl extends AbstractSelector<ImageState> implements ImageSelector
{
    public ImageSelectorImpl(ImageView view)
    {
        super(view);
    }

    @Override
    protected ImageState createState()
    {
        return SelectionStates.createImageState();
    }
}
