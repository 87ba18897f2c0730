/*
 * Implements the picture library's image-loading interface with Glide through one shared instance.
 * Each override builds a Glide request from the context and URL and puts the result into the given
 * ImageView, with fixed sizing options in b and d. The long-image overload sends a bitmap into an
 * anonymous subclass of j. That subclass forwards its hooks to the optional callback and uses the
 * bitmap's width and height to choose whether the SubsamplingScaleImageView or the plain ImageView
 * shows it.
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
import androidx.core.graphics.drawable.h;

import com.bumptech.glide.c_2;
import com.bumptech.glide.request.a.c;
import com.bumptech.glide.request.a.j;
import com.bumptech.glide.request.g;
import com.luck.picture.lib.p.i;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.lorvelia.im.R;

/**
 * 描述：Glide加载引擎
 */
public class GlideImageLoader implements com.luck.picture.lib.h.b {

    /**
     * Private, so the only instance is the one getInstance creates.
     */
    private GlideImageLoader() {
    }

    private static GlideImageLoader instance;

    /**
     * 获取单例对象
     */
    public static GlideImageLoader getInstance() {
        // The instance is created on the first call. The second null check inside the class lock
        // stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        c_2.c(context).b(url).a(imageView);
    }

    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, com.luck.picture.lib.k.e callback) {
        // This bitmap request's result goes to the anonymous subclass below instead of straight
        // into imageView, so the code can pick a view once the size is known.
        c_2.c(context).k()
                .b(url)
                .a(new j<Bitmap>(imageView) {
                    @Override
                    public void a(@Nullable Drawable placeholder) {
                        // Each hook calls super first so the base class keeps its placeholder
                        // handling, then notifies the callback if one was given.
                        super.a(placeholder);
                        if (callback != null) {
                            callback.a();
                        }
                    }

                    @Override
                    public void b(@Nullable Drawable placeholder) {
                        super.b(placeholder);
                        if (callback != null) {
                            callback.b();
                        }
                    }

                    @Override
                    protected void a(@Nullable Bitmap resource) {
                        // callback.b() is called both here and in the b hook above, so both paths
                        // end with the same notification.
                        if (callback != null) {
                            callback.b();
                        }
                        if (resource != null) {
                            // Exactly one of the two views is left visible: longImageView when i.a
                            // returns true for this width and height, imageView otherwise.
                            boolean eqLongImage = i.a(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                // The bitmap goes to the long view through e.a, together with a
                                // new ImageViewState built from zeros and the origin point.
                                longImageView.a(com.luck.picture.lib.widget.longimage.e.a(resource),
                                        new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void a(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Every callback use above is null-checked, so a null callback only skips the
        // notifications.
        a(context, url, imageView, longImageView,null);
    }

    @Override
    public void b(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // The options are center crop, a half-size multiplier, a fixed 180 by 180 target and the
        // placeholder. The bitmap is then wrapped by h.a and given 8.0F through a before it is set
        // on imageView.
        c_2.c(context).k().b(url)
                .apply(new g()
                        .centerCrop()
                        .sizeMultiplier(0.5f)
                        .override(180, 180)
                        .placeholder(R.drawable.picture_image_placeholder)
                ).a(new c(imageView) {
            @Override
            protected void a(Bitmap resource) {
                androidx.core.graphics.drawable.f circularBitmapDrawable =
                        h.a(context.getResources(), resource);
                circularBitmapDrawable.a(8.0F);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    @Override
    public void c(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // This matches the plain a overload, except that the chain goes through l() before the
        // URL.
        c_2.c(context).l().b(url).a(imageView);
    }

    @Override
    public void d(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // A fixed 200 by 200 target with center crop and the placeholder drawable, loaded straight
        // into imageView.
        g override = new g().override(200, 200);
        c_2.c(context).b(url)
                .apply(override.centerCrop()
                        .placeholder(R.drawable.picture_image_placeholder)
                ).a(imageView);
    }

}
