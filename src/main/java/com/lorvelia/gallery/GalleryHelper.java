/*
 * Configures a gallery launch by writing options into the shared MediaDataHelper singleton and its
 * static fields, then opens MediaActivity. Call with() first, because it resets the shared state
 * and returns a new helper. Then chain setters, which store limits and flags and add select
 * filters and status filters that match the chosen mode. Last, start() checks the exclusive-mode
 * limits and launches only while the activity is still alive.
 */
package com.lorvelia.gallery;

import android.app.Activity;

import com.lorvelia.gallery.callback.ImageEngine;
import com.lorvelia.gallery.filter.MultipleMediaExclusiveSelectFilter;
import com.lorvelia.gallery.filter.MultipleMediaSelectFilter;
import com.lorvelia.gallery.filter.SingleMediaSelectFilter;
import com.lorvelia.gallery.filter.status.MultipleMediaExclusiveStatusFilter;
import com.lorvelia.gallery.filter.status.MultipleMediaStatusFilter;
import com.lorvelia.gallery.filter.status.SingleImageStatusFilter;
import com.lorvelia.gallery.filter.status.SingleVideoStatusFilter;

import java.lang.ref.WeakReference;

public class GalleryHelper implements GalleryKey {

    /**
     * Held weakly so a helper kept after configuration does not keep a finished activity in
     * memory; start() checks that it is still live.
     */
    private WeakReference<Activity> mActivity;

    public GalleryHelper(Activity activity) {
        this.mActivity = new WeakReference<>(activity);
    }

    /**
     * Resets the singleton before building the helper, so options from an earlier launch do not
     * carry into this one; setters called on a helper made with the constructor skip that reset.
     */
    public static GalleryHelper with(Activity activity) {
        MediaDataHelper.getInstance().reset();
        return new GalleryHelper(activity);
    }

    /**
     * Sets only the static image limit and the exclusive filters; unlike setVideoMax it leaves the
     * only-show flags unchanged.
     */
    @Deprecated
    public GalleryHelper setImageMax(int imageMax) {
        MediaDataHelper.MAX_IMAGE = imageMax;
        MediaDataHelper.getInstance().getFilters().add(new MultipleMediaExclusiveSelectFilter());
        MediaDataHelper.getInstance().setStatusFilters(new MultipleMediaExclusiveStatusFilter());
        return this;
    }

    /**
     * Clears the image-only flag so videos are not restricted, then applies the same exclusive
     * filters as setImageMax.
     */
    @Deprecated
    public GalleryHelper setVideoMax(int videoMax) {
        MediaDataHelper.getInstance().isOnlyShowImage = false;
        MediaDataHelper.MAX_VIDEO = videoMax;
        MediaDataHelper.getInstance().getFilters().add(new MultipleMediaExclusiveSelectFilter());
        MediaDataHelper.getInstance().setStatusFilters(new MultipleMediaExclusiveStatusFilter());
        return this;
    }

    public GalleryHelper setLastMediaType(int mediaType) {
        MediaDataHelper.getInstance().setLastMediaType(mediaType);
        return this;
    }
    public GalleryHelper imageEngine(ImageEngine imageEngine) {
        MediaDataHelper.getInstance().imageEngine = imageEngine;
        return this;
    }

    /**
     * Image-only mode clears the video-only flag, so the two modes cannot both be on. Each call
     * adds another select filter rather than replacing the earlier one.
     */
    public GalleryHelper isOnlyShowImage(int imageMax) {
        MediaDataHelper.getInstance().isOnlyShowImage = true;
        MediaDataHelper.getInstance().isOnlyShowVideo = false;
        MediaDataHelper.MAX_IMAGE = imageMax;
        //单选过滤
        MediaDataHelper.getInstance().getFilters().add(new SingleMediaSelectFilter());
        //onlyShowImage&&onlyShowVideo切换状态
        MediaDataHelper.getInstance().setStatusFilters(new SingleImageStatusFilter());

        return this;
    }

