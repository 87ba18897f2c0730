/*
 * Glide request listener that, when a load fails, replaces the ImageView's content with a bitmap
 * of red text describing the exception. The view is held weakly, and both callbacks return false
 * so Glide goes on with its own handling of the result.
 */
package com.lorvelia.supreme.sdk.imageloader.error;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.lang.ref.WeakReference;

public class ErrorOverlayListener implements RequestListener {
    
    private WeakReference<ImageView> imageView;
    
    /**
     * Any other kind of view leaves the reference null, so showError then does nothing.
     */
    public ErrorOverlayListener(View view) {
        if (view instanceof ImageView) {
            imageView = new WeakReference<ImageView>((ImageView) view);
        }
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
    
    

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        showError(e);
        return false;
    }

    public void showError(final Exception exception) {

        if (imageView != null && imageView.get() != null) {
            // Runs later on the view's message queue, so the weak reference is read again there in
            // case the view has been collected by then.
            imageView.get().post(new Runnable() {
                @Override    
                public void run() {
                    ImageView view = imageView.get();
                    if (view == null) {
                        return;
                    }
                    ErrorTextView errorTextView = new ErrorTextView(view.getContext());
                    errorTextView.setText("error: " + exception);


                    int width = view.getWidth();
                    int height = view.getHeight();

                    // Below 20 px on either side, such as 0 x 0 before layout, two thirds of the
                    // parent is used instead: a 300 x 90 parent gives 200 x 60.
                    if (width < 20 || height < 20) {
                        View parent = (View) view.getParent();
                        if (parent != null) {
                            width = (int) (parent.getWidth() * 2f / 3f);
                            height = (int) (parent.getHeight() * 2f / 3f);
                        }
                    }

                    // The text view is never attached, so it is laid out by hand before its
                    // drawing cache becomes the bitmap.
                    errorTextView.layout(0, 0, width, height);
                    errorTextView.setDrawingCacheEnabled(true);
                    errorTextView.buildDrawingCache();
                    Bitmap cache = errorTextView.getDrawingCache();
                    view.setImageBitmap(cache);
                }
            });
        }


    }
}
