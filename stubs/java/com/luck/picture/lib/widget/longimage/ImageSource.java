// Stand-in for PictureSelector 2.x's copy of the large-image source (com.luck.picture.lib.widget
// .longimage): wraps the served subsampling-scale-image-view's own.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {
    final com.davemorrissey.labs.subscaleview.ImageSource source;

    private ImageSource(com.davemorrissey.labs.subscaleview.ImageSource source) {
        this.source = source;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bitmap));
    }
}
