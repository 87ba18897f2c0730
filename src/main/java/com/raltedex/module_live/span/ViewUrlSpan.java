/*
 * Span that draws a bitmap fetched from a URL inside the text of a host view. onGetBitmap first
 * looks in the shared FBitmapLruCache, keyed by the URL. On a miss it returns null and starts a
 * Glide load. That load's callback stores the bitmap in the cache and invalidates the view, so a
 * later draw finds it. setUrl has to be called before the span is drawn, because with no URL there
 * is never a bitmap.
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
import com.sd.lib.span.FDynamicDrawableSpan;

public class ViewUrlSpan extends FDynamicDrawableSpan
{
    private String url;

    public ViewUrlSpan(View view)
    {
        super(view);
    }

    /**
     * Returns this so the call can be chained after the constructor, e.g. new
     * SmallUrlSpan(view).setUrl(url).
     */
    public ViewUrlSpan setUrl(String url)
    {
        this.url = url;
        return this;
    }

    @Override
    protected int getDefaultDrawableResId()
    {
        return R.drawable.com_nopic_expression;
    }

    @Override
    protected Bitmap onGetBitmap()
    {
        // A null or empty URL skips both the cache lookup and the download.
        if (TextUtils.isEmpty(url))
        {
            return null;
        }

        Bitmap bitmap = com.sd.lib.utils.extend.FBitmapLruCache.getInstance().get(url);
        if (bitmap == null)
        {
            // The load uses the context from FContext.get(), not the host view's context.
            Glide.with(com.sd.lib.context.FContext.get())
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>()
                    {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
                        {
                            // Caching under url lets the next onGetBitmap() call return the bitmap instead
                            // of null.
                            com.sd.lib.utils.extend.FBitmapLruCache.getInstance().put(url, resource);

                            View view = ViewUrlSpan.this.getView();
                            // getView() can return null here; then the bitmap stays cached but nothing
                            // is redrawn.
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
