/*
 * Collects the options for a single image load in a mutable builder, then hands itself to the
 * engine from ImageLoader.getLoader when an into method is called. Setters return this so calls
 * chain, and the engine reads the settings back through the getters; nothing loads before into
 * runs. Each target overload of into clears the view and the other two targets, so that call
 * leaves exactly one destination set. Whether caching is on is fixed at creation by with or
 * withoutCache.
 */
package com.lorvelia.supreme.sdk.imageloader.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.imageloader.callback.AbstractCallback;
import com.lorvelia.supreme.sdk.imageloader.callback.BitmapCallback;
import com.lorvelia.supreme.sdk.imageloader.callback.Callback;
import com.lorvelia.supreme.sdk.imageloader.callback.DrawableCallback;
import com.lorvelia.supreme.sdk.imageloader.callback.FileCallback;
import com.lorvelia.supreme.sdk.imageloader.target.BitmapTarget;
import com.lorvelia.supreme.sdk.imageloader.target.DrawableTarget;
import com.lorvelia.supreme.sdk.imageloader.target.FileTarget;
import com.lorvelia.supreme.sdk.imageloader.transform.TSDKScaleType;
import com.lorvelia.supreme.sdk.imageloader.transition.TSDKTransition;
import com.lorvelia.supreme.sdk.imageloader.util.LoaderUtils;

import java.io.File;

public class ImageRequest {

    /**
     * Stored as a raw Callback whichever setListener overload set it; a later call replaces the
     * earlier listener.
     */
    private Callback listener;
    private boolean skipCache;
    private boolean centerCrop;
    private boolean circleCrop;
    private TSDKLoaderCacherStrategy cacheStrategy;
    /**
     * Pixels: setOverrideSize converts from dp, while setOverrideSizePx stores raw values. Both
     * stay 0 if neither is called.
     */
    private int overrideWidth;
    private int overrideHeight;
    @DrawableRes
    private int placeholderId;
    @DrawableRes
    private int errorId;
    @DrawableRes
    private int fallbackId;
    /**
     * Pixels, converted from dp by setCornerRadius; 0 when never set.
     */
    private int cornerRadius;
    private boolean skipMemory;
    /**
     * Marks that setPadding ran, so a padding of all zeros can be told apart from no padding.
     */
    private boolean paddingSet;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private Uri uri;

    private Uri thumbnailUri;
    private Drawable placeholderDrawable;
    private Drawable errorDrawable;
    private View view;
    private Transformation transformation;
    private BitmapTarget bitmapTarget;
    private DrawableTarget drawableTarget;
    private FileTarget fileTarget;
    /**
     * Defaults to the NULL constant rather than a null reference, so getScaleType is non-null
     * unless setScaleType(null) is called.
     */
    private TSDKScaleType scaleType = TSDKScaleType.NULL;
    private boolean disableAnimation = false;
    private TSDKTransition transition;
    /**
     * Set only by the constructors: true from with, false from withoutCache; no setter changes it
     * later.
     */
    private boolean cacheEnabled;
    /**
     * The per-request default is RGB_565, separate from ImageLoaderConfig's ARGB_8888 default.
     */
    private DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;

    private Context context;

    /**
     * cacheEnabled is set to true here whatever the config says; the config only decides whether
     * skipCache is set to false.
     */
    protected ImageRequest(Context context) {
        this.context = context;
        cacheEnabled = true;
        if (ImageLoaderConfig.getInstance().isCacheEnabled()) {
            skipCache = false;
        }
    }

    /**
     * withoutCache passes false here, and nothing later on the request turns caching back on.
     */
    protected ImageRequest(Context context, boolean enableCache) {
        this.context = context;
        cacheEnabled = enableCache;
    }


    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public static ImageRequest with(Context context) {
        return new ImageRequest(context);
    }

    public static ImageRequest withoutCache(Context context) {
        return new ImageRequest(context, false);
    }

    /**
     * Null or empty strings become an empty, non-null Uri, so getUri is not null after this
     * overload.
     */
    public ImageRequest load(String uri) {
        if (TextUtils.isEmpty(uri)) {
            this.uri = Uri.parse("");
        } else {
            this.uri = Uri.parse(uri);
        }
        return this;
    }

