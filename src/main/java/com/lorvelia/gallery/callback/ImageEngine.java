/*
 * Pluggable image loader: callers pause or resume requests per Context, load a Uri into an
 * ImageView resized to given dimensions, or load a thumbnail with a placeholder.
 */
package com.lorvelia.gallery.callback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

     void pauseRequests(Context context);
     void resumeRequests(Context context);
     void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
     void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

}
