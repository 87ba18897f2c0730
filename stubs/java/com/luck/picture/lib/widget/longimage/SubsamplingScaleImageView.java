// Stand-in for PictureSelector 2.x's copy of the large-image view (com.luck.picture.lib.widget
// .longimage): the served subsampling-scale-image-view.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;

public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {
    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setImage(ImageSource imageSource, ImageViewState state) {
        setImage(imageSource.source, state);
    }
}
