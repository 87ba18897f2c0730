/*
 * Shows a zoomable, subsampled image that is fetched as a Bitmap through Glide, falls back to a
 * drawable resource when the fetch fails, and reports the outcome to an optional ProgressListener.
 * loadImage attaches two callbacks: the request listener only reports success, while the target
 * both displays the bitmap and handles failure. Separately, drawableStateChanged can dim the view
 * through alpha while it is pressed or disabled, as set by chainable setters.
 */
package com.lorvelia.imageviewer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lorvelia.imageviewer.download.ImageSaver;
import com.lorvelia.imageviewer.download.progress.ProgressListener;

/**
 * Subsampling image view that loads its image through Glide and
 * can dim itself while pressed or disabled.
 */

public class GlideScaleImageView extends SubsamplingScaleImageView {

    private ImageSaver requestHolder;

    private String filePath;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public GlideScaleImageView(Context context) {
        this(context, null);
    }

    public GlideScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * @param url              image address
     * @param defResId         drawable shown when loading fails
     * @param progressListener receives {@code (true, 100)} when the image is ready and
     *                         {@code (false, -100)} when loading fails
     */
    public void loadImage(String url, @DrawableRes int defResId, final ProgressListener progressListener) {

        Glide.with(getContext()).asBitmap()// force Bitmap format
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to call the target's onLoadFailed
                        // below, where the fallback image is set and (false, -100) is reported.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        if (progressListener != null)
                            progressListener.onProgress(true, 100);

                        // Returning false lets the target still receive the bitmap, so the (true,
                        // 100) report is sent before the image is actually displayed.
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // display a mutable ARGB_8888 copy of the loaded bitmap
                        Bitmap bmp = resource.copy(Bitmap.Config.ARGB_8888, true);
                        setImage(ImageSource.bitmap(bmp));
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        // The fallback resource goes through the same setImage path as a loaded
                        // bitmap, so the failed state stays zoomable like a normal image.
                        setImage(ImageSource.resource(defResId));
                        if (progressListener != null)
                            progressListener.onProgress(false, -100);
                    }
                });
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // With alpha handling off, which is the default, state changes never touch alpha, so any
        // alpha set elsewhere is kept.
        if (alphaEnabled) {
            // Pressed is checked first, so a view that is pressed and disabled gets pressedAlpha
            // (0.4 by default) rather than disabledAlpha (0.3).
            if (isPressed()) {
                this.setAlpha(pressedAlpha);
            } else if (!isEnabled()) {
                this.setAlpha(disabledAlpha);
            } else {
                this.setAlpha(1f);
            }
        }
    }

    /**
     * These setters return this for chaining and only store the value; the new alpha takes effect
     * at the next drawable-state change, not at once.
     */
    public GlideScaleImageView setAlphaEnabled(boolean alphaEnabled) {
        this.alphaEnabled = alphaEnabled;
        return this;
    }

    public GlideScaleImageView setPressedAlpha(float pressedAlpha) {
        this.pressedAlpha = pressedAlpha;
        return this;
    }

    public GlideScaleImageView setDisabledAlpha(float disabledAlpha) {
        this.disabledAlpha = disabledAlpha;
        return this;
    }

    private boolean alphaEnabled = false;
    private float pressedAlpha = 0.4f;
    private float disabledAlpha = 0.3f;
}
