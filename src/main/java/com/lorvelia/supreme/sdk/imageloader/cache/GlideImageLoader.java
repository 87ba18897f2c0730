/*
 * Runs the image loader engine on top of Glide. load turns an ImageRequest into a Glide request
 * builder by choosing the decode type, format, transition, placeholders, transformations, cache
 * strategy and listeners, then starts it into a view and/or custom bitmap, drawable or file
 * targets. createListener adapts Glide's callbacks to the request's Callback and removes the
 * progress listener keyed by the same uri string. The other methods pass memory, pause and cache
 * work to Glide or to files under the directory named by CACHE_DIR. downloadFile reads Glide's
 * disk cache directly, rebuilding the source cache key with DataCacheKey.
 */
package com.lorvelia.supreme.sdk.imageloader.cache;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.EmptySignature;
import com.lorvelia.supreme.sdk.imageloader.callback.AbstractCallback;
import com.lorvelia.supreme.sdk.imageloader.callback.BitmapCallback;
import com.lorvelia.supreme.sdk.imageloader.callback.Callback;
import com.lorvelia.supreme.sdk.imageloader.callback.DrawableCallback;
import com.lorvelia.supreme.sdk.imageloader.callback.FileCallback;
import com.lorvelia.supreme.sdk.imageloader.core.ImageLoaderConfig;
import com.lorvelia.supreme.sdk.imageloader.core.ImageLoaderEngine;
import com.lorvelia.supreme.sdk.imageloader.core.ImageRequest;
import com.lorvelia.supreme.sdk.imageloader.core.TSDKLoaderCacherStrategy;
import com.lorvelia.supreme.sdk.imageloader.error.ErrorOverlayListener;
import com.lorvelia.supreme.sdk.imageloader.progress.ProgressInterceptor;
import com.lorvelia.supreme.sdk.imageloader.progress.ProgressListener;
import com.lorvelia.supreme.sdk.imageloader.target.DrawableTarget;
import com.lorvelia.supreme.sdk.imageloader.target.ImageTarget;
import com.lorvelia.supreme.sdk.imageloader.transform.RoundedCornerTransform;
import com.lorvelia.supreme.sdk.imageloader.transform.TSDKScaleType;
import com.lorvelia.supreme.sdk.imageloader.transition.TSDKTransition;
import com.lorvelia.supreme.sdk.imageloader.util.LoaderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements ImageLoaderEngine {
    /**
     * getCacheDir builds its path from this name, and getCacheSize and clearDiskCache pass it to
     * LoaderUtils.createCacheDir.
     */
    public static final String CACHE_DIR = "glide";
    /**
     * Filled lazily by getTransformation and then reused by every later load on this instance that
     * asks for center crop.
     */
    BitmapTransformation transformation;

    /**
     * Nothing is stored here; load reads ImageLoaderConfig.getInstance() on each call.
     */
    @Override
    public void setConfig(ImageLoaderConfig configs) {

    }

    @Override
    public void load(final ImageRequest request) {
        // Any exception thrown while building or starting the request is caught at the end of this
        // method and reported to the view overlay and the callback instead of reaching the caller.
        try {
            final Context context = request.getContext();
            // Glide.with needs a context, so without one the request is dropped before any
            // callback runs.
            if (context == null) {
                return;
            }
            RequestManager requestManager = Glide.with(context);
            RequestBuilder requestBuilder = null;

            // Later checks overwrite earlier ones. A bitmap target beats a file target, which
            // beats a BitmapCallback, and drawable is the default. For example, a request with
            // both a file target and a bitmap target decodes as a bitmap.
            if (request.getListener() != null && request.getListener() instanceof BitmapCallback) {
                requestBuilder = requestManager.asBitmap();
            }
            if (request.getFileTarget() != null) {
                requestBuilder = requestManager.asFile();
            }
            if (request.getBitmapTarget() != null) {
                requestBuilder = requestManager.asBitmap();
            }
            if (requestBuilder == null) {
                requestBuilder = requestManager.asDrawable();
            }

            // Only PREFER_RGB_565 is taken from the request; null or any other format falls back
            // to the global decode format.
            if (request.getDecodeFormat() != null && request.getDecodeFormat() == DecodeFormat.PREFER_RGB_565) {
                requestBuilder.apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
            } else {
                requestBuilder.apply(new RequestOptions().format(ImageLoaderConfig.getInstance().getDecodeFormat()));
            }

            // When the global config returns a value from getBitmapPool, that value is used as the
            // transition and the request's own transition is ignored. Otherwise only
            // DrawableCrossFade maps to a Glide transition.
            if (ImageLoaderConfig.getInstance().getBitmapPool() != null) {
                requestBuilder.transition(ImageLoaderConfig.getInstance().getBitmapPool());
            } else {
                TSDKTransition transition = request.getTransition();
                if (transition != null && transition == TSDKTransition.DrawableCrossFade) {
                    requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                }
            }

            // The cache-strategy block further down runs later, so a non-null strategy there
            // replaces this NONE.
            if (request.isSkipCache()) {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            }

            // The placeholder resource id becomes the load model. A uri set on the same request
            // replaces it on the next line, so the id is the model only when there is no uri.
            if (request.getPlaceholderId() != 0) {
                requestBuilder.load(Integer.valueOf(request.getPlaceholderId()));
            }

            if (request.getUri() != null) {
                requestBuilder.load(request.getUri().toString());
            }

            if (request.isDisableAnimation()) requestBuilder.dontAnimate();

            // The global placeholder and error resources are set first, so the request-specific
            // placeholder, error and fallback values applied below take precedence.
            if (request.isCacheEnabled()) {
                requestBuilder.placeholder(ImageLoaderConfig.getInstance().getPlaceholderResId());
                requestBuilder.error(ImageLoaderConfig.getInstance().getErrorResId());
            }

            // Beside a uri, the placeholder resource shows while it loads.
            if (request.getUri() != null && request.getPlaceholderId() != 0) {
                requestBuilder.placeholder(request.getPlaceholderId());
            }

            if (request.getErrorId() != 0) {
                requestBuilder.error(request.getErrorId());
            }

            if (request.getPlaceholderDrawable() != null) {
                requestBuilder.placeholder(request.getPlaceholderDrawable());
            }

            if (request.getFallbackId() != 0) {
                requestBuilder.fallback(request.getFallbackId());
            }

            if (request.getErrorDrawable() != null) {
                requestBuilder.error(request.getErrorDrawable());
            }

            // Order in this list is the order the transformations run: the scale crop first, then
            // the custom transformation or the corner, padding and crop options.
            List<Transformation> transformationList = new ArrayList<>();

            TSDKScaleType scaleType = request.getScaleType();
            // An ImageView whose own scale type is CENTER_CROP also gets CenterCrop. For example,
            // a NULL request scale type on an ImageView set to FIT_CENTER adds nothing.
            if (scaleType != TSDKScaleType.NULL || request.getView() instanceof ImageView) {
                ImageView.ScaleType viewType = request.getView() instanceof ImageView
                        ? ((ImageView) request.getView()).getScaleType() : null;
                if (scaleType == TSDKScaleType.CenterCrop || viewType == ImageView.ScaleType.CENTER_CROP) {
                    transformationList.add(new CenterCrop());
                } else if (scaleType == TSDKScaleType.CircleCrop) {
                    transformationList.add(new CircleCrop());
                } else if (scaleType == TSDKScaleType.FitCenter) {
                    transformationList.add(new FitCenter());
                }
            }

            // A custom transformation replaces all the corner, padding and crop options in the
            // else branch.
            if (request.getTransformation() != null) {
                transformationList.add(request.getTransformation());
            } else {
                if (request.getCornerRadius() != 0) {
                    // On API 21 and later with a view, corners come from clipping the view's
                    // outline at draw time, using the view's current width and height and the
                    // request radius, so no bitmap transformation is added. Otherwise
                    // RoundedCorners bakes the radius into the decoded bitmap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.getView() != null) {
                        request.getView().setClipToOutline(true);
                        request.getView().setOutlineProvider(new ViewOutlineProvider() {
                            @Override
                            public void getOutline(View view, Outline outline) {
                                outline.setRoundRect(0, 0,
                                        view.getWidth(), view.getHeight(), request.getCornerRadius());
                            }
                        });
                    } else {
                        transformationList.add(new RoundedCorners(request.getCornerRadius()));
                    }
                }

                if (request.hasPadding()) {
                    transformationList.add(new RoundedCornerTransform(request.getPaddingLeft(), request.getPaddingTop(), request.getPaddingRight(), request.getPaddingBottom()));
                }

                // Center crop wins over circle crop when both flags are set.
                if (request.isCenterCrop()) {
                   transformationList.add(getTransformation());
                } else if (request.isCircleCrop()) {
                    transformationList.add(new CircleCrop());
                }
            }

            // transform replaces Glide's default transformations with the collected array in list
            // order.
            if (transformationList.size() > 0) {
                Transformation[] transformations = new Transformation[transformationList.size()];
                transformationList.toArray(transformations);
                requestBuilder.transform(transformations);

                // apply the same transformations to animated WebP frames
                requestBuilder.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new MultiTransformation(transformations)));
            }

            // Both dimensions must be positive; for example 200 by 0 leaves the size to be taken
            // from the target.
            if (request.getOverrideWidth() > 0 && request.getOverrideHeight() > 0) {
                requestBuilder.override(request.getOverrideWidth(), request.getOverrideHeight());
            }

            // This is always applied, so a false value explicitly keeps memory caching on.
            requestBuilder.skipMemoryCache(request.isSkipMemoryCache());

            // SOURCE caches the original fetched data (DATA), and RESULT caches the transformed
            // result (RESOURCE). Any other value leaves the strategy as set earlier, including the
            // skipCache NONE.
            if (request.getCacheStrategy() == TSDKLoaderCacherStrategy.ALL) {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
            } else if (request.getCacheStrategy() == TSDKLoaderCacherStrategy.SOURCE) {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);
            } else if (request.getCacheStrategy() == TSDKLoaderCacherStrategy.RESULT) {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            } else if (request.getCacheStrategy() == TSDKLoaderCacherStrategy.NONE) {
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            }

            if (request.getThumbnailUri() != null) {
                // The clone carries every option set so far, but none of the listeners or targets
                // added below. Loading the thumbnail uri into the clone swaps only the model.
                requestBuilder.thumbnail(requestBuilder.clone().load(request.getThumbnailUri()));
            }

            if (request.getListener() != null) {
                // Progress arrives off the main thread, so a main-looper handler posts it to the
                // callback on the UI thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                if (request.getUri() != null && LoaderUtils.isRemoteUri(request.getUri())) {
                    // Progress is tracked only for remote uris, keyed by the uri string. The
                    // listener removes itself instead of posting when the callback is an
                    // AbstractCallback with NO_SIZE, or when the context is a finishing Activity.
                    ProgressInterceptor.addListener(request.getUri().toString(), new ProgressListener() {
                        @Override
                        public void onProgress(final int progress) {
                            if (request.getListener() instanceof AbstractCallback && ((AbstractCallback) request.getListener()).getSize() == AbstractCallback.NO_SIZE) {
                                ProgressInterceptor.removeListener(request.getUri().toString());
                            } else {

                                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                                    ProgressInterceptor.removeListener(request.getUri().toString());
                                } else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            request.getListener().onProgress(progress);
                                        }
                                    });
                                }
                            }
                        }
                    });
                }

                // With no uri the key is the placeholder id as text, so a request with neither
                // gives "0". createListener reports that case as "load a null uri".
                String loadKey = request.getUri() == null ? String.valueOf(request.getPlaceholderId()) : request.getUri().toString();
                // createListener throws IllegalArgumentException for unsupported callback types;
                // the catch block below turns that into onError on the same callback.
                RequestListener listener = createListener(request.getView(), loadKey, request.getListener());
                if (listener != null) {
                    requestBuilder.listener(listener);
                }
            } else {
                // Without a callback, a failure overlay is attached only when global
                // retry-on-failure is on and the view is an ImageView.
                if (ImageLoaderConfig.getInstance().isRetryOnFailure()) {
                    if (request.getView() != null && request.getView() instanceof ImageView) {
                        ErrorOverlayListener listener = new ErrorOverlayListener(request.getView());
                        requestBuilder.listener(listener);
                    }
                }
            }

            if (request.getView() != null) {
                if (!(request.getView() instanceof ImageView)) {
                    // This exception is caught below, so the caller sees it only through the
                    // overlay, onError and the log.
                    throw new IllegalArgumentException("GlideProvider request its target view must be a imageView");
                }
                requestBuilder.into((ImageView) request.getView());
            }


            if (request.getBitmapTarget() != null) {
                // Each non-null target starts the same builder again, so a request with a view and
                // a bitmap target issues two loads. The bitmap adapter forwards start, ready and
                // failure; the drawable and file adapters forward only start and ready.
                requestBuilder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        request.getBitmapTarget().onResourceReady(bitmap);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        request.getBitmapTarget().onPlaceholder(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        request.getBitmapTarget().onError(errorDrawable);
                    }
                });
            }

            if (request.getDrawableTarget() != null) {
                requestBuilder.into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ((ImageTarget) request.getDrawableTarget()).onResourceReady(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        request.getDrawableTarget().onPlaceholder(placeholder);
                    }
                });
            }

            if (request.getFileTarget() != null) {
                requestBuilder.into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                        request.getFileTarget().onResourceReady(file);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        request.getFileTarget().onPlaceholder(placeholder);
                    }
                });
            }
        } catch (Exception e) {
            // The overlay needs both a view and global retry-on-failure. An AbstractCallback gets
            // onFinish after onError so its lifecycle closes even though Glide never ran.
            View view = request.getView();
            if (ImageLoaderConfig.getInstance().isRetryOnFailure() && view != null) {
                new ErrorOverlayListener(view).showError(e);
            }
            Callback listener = request.getListener();
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            if (listener instanceof AbstractCallback) {
                ((AbstractCallback) listener).onFinish();
            }
            e.printStackTrace();
            Log.w("TSDKImageLoader", "TSDKImageLoader error=" + e);
        }
    }

    /**
     * The bitmap, drawable and file callbacks get the loaded resource through onSuccess. Any other
     * AbstractCallback gets onLoad and onFinish instead, and anything else is rejected. Every
     * handler returns false so Glide still delivers the resource or error drawable to the target.
     */
    private RequestListener createListener(final View view, final String key, final Callback listener) {
        RequestListener requestListener = null;
        if (listener instanceof BitmapCallback || listener instanceof DrawableCallback || listener instanceof FileCallback) {
            requestListener = new RequestListener<Object>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
                    if (ImageLoaderConfig.getInstance().isRetryOnFailure()) {
                        new ErrorOverlayListener(view).showError(e);
                    }
                    // An empty or "0" key means the request had neither a uri nor a placeholder
                    // id, so a fixed message replaces Glide's.
                    String errorMsg = TextUtils.isEmpty(key) || "0".equals(key) ? "load a null uri" : e.getMessage();
                    listener.onError(errorMsg);
                    ProgressInterceptor.removeListener(key);
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
                    listener.onSuccess(resource);
                    ProgressInterceptor.removeListener(key);
                    return false;
                }
            };
        } else if (listener instanceof AbstractCallback) {
            requestListener = new RequestListener() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                    // A NO_SIZE callback is not told about the failure, but onFinish still runs
                    // for it.
                    if (((AbstractCallback) listener).getSize() != AbstractCallback.NO_SIZE) {
                        String errorMsg = TextUtils.isEmpty(key) || "0".equals(key) ? "load a null uri" : e.getMessage();
                        listener.onError(errorMsg);
                    }
                    if (ImageLoaderConfig.getInstance().isRetryOnFailure()) {
                        new ErrorOverlayListener(view).showError(e);
                    }
                    ProgressInterceptor.removeListener(key);
                    ((AbstractCallback) listener).onFinish();
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (((AbstractCallback) listener).getSize() != AbstractCallback.NO_SIZE) {
                        ((AbstractCallback) listener).onLoad();
                    } else {
                        // For a NO_SIZE callback the loaded image is not kept. The clear is posted
                        // to the view, so it runs after this handler returns and Glide has set the
                        // resource.
                        if (view instanceof ImageView) {
                            view.post(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.with(view).clear(view);
                                }
                            });
                        }
                    }
                    ProgressInterceptor.removeListener(key);
                    ((AbstractCallback) listener).onFinish();
                    return false;
                }
            };
        } else {
            throw new IllegalArgumentException("Please use the TSDKBitmapRequestListener " +
                    "TSDKDrawableRequestListener TSDKFileRequestListener rather than TSDkRequestListenerImpl<T>");
        }
        return requestListener;
    }

    @Override
    public void pause(Context context) {
        // Pauses only the requests tracked by the RequestManager for this context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    @Override
    public long getCacheSize(Context context) {
        // The size is summed over the directory from LoaderUtils.createCacheDir with CACHE_DIR.
        return LoaderUtils.getFileSize(new File(LoaderUtils.createCacheDir(context, CACHE_DIR)));
    }

    @Override
    public void clear(View view) {
        Glide.with(view.getContext()).clear(view);
    }

    @Override
    public void clearDiskCache(Context context) {
        String cacheDir = LoaderUtils.createCacheDir(context, CACHE_DIR);
        LoaderUtils.clearDirectory(cacheDir);
    }

    @Override
    public void trimMemory(Context context, int level) {
        Glide.get(context).onTrimMemory(level);
    }

    @Override
    public File downloadFile(Context context, Object target) throws Exception {
        // The model is cast to String, so any other model type throws ClassCastException.
        return downloadFile(context, (String) target);
    }

    // looks up the cached source file for the url directly in Glide's disk cache
    public File downloadFile(Context context, String url) throws Exception {

        // Rebuilds Glide's original-data cache key from a GlideUrl of the url and the empty
        // signature, then hashes it into the entry name. Only entries written with that default
        // signature can match.
        DataCacheKey dataKey = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
        String safeKey = new SafeKeyGenerator().getSafeKey(dataKey);

        // The cache under getCacheDir is opened with app version 1, one value per entry and a 100
        // * 1024 * 1024 byte (100 MiB) limit, and is closed in finally even if the lookup throws.
        // A missing entry returns null.
        DiskLruCache cache = DiskLruCache.open(new File(getCacheDir(context)), 1, 1, 100 * 1024 * 1024);
        DiskLruCache.Value snapshot;
        try {
            snapshot = cache.get(safeKey);
        } finally {
            cache.close();
        }
        File file = null;
        if (snapshot != null) {
            file = snapshot.getFile(0);
        }
        return file;
    }

    @Override
    public File getDownloadedFile(Context context, Object model) throws ExecutionException, InterruptedException {
        // onlyRetrieveFromCache makes the load fail instead of fetching when nothing is cached.
        // get blocks the calling thread, and a failure surfaces as ExecutionException.
        return Glide.with(context).downloadOnly().load(model).apply(new RequestOptions().onlyRetrieveFromCache(true)).submit().get();
    }

    @Override
    public String getCacheDir(Context context) {
        // downloadFile opens its DiskLruCache at this path.
        return context.getCacheDir() + "/" + CACHE_DIR;
    }


    public BitmapTransformation getTransformation() {
        if (transformation == null) {
            transformation = new CenterCrop();
        }
        return transformation;
    }

}