    /**
     * Stores the Uri as given, so passing null leaves getUri null.
     */
    public ImageRequest load(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * A null file gives an empty Uri; any other file gives the file Uri built by Uri.fromFile.
     */
    public ImageRequest load(File file) {
        if (file != null) {
            this.uri = Uri.fromFile(file);
        } else {
            this.uri = Uri.parse("");
        }
        return this;
    }

    /**
     * Loads a drawable resource: the request's resource, used when no uri is set.
     */
    public ImageRequest load(@DrawableRes int resId) {
        // Any uri from an earlier load call is dropped, so afterwards getUri returns null and
        // getPlaceholderId returns resId.
        this.uri = null;
        return setPlaceholderId(resId);
    }

    /**
     * Keeps a uri set earlier: the uri is loaded, and the resource only when no uri is set.
     */
    public ImageRequest setPlaceholderId(@DrawableRes int id) {
        this.placeholderId = id;
        return this;
    }

    /**
     * As with load(String), null or empty input gives a non-null empty Uri. That Uri still counts
     * as a thumbnail for the checks in setListener(BitmapCallback) and into(BitmapTarget).
     */
    public ImageRequest loadThumbnail(String url) {
        if (TextUtils.isEmpty(url)) {
            this.thumbnailUri = Uri.parse("");
        } else {
            this.thumbnailUri = Uri.parse(url);
        }
        return this;
    }

    public ImageRequest loadThumbnail(Uri uri) {
        this.thumbnailUri = uri;
        return this;
    }

    public ImageRequest loadThumbnail(File file) {
        if (file == null) {
            this.thumbnailUri = Uri.parse("");
        } else {
            this.thumbnailUri = Uri.fromFile(file);
        }
        return this;
    }


    public Transformation getTransformation() {
        return transformation;
    }

    public ImageRequest transform(Transformation transformation) {
        return setTransformation(transformation);
    }

    public ImageRequest setTransformation(Transformation transformation) {
        this.transformation = transformation;
        return this;
    }

    /**
     * Also drops any error drawable set before.
     */
    public ImageRequest setErrorId(@DrawableRes int id) {
        this.errorId = id;
        this.errorDrawable = null;
        return this;
    }

    /**
     * Clears errorDrawable too, and setErrorDrawable in turn resets fallbackId to 0, so the two
     * never stay set together.
     */
    public ImageRequest setFallbackId(@DrawableRes int id) {
        this.fallbackId = id;
        this.errorDrawable = null;
        return this;
    }

    /**
     * Null is ignored and the previous drawable is kept; this setter cannot clear it back to null.
     */
    public ImageRequest setPlaceholderDrawable(Drawable placeHolder) {
        if (placeHolder == null) {
            return this;
        }
        this.placeholderDrawable = placeHolder;
        return this;
    }

    /**
     * A null argument is ignored; a non-null one also resets fallbackId to 0.
     */
    public ImageRequest setErrorDrawable(Drawable errorDrawable) {
        if (errorDrawable == null) {
            return this;
        }
        this.errorDrawable = errorDrawable;
        this.fallbackId = 0;
        return this;
    }

    /**
     * 开启加载图片 Callback
     */
    public ImageRequest setListener(BitmapCallback listener) {
        // Bitmap callbacks are refused once a thumbnail uri is set, even the empty one from
        // loadThumbnail(""). The exception is thrown here, at setup, rather than when into runs.
        if (this.thumbnailUri != null) {
            throw new IllegalArgumentException("RequestListener must be use TSDKDrawableRequestListener with thumbnailUrl !");
        }
        this.listener = listener;
        return this;
    }

    public ImageRequest setListener(DrawableCallback listener) {
        this.listener = listener;
        return this;
    }

    public ImageRequest setListener(FileCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * AbstractCallback implements Callback<Object>, but the call resolves to
     * setListener(AbstractCallback) as the most specific overload.
     */
    public ImageRequest listener(AbstractCallback listener) {
        return setListener(listener);
    }

    public ImageRequest setListener(AbstractCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only sets this flag; cacheEnabled from the constructor is a separate switch.
     */
    public ImageRequest skipCache() {
        this.skipCache = true;
        return this;
    }

    public ImageRequest centerCrop() {
        this.centerCrop = true;
        return this;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public ImageRequest asCircle() {
        return circleCrop();
    }

    public ImageRequest circleCrop() {
        this.circleCrop = true;
        return this;
    }

    public ImageRequest setCornerRadius(int dp) {
        // Converts dp to pixels with the system display density and truncates. Density 2.0 with 8
        // dp gives 16; density 1.5 with 3 dp gives 4.5, stored as 4.
        this.cornerRadius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
        return this;
    }

    /**
     * Values are stored as given with no dp conversion, unlike setCornerRadius and
     * setOverrideSize.
     */
    public ImageRequest setPadding(int left, int top, int right, int bottom) {
        this.paddingSet = true;
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        return this;
    }

    public ImageRequest setOverrideSize(int width, int height) {
        // Both values go through LoaderUtils.dpToPx; setOverrideSizePx takes pixels directly.
        this.overrideWidth = LoaderUtils.dpToPx(width);
        this.overrideHeight = LoaderUtils.dpToPx(height);
        return this;
    }

    public ImageRequest setOverrideSizePx(int overrideWidth, int overrideHeight) {
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
        return this;
    }

    public ImageRequest scaleType(TSDKScaleType scaleType) {
        return setScaleType(scaleType);
    }

    public ImageRequest setScaleType(TSDKScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public ImageRequest skipMemoryCache() {
        this.skipMemory = true;
        return this;
    }

    public ImageRequest setCacheStrategy(TSDKLoaderCacherStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }

    /**
     * Sets the view and starts the load at once through the engine from ImageLoader.getLoader,
     * which is created on its first use.
     */
    public void into(View view) {
        this.view = view;
        ImageLoader.getLoader().load(this);
    }

    public void into(BitmapTarget target) {
        // Applies the same thumbnail rule as setListener(BitmapCallback), checked again here
        // because a bitmap target can be used without a listener.
        if (this.thumbnailUri != null) {
            throw new IllegalArgumentException("TSDKTarget must be use TSDKDrawableTarget with thumbnailUrl !");
        }
        // Clearing the other destinations leaves the bitmap target as the only one set when the
        // engine reads this request.
        this.view = null;
        this.bitmapTarget = target;
        this.drawableTarget = null;
        this.fileTarget = null;
        ImageLoader.getLoader().load(this);
    }

    public void into(DrawableTarget target) {
        this.view = null;
        this.bitmapTarget = null;
        this.fileTarget = null;
        this.drawableTarget = target;
        ImageLoader.getLoader().load(this);
    }

    public void into(FileTarget target) {
        this.view = null;
        this.bitmapTarget = null;
        this.drawableTarget = null;
        this.fileTarget = target;
        ImageLoader.getLoader().load(this);
    }

    /**
     * Delegates to the engine and leaves this request's own fields unchanged.
     */
    public void clear(View view) {
        ImageLoader.getLoader().clear(view);
    }

    public ImageRequest setTransition(TSDKTransition transition) {
        this.transition = transition;
        return this;
    }

    public TSDKTransition getTransition() {
        return transition;
    }


    /*--------Getters--------*/

    public final Context getContext() {
        return context;
    }

    public final View getView() {
        return view;
    }

    public final BitmapTarget getBitmapTarget() {
        return bitmapTarget;
    }

    public final DrawableTarget getDrawableTarget() {
        return drawableTarget;
    }

    public FileTarget getFileTarget() {
        return this.fileTarget;
    }

    public final Uri getUri() {
        return uri;
    }

    public final Uri getThumbnailUri() {
        return thumbnailUri;
    }

    @DrawableRes
    public final int getPlaceholderId() {
        return placeholderId;
    }

    @DrawableRes
    public final int getErrorId() {
        return errorId;
    }

    @DrawableRes
    public final int getFallbackId() {
        return fallbackId;
    }

    public final Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public final Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public final Callback getListener() {
        return listener;
    }

    public final boolean isCenterCrop() {
        return centerCrop;
    }

    public final boolean isSkipCache() {
        return skipCache;
    }

    public final int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * True only after setPadding has been called, even if every value passed was 0.
     */
    public final boolean hasPadding() {
        return paddingSet;
    }

    public final int getPaddingLeft() {
        return paddingLeft;
    }

    public final int getPaddingTop() {
        return paddingTop;
    }

    public final int getPaddingRight() {
        return paddingRight;
    }

    public final int getPaddingBottom() {
        return paddingBottom;
    }

    public final int getOverrideWidth() {
        return overrideWidth;
    }

    public final int getOverrideHeight() {
        return overrideHeight;
    }

    public final boolean isSkipMemoryCache() {
        return skipMemory;
    }

    public final TSDKLoaderCacherStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public TSDKScaleType getScaleType() {
        return scaleType;
    }


    public boolean isDisableAnimation() {
        return disableAnimation;
    }

    public ImageRequest setDisableAnimation(boolean disableAnimation) {
        this.disableAnimation = disableAnimation;
        return this;
    }


    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public ImageRequest setDecodeFormat(DecodeFormat decodeFormat) {
        this.decodeFormat = decodeFormat;
        return this;
    }
}
