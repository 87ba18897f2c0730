/*
 * Abstracts image loading so views can request a placeholder thumbnail or a resized image, and
 * pause or resume in-flight requests for a context.
 */
package com.lorvelia.gallery.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImageWithPlaceholder(Context context, int radius, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void pauseRequests(Context context);

    void resumeRequests(Context context);

}
