package com.sd.lib.viewpager.helper;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;

import com.sd.lib.viewpager.FViewPager;

/**
 * Turns a pager's pages by itself (a banner): {@code setViewPager(pager)} binds it,
 * {@code startPlay()} starts showing the next page every few seconds (back to the first after the
 * last), {@code stopPlay()} stops.
 */
public class FPagerPlayer
{
    private static final long INTERVAL = 3000;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FViewPager mViewPager;
    private boolean mIsPlaying;

    private final Runnable mNextRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            final PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1)
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public void setViewPager(FViewPager viewPager)
    {
        mViewPager = viewPager;
    }

    public void startPlay()
    {
        if (mIsPlaying)
            return;
        mIsPlaying = true;
        mHandler.postDelayed(mNextRunnable, INTERVAL);
    }

    public void stopPlay()
    {
        mIsPlaying = false;
        mHandler.removeCallbacks(mNextRunnable);
    }
}
