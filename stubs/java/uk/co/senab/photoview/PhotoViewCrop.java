// Working replacement for a custom fork of PhotoView (uk.co.senab.photoview), which no registry
// serves: an image view whose image is zoomed to cover a crop frame, and cut out along that frame.
package uk.co.senab.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewCrop extends ImageView {

    private ViewFitAttacher attacher;

    public PhotoViewCrop(Context context) {
        this(context, null);
    }

    public PhotoViewCrop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoViewCrop(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new ViewFitAttacher(this);
    }

    /** The frame that the image is to cover. */
    public void setCropView(View cropView) {
        attacher.setParentView(cropView);
    }

    /** The part of the image inside the frame; null when it can't be cut out. */
    public Bitmap getCropViewBitmap() {
        return attacher.captureViewBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.onViewChanged();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.onViewChanged();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.onViewChanged();
        }
    }
}
