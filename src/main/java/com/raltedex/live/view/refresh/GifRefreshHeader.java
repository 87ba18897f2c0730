/*
 * Pull-to-refresh header that shows a static image in every listed state except REFRESHING. In
 * REFRESHING it swaps in an animated GIF, decoding it from a drawable resource the first time it
 * is needed. Every state change first stops any GIF and calls b(0) on it before the new image is
 * chosen. Detaching from the window calls a() on the GIF and drops the cached reference, so the
 * next refresh decodes it again.
 */
package com.raltedex.live.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltedex.live.R;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.pulltorefresh.a.FRefreshLoadingView;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FViewUtil;

import pl.droidsonroids.gif.GifDrawable;

public class GifRefreshHeader extends FRefreshLoadingView
{
    /**
     * Cached GIF. It is null before the first REFRESHING state, after a failed decode and after
     * the view detaches.
     */
    private GifDrawable gifDrawable;

    public GifRefreshHeader(@NonNull Context context)
    {
        super(context);
    }

    public GifRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GifRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView()
    {
        super.initView();
        // Fixes the image view at 35 x 40 dp. With the 2.5 dp top and bottom padding set next, 40
        // - 2.5 - 2.5 leaves 35 dp of height for the image itself.
        FViewUtil.setSize(getImageView(), FResUtil.dp2px(35.0F), FResUtil.dp2px(40.0F));
        getImageView().setPadding(0, FResUtil.dp2px(2.5f), 0, FResUtil.dp2px(2.5f));
    }

    /**
     * Decodes on the first call and reuses the result afterwards. If decoding throws, the stack
     * trace is printed and null is returned, and the next call tries to decode again.
     */
    private GifDrawable getGifDrawable()
    {
        if (gifDrawable == null)
        {
            try
            {
                gifDrawable = new GifDrawable(getContext().getResources(), R.drawable.ic_ptr_state_refreshing);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return gifDrawable;
    }

    /**
     * Does nothing when no GIF has been decoded yet. Otherwise it stops the animation so a
     * non-refreshing state never keeps it running.
     */
    private void resetGif()
    {
        if (gifDrawable != null)
        {
            gifDrawable.stop();
            gifDrawable.b(0);
        }
    }

    @Override
    public void onStateChanged(PullToRefreshView.State oldState, PullToRefreshView.State newState, PullToRefreshView pullToRefreshView)
    {
        // Runs before the switch on every transition, so entering REFRESHING always starts the
        // animation from a stopped drawable.
        resetGif();
        switch (newState)
        {
            case RESET:
            case PULL_TO_REFRESH:
            case FINISH:
                // RESET, PULL_TO_REFRESH, FINISH and RELEASE_TO_REFRESH all show the same static
                // image. Any other state leaves the current image as it is.
                getImageView().setImageResource(R.drawable.ic_ptr_state_normal);
                break;
            case RELEASE_TO_REFRESH:
                getImageView().setImageResource(R.drawable.ic_ptr_state_normal);
                break;
            case REFRESHING:
                getImageView().setImageDrawable(getGifDrawable());
                getGifDrawable().start();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();

        // Clearing the field after a() makes a later reattach decode a fresh drawable through
        // getGifDrawable.
        if (gifDrawable != null)
        {
            gifDrawable.a();
            gifDrawable = null;
        }
    }

}
