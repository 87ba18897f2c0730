/*
 * Collects one image load's settings through chained calls and turns them into an ImageRequest
 * when an into method runs. Options start from get, which reads the global animation flag, or
 * getBlank, which skips the configuration and later makes toRequest use ImageRequest.withoutCache.
 * The load, thumbnail, placeholder, error, shape, size, cache and transition methods only fill
 * fields; into stores the target, builds the request with toRequest and hands it that target.
 * Paired setters clear each other's counterpart so one form stays active, and a thumbnail bars
 * bitmap listeners and targets.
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
import androidx.core.content.ContextCompat;

import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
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

/**
 * options配置属性
 */

public class TSDKLoaderOption {

    /**
     * Main source; an empty or null string or a null file still gives a non-null empty Uri, while
     * load(int) sets it to null.
     */
    private Uri uri;

    /**
     * toRequest passes any non-null value to loadThumbnail, the empty Uri included.
     */
    private Uri thumbnailUrl;

    /**
     * Read by toRequest only while uri is null, and then handed over as the placeholder id, not as
     * a load source.
     */
    private int drawableRes;

    private Drawable placeholderDrawable;

    /**
     * Kept exclusive with placeholderDrawable by the placeholder setters; 0 means none.
     */
    private int placeholderRes;

    private Drawable errorDrawable;

    /**
     * Kept exclusive with errorDrawable; unlike placeholderRes it reaches the request as an id
     * through setErrorId.
     */
    private int errorRes;

    /**
     * The three typed target fields are set by their into methods, each of which clears the
     * others; into(View) sets only targetView.
     */
    private BitmapTarget bitmapTarget;

    private FileTarget fileTarget;

    private DrawableTarget drawableTarget;

    private View targetView;

    /**
     * Holds whichever of the four callback kinds was set last.
     */
    private Callback requestListener;

    private boolean asCircle;

    /**
     * Pixels: withCorner(int) multiplies the dp value by display density, and toRequest divides it
     * back to dp.
     */
    private int cornerRadius;

    /**
     * Set by the four-radius withCorner and never reset; those radii are stored as given, with no
     * density conversion.
     */
    private boolean isSpecialCorner;

    private int topLeftRadius;

    private int topRightRadius;

    private int bottomLeftRadius;

    private int bottomRightRadius;

    /**
     * Pixels; stays 0 unless resize or resizePX is called, and is passed to setOverrideSizePx
     * either way.
     */
    private int targetWidth;

    private int targetHeight;

    /**
     * Defaults to the NULL constant, not a null reference, so toRequest never passes null here
     * unless scaleType(null) is called.
     */
    private TSDKScaleType mScaleType = TSDKScaleType.NULL;

    private boolean isSkipMemoryCache;

    /**
     * null unless diskCacheStrategy is called; toRequest passes it on unchanged.
     */
    private TSDKLoaderCacherStrategy diskCacheStrategy;

    private Transformation transformation;

    private Context targetContext;

    private TSDKTransition tsdkTransition;

    /**
     * True for global options when the configuration has animation off; blank options start false,
     * and dontAnimate() can only turn it on.
     */
    private boolean dontAnimate;

    private boolean asRectangleCircle;

    private boolean loadOnlyFromCache = false;

    /**
     * Chooses ImageRequest.with or ImageRequest.withoutCache in toRequest.
     */
    private boolean isGlobalConfigure;

    /**
     * Starts at RGB_565 whatever TSDKImageLoaderConfigure holds; only setBitmapFormat changes it.
     */
    private DecodeFormat format = DecodeFormat.PREFER_RGB_565;

    protected TSDKLoaderOption(Context context) {
        this.targetContext = context;
        this.isGlobalConfigure = true;
        TSDKImageLoaderConfigure imageLoaderConfigure = TSDKImageLoaderConfigure.getInstance();
        this.dontAnimate = !imageLoaderConfigure.isEnableAnimation();

    }

    /**
     * dontAnimate keeps its false default because the shared configuration is not read.
     */
    protected TSDKLoaderOption(Context context, boolean isGlobalConfigure) {
        this.targetContext = context;
        this.isGlobalConfigure = isGlobalConfigure;
    }

    public boolean isGlobalConfigure() {
        return isGlobalConfigure;
    }

