package com.sd.lib.pulltorefresh.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sd.lib.pulltorefresh.PullToRefreshView;

/**
 * The loading view at the header or footer of a refresh view: an image in the
 * middle; {@code initView()} sets it up when made, {@code onStateChanged(old, new, view)} hears of each state change
 * (by default the image turns while refreshing).
 */
public class FRefreshLoadingView extends FrameLayout
{
    private ImageView mImageView;

    public FRefreshLoadingView(Context context)
    {
        super(context);
        initView();
    }

    public FRefreshLoadingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public FRefreshLoadingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView()
    {
        mImageView = new ImageView(getContext());
        mImageView.setImageResource(android.R.drawable.ic_popup_sync);
        final int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public ImageView getImageView()
    {
        return mImageView;
    }

    public void onStateChanged(PullToRefreshView.State oldState, PullToRefreshView.State newState, PullToRefreshView view)
    {
        if (newState == PullToRefreshView.State.REFRESHING)
            mImageView.animate().rotationBy(3600).setDuration(10000).start();
        else
        {
            mImageView.animate().cancel();
            mImageView.setRotation(0);
        }
    }
}