    public GalleryHelper isOnlyShowVideo(int videoMax) {
        MediaDataHelper.getInstance().isOnlyShowVideo = true;
        MediaDataHelper.getInstance().isOnlyShowImage = false;
        MediaDataHelper.MAX_VIDEO = videoMax;
        //单选过滤
        MediaDataHelper.getInstance().getFilters().add(new SingleMediaSelectFilter());
        //onlyShowImage&&onlyShowVideo切换状态
        MediaDataHelper.getInstance().setStatusFilters(new SingleVideoStatusFilter());
        return this;
    }

    public GalleryHelper isKeepOnLive(boolean flag){
        MediaDataHelper.IS_KEEP_ON_LIVE = flag;
        return this;
    }

    /**
     * mediaTypeExclusive picks the filter pair: true allows images or videos but not both, false
     * allows mixed selection. maxCount, maxImage and maxVideo go into static fields shared by
     * every helper.
     */
    public GalleryHelper setMultipleMediaType(boolean mediaTypeExclusive,int maxCount,int maxImage, int maxVideo) {
        MediaDataHelper.getInstance().mediaTypeExclusive = mediaTypeExclusive;
        MediaDataHelper.getInstance().isOnlyShowImage = false;
        MediaDataHelper.getInstance().isOnlyShowVideo = false;
        MediaDataHelper.MAX_IMAGE = maxImage;
        MediaDataHelper.MAX_VIDEO = maxVideo;
        MediaDataHelper.MAX_COUNT = maxCount;
        if (mediaTypeExclusive){
            MediaDataHelper.getInstance().getFilters().add(new MultipleMediaExclusiveSelectFilter());
            MediaDataHelper.getInstance().setStatusFilters(new MultipleMediaExclusiveStatusFilter());
        }else {
            //多媒体混选
            MediaDataHelper.getInstance().getFilters().add(new MultipleMediaSelectFilter());
            MediaDataHelper.getInstance().setStatusFilters(new MultipleMediaStatusFilter());
        }
        return this;
    }
    public GalleryHelper setOnGalleryListener(OnGalleryListenerImp g){
        MediaDataHelper.getInstance().setOnGalleryListenerImp(g);
        return this;
    }
    public GalleryHelper setJustRecord(boolean flag){
        MediaDataHelper.getInstance().justRecord= flag;
        return this;
    }
    /**
     * In exclusive mode a zero limit for the last media type aborts the launch. For example, with
     * lastMediaType 1 and MAX_IMAGE 0, the listener gets onGalleryOpenFail(-1) and no activity
     * opens; type 2 with MAX_VIDEO 0 reports -2.
     */
    public void start(int requestCode){
        if (MediaDataHelper.getInstance().mediaTypeExclusive&& MediaDataHelper.getInstance().getLastMediaType()==1){
            if (MediaDataHelper.MAX_IMAGE==0){
                if (MediaDataHelper.getInstance().getOnGalleryListenerImp()!=null){
                    MediaDataHelper.getInstance().getOnGalleryListenerImp().onGalleryOpenFail(-1);
                }
                return;
            }
        }else if (MediaDataHelper.getInstance().mediaTypeExclusive&& MediaDataHelper.getInstance().getLastMediaType()==2){
            if (MediaDataHelper.MAX_VIDEO==0){
                if (MediaDataHelper.getInstance().getOnGalleryListenerImp()!=null){
                    MediaDataHelper.getInstance().getOnGalleryListenerImp().onGalleryOpenFail(-2);
                }
                return;
            }
        }
        // The weak reference may already be cleared, or the activity may be finishing; in either
        // case the launch is silently skipped.
        if (this.mActivity != null && this.mActivity.get() != null && !this.mActivity.get().isFinishing()) {
            MediaActivity.startActivity(this.mActivity.get(), requestCode);
        }
    }


}
