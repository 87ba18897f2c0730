/*
 * Cover picker that shows a strip of video thumbnails with a seek bar over it, and reports seek
 * positions to a CoverCallback. The host calls setThumbnailLoader and setVideoInfo to feed the
 * thumbnail strip, and setSeekRange to bound the seek bar. Once the strip reports ready, the seek
 * bar becomes touchable and thumbnails load. While the user drags, progress changes and the end of
 * a drag are forwarded. The bottom bar's close and done buttons map to cancel and confirm; confirm
 * carries the current seek progress. The callback is called without a null check, so it must be
 * set before the user can interact.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.raltedex.live.module.livesdk.common.VideoFileInfo;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.sdk.ThumbnailProvider;
import com.sd.lib.progress.seek.FSeekLayout;
import com.sd.lib.progress.seek.SeekLayout;
import com.sd.lib.utils.ViewUtils;
import com.sd.libcore.view.ConsumeTouchView;

public class EditSelectCoverView extends ConsumeTouchView
{
    private View videoViewTarget;
    private VideoThumbnailView thumbnailView;
    private FSeekLayout seekLayout;
    private View seekImageContainer;
    private ImageView seekImage;
    private SMVBottomCloseBar closeBar;

    private CoverCallback callback;

    public EditSelectCoverView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_edit_select_cover);

        videoViewTarget = findViewById(R.id.fl_cover_video_view_target);
        thumbnailView = findViewById(R.id.view_video_thumbnail);
        seekLayout = findViewById(R.id.view_seek_layout);
        seekImageContainer = findViewById(R.id.view_seek_image);
        seekImage = findViewById(R.id.iv_seek_image);
        closeBar = findViewById(R.id.view_close_bar);
        // Makes this overlay swallow touches so they do not reach views underneath it.
        setConsumeTouchEvent(true);

        initListeners();
    }

    private void initListeners()
    {
        thumbnailView.setCallback(new VideoThumbnailView.ThumbnailListener()
        {
            @Override
            public void onChanged(boolean ready)
            {
                // The seek bar stays untouchable until the thumbnail strip reports ready, and is
                // disabled again if it later reports not ready.
                seekLayout.setTouchable(ready);

                if (ready)
                {
                    // Forced, so thumbnails load as soon as the strip is ready, even if this view
                    // is not visible yet.
                    refreshThumbnails(true);

                    // Posted to the message queue so the width is read after the current layout
                    // work. The selected-frame container is then sized to one thumbnail's width.
                    post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            final int width = thumbnailView.getThumbnailWidth();
                            ViewUtils.setWidth(seekImageContainer, width);
                        }
                    });
                }
            }

            @Override
            public void onFinished()
            {

            }
        });

        seekLayout.setOnProgressChangeCallback(new SeekLayout.OnProgressChangeCallback()
        {
            @Override
            public void onProgressChanged(SeekLayout view, int progress, boolean fromUser)
            {
                // Fires for every progress change, whether it comes from the user or from code.
                callback.onProgressChanged(progress);
            }
        });

        seekLayout.setOnTrackingTouchCallback(new SeekLayout.OnTrackingTouchCallback()
        {
            @Override
            public void onTrackingTouchChanged(SeekLayout view, boolean tracking)
            {
                // Only the end of a drag is reported, with the final progress, so the host can
                // react once per drag rather than on every move.
                if (!tracking)
                {
                    callback.onTrackingStopped(view.getProgress());
                }
            }

            @Override
            public void onTrackingTouchCancel(SeekLayout view)
            {

            }
        });

        closeBar.setTextCenter(getResources().getString(R.string.smv_edit_menu_cover));
        closeBar.setCallback(new SMVBottomCloseBar.CloseBarCallback()
        {
            @Override
            public void onCloseClick()
            {
                callback.onCancel();
            }

            @Override
            public void onDoneClick()
            {
                // The seek bar's progress is what gets confirmed; getCurrentDuration returns the
                // same value.
                callback.onConfirm(seekLayout.getProgress());
            }
        });
    }

    public void setCallback(CoverCallback callback)
    {
        this.callback = callback;
    }

    public void setThumbnailLoader(ThumbnailProvider loader)
    {
        thumbnailView.setThumbnailLoader(loader);
    }

    public void reset()
    {
        // Clears the thumbnail strip. The next ready signal or visibility change loads it again.
        thumbnailView.clear();
    }

    public void setVideoInfo(VideoFileInfo videoInfo)
    {
        thumbnailView.setVideoSize(videoInfo.width, videoInfo.height);
    }

    /**
     * The first argument becomes the seek minimum and the second the maximum.
     */
    public void setSeekRange(int dur, int max)
    {
        seekLayout.setMax(max);
        seekLayout.setMin(dur);
    }

    public void setSeekThumbnail(Bitmap thumbnail)
    {
        seekImage.setImageBitmap(thumbnail);
    }

    public View getVideoViewTarget()
    {
        return videoViewTarget;
    }

    public int getCurrentDuration()
    {
        return seekLayout.getProgress();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility)
    {
        super.onVisibilityChanged(changedView, visibility);
        // Reacts only when this view's own visibility changes, not when an ancestor's does.
        // Without force, thumbnails load only if this view is now VISIBLE.
        if (changedView == this)
        {
            refreshThumbnails(false);
        }
    }

    private void refreshThumbnails(boolean force)
    {
        // For example, becoming GONE with force false requests nothing, while becoming VISIBLE
        // starts a load.
        if (getVisibility() == VISIBLE || force)
        {
            thumbnailView.requestLoad();
        }
    }

    public interface CoverCallback
    {
        void onCancel();

        void onProgressChanged(int progress);

        void onTrackingStopped(int progress);

        void onConfirm(int duration);
    }
}