    public static TSDKLoaderOption get(Context context) {
        return new TSDKLoaderOption(context);
    }

    public static TSDKLoaderOption getBlank(Context context) {
        return new TSDKLoaderOption(context, false);
    }

    /**
     * 加载资源网络图片地址定位
     *
     * @param url
     * @return
     */
    public TSDKLoaderOption load(String url) {
        // Because an empty string still sets a non-null Uri, toRequest takes the uri branch and
        // ignores any earlier drawableRes.
        if (TextUtils.isEmpty(url)) {
            this.uri = Uri.parse("");
        } else {
            this.uri = Uri.parse(url);
        }
        return this;
    }

    public TSDKLoaderOption load(Uri uri) {
        // drawableRes is left untouched, so passing null here falls back to a resource set earlier
        // by load(int).
        this.uri = uri;
        return this;
    }

    public TSDKLoaderOption load(File file) {
        if (file != null) {
            this.uri = Uri.fromFile(file);
        } else {
            this.uri = Uri.parse("");
        }

        return this;

    }

    public TSDKLoaderOption load(@DrawableRes int rawRes) {
        drawableRes = rawRes;
        // Clearing uri sends toRequest down the resource branch; with rawRes 0 neither branch runs
        // and the request gets no source.
        uri = null;
        return this;
    }

    /**
     * An empty or null string still yields a non-null Uri, so the thumbnail checks in
     * loaderListener(BitmapCallback) and into(BitmapTarget) throw even then.
     */
    public TSDKLoaderOption thumbnailUrl(String thumbnailUrl) {
        if (TextUtils.isEmpty(thumbnailUrl)) {
            this.thumbnailUrl = Uri.parse("");
        } else {
            this.thumbnailUrl = Uri.parse(thumbnailUrl);
        }
        return this;
    }

