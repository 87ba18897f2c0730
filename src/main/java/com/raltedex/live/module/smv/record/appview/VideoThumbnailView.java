/*
 * Fills a horizontal strip with video frame thumbnails whose size comes from the video's aspect
 * ratio and the strip's height. Setting the video size, or any layout change of the container,
 * recomputes thumbnail size and count. A change clears the strip, marks it dirty and reports
 * onChanged(true); a new video size first reports onChanged(false). requestLoad then schedules a
 * delayed extraction through the ThumbnailProvider, which adds one ImageView per bitmap and calls
 * onFinished at the end. The callback must be set before any sizes arrive, because it is called
 * without null checks.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.raltedex.live.module.smv.record.sdk.ThumbnailProvider;
import com.raltedex.live.module.smv.record.sdk.tencent.TxVideoEditSDK;
import com.sd.lib.utils.extend.FDelayTask;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.utils.LogUtil;
import com.sd.libcore.view.FControlView;

import java.util.List;

public class VideoThumbnailView extends FControlView {
    public interface ThumbnailListener {
        void onFinished();

        void onChanged(boolean ready);
    }

    /**
     * Right margin in pixels after each thumbnail. It is added to the thumbnail width when
     * computing how many thumbnails fit.
     */
    private static final int MARGIN = 1;

    private int videoWidth = 0;
    private int videoHeight = 0;

    private int thumbnailCount = 0;
    private int thumbnailWidth = 0;
    private int thumbnailHeight = 0;

    private ViewGroup thumbnailContainer;

    private ThumbnailProvider thumbnailLoader;

    private ThumbnailListener callback;

    /**
     * Set whenever the thumbnail layout changes or clear runs. requestLoad consumes it, so a load
     * is scheduled once per change.
     */
    public boolean dirty = false;

    /**
     * Runs 200 ms after requestLoad. It checks the loader and readiness again because either can
     * change during the delay, for example when a new video size resets the view.
     */
    private final FDelayTask loadTask = new FDelayTask() {
        @Override
        protected void onRun() {
            if (thumbnailLoader == null) {
                return;
            }
            if (!isReady()) {
                return;
            }

            LogUtil.i("onRun: " + thumbnailCount + " " + thumbnailWidth + " " + thumbnailHeight + " " + this);

            thumbnailLoader.extractFrameSequence(thumbnailCount, thumbnailWidth, thumbnailHeight, new ThumbnailProvider.ThumbnailCallback() {
                @Override
                public void onThumbnail(int index, long timeMS, Bitmap bitmap) {
                    // Each bitmap is also passed to the thumbnail listener of the edit manager's
                    // SDK, which must be a TxVideoEditSDK or the cast fails.
                    addThumbnail(bitmap);
                    ((TxVideoEditSDK) VideoEditManager.getInstance().getEditSdk()).getThumbnailListener().onThumbnail(index, timeMS, bitmap);
                }

                @Override
                public void onThumbnails(List<Bitmap> thumbnails) {
                    // Fires once the provider reports the full list. The list itself goes unused,
                    // because the strip already received each bitmap above.
                    callback.onFinished();
                }
            });
        }
    };

    public VideoThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_view_video_thumbnail);

        thumbnailContainer = (ViewGroup) findViewById(R.id.ll_images_container);
        // Every container size change, including the first layout pass, reruns the size
        // calculation, so the thumbnails follow the strip's height.
        thumbnailContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                layoutThumbnails();
            }
        });
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public boolean isReady() {
        return hasVideoSize() && hasThumbnailLayout();
    }

    public void setCallback(ThumbnailListener callback) {
        this.callback = callback;
    }

    public void setThumbnailLoader(ThumbnailProvider thumbnailLoader) {
        this.thumbnailLoader = thumbnailLoader;
    }

    /**
     * A changed size resets everything and reports onChanged(false), then lays out again. Because
     * reset zeroed the stored thumbnail size, a laid-out container with a valid video size then
     * reports onChanged(true). Passing the current size does nothing.
     */
    public void setVideoSize(int width, int height) {
        if (videoWidth != width || videoHeight != height) {
            reset();
            videoWidth = width;
            videoHeight = height;
            layoutThumbnails();
        }
    }

    private boolean hasVideoSize() {
        return videoWidth > 0 && videoHeight > 0;
    }

    private boolean hasThumbnailLayout() {
        return thumbnailCount > 0 && thumbnailWidth > 0 && thumbnailHeight > 0;
    }

    /**
     * Needs both a positive video size and a laid-out container; otherwise it returns early and
     * the view stays not ready.
     */
    private void layoutThumbnails() {
        if (!hasVideoSize()) {
            return;
        }

        final int containerWidth = thumbnailContainer.getWidth();
        final int containerHeight = thumbnailContainer.getHeight();
        if (containerWidth <= 0 || containerHeight <= 0) {
            return;
        }

        // Example: a container 300 wide and 60 tall, with a width of 59 from getScaleWidth, gives
        // 300 / 60 + 1 = 6 thumbnails.
        final int thumbnailWidth = FViewUtil.getScaleWidth(videoWidth, videoHeight, containerHeight);
        // enough thumbnails (each followed by its margin) to fill the container width
        final int thumbnailCount = containerWidth / (thumbnailWidth + MARGIN) + 1;

        // Only a real change stops the loader and discards the old bitmaps, so repeated layout
        // passes at the same size keep the strip intact.
        if (this.thumbnailWidth != thumbnailWidth
                || this.thumbnailHeight != containerHeight
                || this.thumbnailCount != thumbnailCount) {

            this.thumbnailWidth = thumbnailWidth;
            this.thumbnailHeight = containerHeight;
            this.thumbnailCount = thumbnailCount;

            stopLoader();
            thumbnailContainer.removeAllViews();
            this.dirty = true;

            callback.onChanged(true);
        }
    }

    /**
     * For a TxVideoEditSDK loader, the loading flag is turned off before the strip is emptied. The
     * reload starts only if the view is ready.
     */
    public void clear() {
        this.dirty = true;
        if (thumbnailLoader instanceof TxVideoEditSDK) {
            ((TxVideoEditSDK) thumbnailLoader).setLoadingThumbnail(false);
        }
        thumbnailContainer.removeAllViews();
        requestLoad();
    }

    /**
     * The return value reports readiness, not whether a load was scheduled: a ready view that is
     * not dirty returns true without loading.
     */
    public boolean requestLoad() {
        if (!isReady()) {
            return false;
        }

        if (this.dirty) {
            this.dirty = false;
            loadTask.runDelay(200L);
        }

        return true;
    }

    private void addThumbnail(Bitmap bitmap) {
        final ImageView image = new ImageView(getContext());
        // The width is the computed thumbnail width and the height follows the container. Bitmaps
        // are added in the order they arrive.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbnailWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        params.rightMargin = MARGIN;
        image.setLayoutParams(params);
        image.setImageBitmap(bitmap);
        thumbnailContainer.addView(image);
    }

    /**
     * Zeroing the sizes makes isReady false until layoutThumbnails runs with a valid video size
     * and a laid-out container.
     */
    private void reset() {
        videoWidth = 0;
        videoHeight = 0;

        thumbnailCount = 0;
        thumbnailWidth = 0;
        thumbnailHeight = 0;

        stopLoader();
        thumbnailContainer.removeAllViews();
        callback.onChanged(false);
    }

    private void stopLoader() {
        if (thumbnailLoader != null) {
            thumbnailLoader.release();
        }
    }

    /**
     * Removes any pending delayed load before releasing the loader, so a queued onRun does not
     * start after detach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        loadTask.removeDelay();
        stopLoader();
    }
}
