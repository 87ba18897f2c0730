// Stand-in for PictureSelector 2.x's copy of the large-image view state (com.luck.picture.lib.widget
// .longimage): the served subsampling-scale-image-view's own.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState extends com.davemorrissey.labs.subscaleview.ImageViewState {
    public ImageViewState(float scale, PointF center, int orientation) {
        super(scale, center, orientation);
    }
}
