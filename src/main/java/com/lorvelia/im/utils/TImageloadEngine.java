/*
 * Implements the picture selector's ImageEngine on Glide, so picker screens can load previews,
 * folder covers, grid thumbnails and GIFs. The two preview loaders decode a bitmap, test its shape
 * with MediaUtils.isLongImg, and show it either in the plain ImageView or in a
 * SubsamplingScaleImageView set up for zoom and pan, hiding the other view. The five-argument
 * variant also reports the start and end of loading through ImageCompleteCallback.
 * createGlideEngine hands out one shared instance, and the private constructor blocks any other
 * instance.
 */
package com.lorvelia.im.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.ImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.lorvelia.im.R;

public class TImageloadEngine implements ImageEngine {


    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Plain load with Glide's default sizing and no placeholder.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * longImageView must be non-null once a bitmap arrives, since setResource changes its
     * visibility without a check; callback may be null.
     */
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, ImageCompleteCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(
                        new ImageViewTarget<Bitmap>(imageView) {

                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                // The base class clears the image here by calling setResource with
                                // null, which already fires onHideLoading. onShowLoading must
                                // therefore come after the super call, so the loader stays
                                // visible.
                                super.onLoadStarted(placeholder);
                                if (callback != null) {
                                    callback.onShowLoading();
                                }
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // The base failure path also calls setResource with null, so
                                // onHideLoading can run twice when a load fails.
                                super.onLoadFailed(errorDrawable);
                                if (callback != null) {
                                    callback.onHideLoading();
                                }
                            }

                            @Override
                            protected void setResource(@Nullable Bitmap resource) {
                                // This covers the success case as well as the null clears that the
                                // base class routes through setResource; only a non-null bitmap is
                                // shown.
                                if (callback != null) {
                                    callback.onHideLoading();
                                }
                                if (resource != null) {
                                    // The shape test picks the view. A long image shows only
                                    // longImageView and any other bitmap shows only imageView, so
                                    // a reused pair never shows both.
                                    boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                                    // 加载长图
                                    if (eqLongImage) {
                                        // Long images get quick scale, pinch zoom, pan, a 100 ms
                                        // double-tap zoom, center-crop as the minimum scale type
                                        // and a centred double-tap focus.
                                        longImageView.setQuickScaleEnabled(true);
                                        longImageView.setZoomEnabled(true);
                                        longImageView.setPanEnabled(true);
                                        longImageView.setDoubleTapZoomDuration(100);
                                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                        // The initial state starts from scale 0 and centre (0,0),
                                        // with no rotation.
                                        longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                                    } else {
                                        imageView.setImageBitmap(resource);
                                    }
                                }
                            }
                        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Same split between the two views as the callback variant, without any loading
        // notifications.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(
                        new ImageViewTarget<Bitmap>(imageView) {
                            @Override
                            protected void setResource(@Nullable Bitmap resource) {
                                if (resource != null) {
                                    boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                                    longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                                    imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                                    // 加载长图
                                    if (eqLongImage) {
                                        longImageView.setQuickScaleEnabled(true);
                                        longImageView.setZoomEnabled(true);
                                        longImageView.setPanEnabled(true);
                                        longImageView.setDoubleTapZoomDuration(100);
                                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                        longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
                                    } else {
                                        imageView.setImageBitmap(resource);
                                    }
                                }
                            }
                        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().centerCrop().sizeMultiplier(0.5f).override(180, 180).placeholder(R.drawable.picture_image_placeholder))
                .into(
                        new BitmapImageViewTarget(imageView) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // The bitmap is wrapped so that its corners can be rounded.
                                // setCornerRadius takes pixels, so the 8 is not scaled for screen
                                // density.
                                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                circularBitmapDrawable.setCornerRadius(8);
                                imageView.setImageDrawable(circularBitmapDrawable);
                            }
                        });
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asGif makes Glide decode an animated GIF, so the preview plays it.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells load at 200 by 200 pixels, center-cropped, with the shared picture
        // placeholder.
        Glide.with(context).load(url).apply(new RequestOptions().override(200, 200).centerCrop().placeholder(R.drawable.picture_image_placeholder)).into(imageView);
    }

    private TImageloadEngine() {
    }

    private static TImageloadEngine instance;

    /**
     * Lazy singleton. The second null check inside the class lock stops concurrent first calls
     * from creating a second instance.
     */
    public static TImageloadEngine createGlideEngine() {
        if (null == instance) {
            synchronized (TImageloadEngine.class) {
                if (null == instance) {
                    instance = new TImageloadEngine();
                }
            }
        }
        return instance;
    }

}
