/*
 * Draws an image loaded from a URL inside spanned text. onGetBitmap answers from a shared bitmap
 * LRU cache keyed by URL. On a miss it returns null and starts a Glide load, whose result is
 * cached and the host view invalidated so the next draw finds the bitmap.
 */
package com.raltedex.module_live.span;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltedex.live.R;
import com.sd.lib.context.FContext;
import com.sd.lib.span.FDynamicDrawableSpan;
import com.sd.lib.utils.extend.FBitmapLruCache;

public class NetImageSpan extends FDynamicDrawableSpan
{
    private String url;

    public NetImageSpan(View view)
    {
        super(view);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public NetImageSpan setImage(String url)
    {
        this.url = url;
        return this;
    }

    @Override
    protected int getDefaultDrawableResId()
    {
        // Placeholder resource supplied to the base span.
        return R.drawable.com_nopic_expression;
    }

    @Override
    protected Bitmap onGetBitmap()
    {
        // An empty or null URL yields no bitmap and starts no load.
        if (TextUtils.isEmpty(url))
        {
            return null;
        }

        Bitmap bitmap = FBitmapLruCache.getInstance().get(url);
        if (bitmap == null)
        {
            Glide.with(FContext.get())
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition)
                        {
                            // Caching before invalidating means the redraw triggered below hits
                            // the cache.
                            FBitmapLruCache.getInstance().put(url, bitmap);

                            final View view = getView();
                            if (view != null)
                            {
                                view.postInvalidate();
                            }
                        }
                    });
        }
        return bitmap;
    }
}
