/*
 * Implements ImageLoader with Glide. Thumbnails are decoded as bitmaps, resized to a square and
 * center-cropped, with a placeholder shown while they load. loadImage fits the image inside the
 * requested box at high priority. Pause and resume act only when the context is an Activity that
 * is not finishing.
 */
package com.lorvelia.gallery.loader.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.lorvelia.gallery.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void loadImageWithPlaceholder(Context context, int radius, Drawable placeholder, ImageView imageView,
            Uri uri) {
        RequestOptions requestOptions = new RequestOptions();
        // The radius argument serves as both target width and height; for example, 120 requests a
        // 120 by 120 bitmap.
        requestOptions = requestOptions.override(radius, radius);
        requestOptions = requestOptions.placeholder(placeholder);

        RequestBuilder<?> thumbnail = Glide.with(context).asBitmap().load(uri).apply(
                requestOptions.centerCrop());
        thumbnail.into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.override(resizeX, resizeY).priority(Priority.HIGH).fitCenter();
        RequestBuilder<Drawable> thumbnail = Glide.with(context)
                .load(uri)
                .apply(requestOptions);
        thumbnail.into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Application or service contexts fall through without pausing anything.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                Glide.with(context).pauseRequests();
            }
        }
    }

    @Override
    public void resumeRequests(Context context) {
        // Mirrors pauseRequests, so requests paused for an Activity that has since started
        // finishing are not resumed here.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                Glide.with(context).resumeRequests();
            }
        }
    }
}