    public TSDKLoaderOption thumbnailUrl(Uri thumbnailUrl) {
        // null clears the thumbnail, which lifts the ban on BitmapCallback and BitmapTarget.
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public TSDKLoaderOption thumbnailUrl(File thumbnailUrl) {
        if (thumbnailUrl == null) {
            this.thumbnailUrl = Uri.parse("");
        } else {
            this.thumbnailUrl = Uri.fromFile(thumbnailUrl);
        }
        return this;
    }

    public Transformation getTransformation() {
        return transformation;
    }

    public TSDKLoaderOption setTransformation(Transformation transformation) {
        this.transformation = transformation;
        return this;
    }

    /**
     * 加载资源图片默认显示地址定位
     *
     * @param rawRes
     * @return
     */
    public TSDKLoaderOption placeholder(@DrawableRes int rawRes) {
        placeholderRes = rawRes;
        // Clearing the drawable matters because toRequest applies a drawable after the resource,
        // so a stale one would replace it.
        placeholderDrawable = null;
        return this;
    }

    /**
     * (加载失败后的图片占位)
     *
     * @param rawRes
     * @return
     */
    public TSDKLoaderOption error(@DrawableRes int rawRes) {
        errorRes = rawRes;
        errorDrawable = null;
        return this;
    }

    /**
     * 加载资源drawable默认显示地址定位
     *
     * @param drawable
     * @return
     */
    public TSDKLoaderOption placeholder(Drawable drawable) {
        // A null drawable leaves the earlier placeholder, resource or drawable, in place.
        if (drawable != null) {
            this.placeholderDrawable = drawable;
            placeholderRes = 0;
            return this;
        }
        return this;
    }

    /**
     * (加载失败后的图片占位)
     *
     * @param drawable
     * @return
     */
    public TSDKLoaderOption error(Drawable drawable) {
        // A null drawable leaves any earlier error resource or drawable in place.
        if (drawable != null) {
            this.errorDrawable = drawable;
            errorRes = 0;
            return this;
        }
        return this;
    }

    public TSDKLoaderOption loaderListener(BitmapCallback requestListener) {

        // The check runs only at this call, so a thumbnail set afterwards is not rejected here.
        if (thumbnailUrl != null) {
            throw new IllegalArgumentException("RequestListener must be use DrawableCallback with thumbnailUrl !");
        } else {
            this.requestListener = requestListener;
        }
        return this;
    }

    public TSDKLoaderOption loaderListener(DrawableCallback requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    public TSDKLoaderOption loaderListener(FileCallback requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    public TSDKLoaderOption loaderListener(AbstractCallback requestListener) {
        this.requestListener = requestListener;
        return this;
    }

    public TSDKLoaderOption dontAnimate() {
        dontAnimate = true;
        return this;
    }

    /**
     * as loader imageview type is circle
     *
     * @return
     */
    public TSDKLoaderOption asCircle() {
        this.asCircle = true;
        return this;
    }

    public boolean isAsRectangleCircle() {
        return asRectangleCircle;
    }

    /**
     * as loader imageview type is rectangle
     *
     * @return
     */
    public TSDKLoaderOption asRectangleCircle() {
        this.asRectangleCircle = true;
        return this;
    }

    /**
     * as loader imageview corner
     *
     * @param radius
     * @return
     */
    public TSDKLoaderOption withCorner(int radius) {
        // Example: radius 8 at density 2.0 stores 16; the int cast truncates, so radius 3 at
        // density 1.5 stores 4 from 4.5.
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.cornerRadius = (int) (radius * density);
        return this;
    }

    public TSDKLoaderOption withCorner(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        // These radii are not converted from dp, unlike withCorner(int), and are later passed to
        // setPadding in this order.
        this.isSpecialCorner = true;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        this.bottomRightRadius = bottomRightRadius;
        return this;
    }

    /**
     * 加载图片大小修改
     * 传入dp, 内部转换为px
     *
     * @param targetWidth
     * @param targetHeight
     * @return
     */
    public TSDKLoaderOption resize(int targetWidth, int targetHeight) {
        this.targetWidth = LoaderUtils.dpToPx(targetWidth);
        this.targetHeight = LoaderUtils.dpToPx(targetHeight);
        return this;
    }

    public TSDKLoaderOption resizePX(int targetWidth, int targetHeight) {
        // Taken as pixels without conversion, unlike resize.
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        return this;
    }

    /**
     * 设置加载图片类型
     *
     * @param scaleType
     * @return
     */
    public TSDKLoaderOption scaleType(TSDKScaleType scaleType) {
        mScaleType = scaleType;
        return this;
    }

    public TSDKLoaderOption skipMemoryCache() {
        this.isSkipMemoryCache = true;
        return this;
    }


    public TSDKLoaderOption diskCacheStrategy(TSDKLoaderCacherStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    public void into(View target) {
        // Only targetView changes; typed targets from an earlier into on this option stay as they
        // were.
        targetView = target;
        toRequest().into(target);
    }

    public void into(BitmapTarget target) {
        // Even the empty Uri from a blank thumbnail string triggers this, and since it throws
        // before any field changes, a failed call leaves the option as it was.
        if (thumbnailUrl != null) {
            throw new IllegalArgumentException(
                    "TSDKTarget must be use DrawableTarget with thumbnailUrl !");
        } else {
            targetView = null;
            bitmapTarget = target;
            drawableTarget = null;
            fileTarget = null;
            toRequest().into(target);
        }

    }

    public void into(DrawableTarget target) {
        targetView = null;
        bitmapTarget = null;
        fileTarget = null;
        drawableTarget = target;
        toRequest().into(target);
    }

    public void into(FileTarget target) {
        targetView = null;
        bitmapTarget = null;
        // fileTarget is cleared and then set, so it ends up the only non-null one among the target
        // fields and targetView.
        fileTarget = null;
        drawableTarget = null;
        fileTarget = target;
        toRequest().into(target);
    }

    public void clear(View target) {
        // Uses the shared engine from TSDKImageLoader.get; none of this option's settings are
        // involved.
        TSDKImageLoader.get().clear(target);
    }

    /**
     * The same load as an ImageRequest, which the shared engine (TSDKImageLoader.get()) runs:
     * radii go over as the dp they were given, placeholder resources as drawables.
     */
    private ImageRequest toRequest() {
        ImageRequest request = isGlobalConfigure ? ImageRequest.with(targetContext) : ImageRequest.withoutCache(targetContext);
        // A non-null uri, even an empty one, wins over drawableRes.
        if (uri != null) request.load(uri);
        else if (drawableRes != 0) request.setPlaceholderId(drawableRes);
        if (thumbnailUrl != null) request.loadThumbnail(thumbnailUrl);
        // Resource first, drawable second; the placeholder setters leave at most one of them set,
        // so at most one of these calls happens.
        if (placeholderRes != 0) request.setPlaceholderDrawable(ContextCompat.getDrawable(targetContext, placeholderRes));
        if (placeholderDrawable != null) request.setPlaceholderDrawable(placeholderDrawable);
        if (errorRes != 0) request.setErrorId(errorRes);
        if (errorDrawable != null) request.setErrorDrawable(errorDrawable);
        // The stored listener is tested against BitmapCallback, DrawableCallback and FileCallback
        // before AbstractCallback, so the first matching type picks the setListener overload.
        if (requestListener instanceof BitmapCallback) request.setListener((BitmapCallback) requestListener);
        else if (requestListener instanceof DrawableCallback) request.setListener((DrawableCallback) requestListener);
        else if (requestListener instanceof FileCallback) request.setListener((FileCallback) requestListener);
        else if (requestListener instanceof AbstractCallback) request.setListener((AbstractCallback) requestListener);
        if (asCircle) request.circleCrop();
        // Converts the stored pixels back to dp: 16 at density 2.0 gives round(8.0) = 8, and 4 at
        // density 1.5 gives round(2.67) = 3, the radius first passed to withCorner.
        if (cornerRadius != 0) request.setCornerRadius(Math.round(cornerRadius / Resources.getSystem().getDisplayMetrics().density));
        if (isSpecialCorner) request.setPadding(topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius);
        if (transformation != null) request.setTransformation(transformation);
        if (isSkipMemoryCache) request.skipMemoryCache();
        // These run on every request, passing 0 sizes, a null cache strategy or transition, and
        // the NULL scale type when they were never set.
        return request.setOverrideSizePx(targetWidth, targetHeight)
                .setScaleType(mScaleType)
                .setCacheStrategy(diskCacheStrategy)
                .setTransition(tsdkTransition)
                .setDisableAnimation(dontAnimate)
                .setDecodeFormat(format);
    }

    public TSDKLoaderOption transition(TSDKTransition transition) {
        this.tsdkTransition = transition;
        return this;
    }

    public TSDKTransition getTsdkTransition() {
        return tsdkTransition;
    }

    public final Context getTargetContext() {
        return targetContext;
    }

    public final View getTargetView() {
        return targetView;
    }


    public final BitmapTarget getBitmapTarget() {
        return bitmapTarget;
    }

    public final DrawableTarget getDrawableTarget() {
        return drawableTarget;
    }

    public FileTarget getFileTarget() {
        return fileTarget;
    }

    public final Uri getUri() {
        return uri;
    }


    public final Uri getThumbnailUrl() {
        return thumbnailUrl;
    }

    @DrawableRes
    public final int getDrawableRes() {
        return drawableRes;
    }

    @DrawableRes
    public final int getPlaceholderRes() {
        return placeholderRes;
    }

    @DrawableRes
    public final int getErrorRes() {
        return errorRes;
    }

    public final Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public final Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public final Callback getRequestListener() {
        return requestListener;
    }

    public final boolean isAsCircle() {
        return asCircle;
    }

    public final boolean isDontAnimate() {
        return dontAnimate;
    }

    public final int getCornerRadius() {
        return cornerRadius;
    }

    public final boolean isSpecialCorner() {
        return isSpecialCorner;
    }

    public final int getTopLeftRadius() {
        return topLeftRadius;
    }

    public final int getTopRightRadius() {
        return topRightRadius;
    }

    public final int getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    public final int getBottomRightRadius() {
        return bottomRightRadius;
    }

    public final int getTargetWidth() {
        return targetWidth;
    }

    public final int getTargetHeight() {
        return targetHeight;
    }

    public final boolean isSkipMemoryCache() {
        return isSkipMemoryCache;
    }

    public final TSDKLoaderCacherStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public TSDKScaleType getScaleType() {
        return mScaleType;
    }

    public boolean isLoadOnlyFromCache() {
        return loadOnlyFromCache;
    }

    public TSDKLoaderOption loadOnlyFromCache(boolean loadOnlyFromCache) {
        this.loadOnlyFromCache = loadOnlyFromCache;
        return this;
    }

    public DecodeFormat getBitmapFormat() {
        return format;
    }

    public TSDKLoaderOption setBitmapFormat(DecodeFormat format) {
        this.format = format;
        return this;
    }
}
