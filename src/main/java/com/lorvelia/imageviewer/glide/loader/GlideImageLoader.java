/*
 * Fetches a remote image into Glide's cache as a File with downloadOnly and passes the file's
 * absolute path to ImageUtil.downloadImage together with a context. The anonymous target in
 * downLoadImage and the nested GlideDownloadImageTarget both follow this path. Only the nested
 * target reports a failure, with a toast.
 */
package com.lorvelia.imageviewer.glide.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvelia.imageviewer.utils.ImageUtil;
import com.lorvelia.imageviewer.view.GlideScaleImageView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 加载图片
 *
 */
public class GlideImageLoader {

    /**
     * URI scheme prefixes and a separator kept protected so that subclasses can use them.
     */
    protected static final String FILE = "file://";
    protected static final String ANDROID_RESOURCE = "android.resource://";
    protected static final String SEPARATOR = "/";
    private String                  url;
    private WeakReference<GlideScaleImageView> imageViewWeakReference;


    public static GlideImageLoader create(GlideScaleImageView imageView) {
        return new GlideImageLoader(imageView);
    }

    private GlideImageLoader(GlideScaleImageView imageView) {

    }

    public String getUrl() {
        return url;
    }

    /**
     * Static entry that needs no view. Glide.with(context) ties the request to that context's
     * lifecycle where it has one.
     */
    public static void downLoadImage(Context context, String url) {


        SimpleTarget<File> target = new SimpleTarget<File>() {

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failure is left to the base class, so no message is shown here, unlike in
                // GlideDownloadImageTarget.
                super.onLoadFailed(errorDrawable);

            }

            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {

                // Only the path of the downloaded file in Glide's cache is passed on, together
                // with the same context given to downLoadImage.
                String path = resource.getAbsolutePath();

                ImageUtil.downloadImage(context, path);

            }


        };

        Glide.with(context).downloadOnly().load(url).into(target);
    }

    /**
     * Target bound to a view through CustomViewTarget; the context is kept separately for the
     * toast and the save call.
     */
    private static class GlideDownloadImageTarget extends CustomViewTarget<View, File> {

        public Context mContext;

        public GlideDownloadImageTarget(View view, @NonNull Context context) {
            super(view);
            this.mContext = context;
        }

        @Override
        public void onLoadFailed(@Nullable Drawable drawable) {
            Toast.makeText(mContext, "保存失败，请重试", Toast.LENGTH_SHORT).show();
        }

        /**
         * Nothing needs releasing, because the resource is a File and is never shown in the view.
         */
        @Override
        protected void onResourceCleared(@Nullable Drawable drawable) {

        }

        @Override
        public void onResourceReady(@NonNull File resource, @Nullable Transition transition) {
            String path = resource.getAbsolutePath();

            ImageUtil.downloadImage(mContext, path);

        }
    }
}
