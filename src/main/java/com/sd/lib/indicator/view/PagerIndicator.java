package com.sd.lib.indicator.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Indicator of a ViewPager: one item view per page, made by the adapter, in a row that scrolls
 * sideways when wider than the view. The current page's item is selected, the items of the pages
 * being scrolled between hear the scroll percent, and a tap on an item without its own click
 * listener shows its page.
 */
public class PagerIndicator extends HorizontalScrollView
{
    private final LinearLayout mContainer;
    private final List<com.sd.lib.indicator.b.FIndicatorItem> mItems = new ArrayList<>();

    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private com.sd.lib.indicator.a.FIndicatorAdapter mAdapter;
    private int mSelected = -1;
    private float mLastScrollSum = -1;
    private boolean mLeftToRight;

    public PagerIndicator(Context context)
    {
        this(context, null);
    }

    public PagerIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setGravity(Gravity.CENTER);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private final DataSetObserver mPagerObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            rebuild();
        }
    };

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            final float sum = position + positionOffset;
            if (sum != mLastScrollSum)
            {
                mLeftToRight = mLastScrollSum >= 0
                        ? sum < mLastScrollSum
                        : mViewPager != null && position < mViewPager.getCurrentItem();
                mLastScrollSum = sum;
            }
            if (positionOffset <= 0)
                return;
            final boolean leftToRight = mLeftToRight;
            final com.sd.lib.indicator.b.FIndicatorItem left = a(position);
            final com.sd.lib.indicator.b.FIndicatorItem right = a(position + 1);
            if (left != null)
                left.a(1f - positionOffset, leftToRight, leftToRight);
            if (right != null)
                right.a(positionOffset, leftToRight, !leftToRight);
        }

        @Override
        public void onPageSelected(int position)
        {
            select(position);
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }
    };

    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener = new ViewPager.OnAdapterChangeListener()
    {
        @Override
        public void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter)
        {
            setPagerAdapter(newAdapter);
        }
    };

    public void setViewPager(ViewPager viewPager)
    {
        if (mViewPager == viewPager)
            return;
        if (mViewPager != null)
        {
            mViewPager.removeOnPageChangeListener(mPageListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager != null)
        {
            viewPager.addOnPageChangeListener(mPageListener);
            viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
            setPagerAdapter(viewPager.getAdapter());
        } else
        {
            setPagerAdapter(null);
        }
    }

    public void setAdapter(com.sd.lib.indicator.a.FIndicatorAdapter adapter)
    {
        mAdapter = adapter;
        rebuild();
    }

    /** The item of the page at the position, or null. */
    public com.sd.lib.indicator.b.FIndicatorItem a(int position)
    {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    public int getItemCount()
    {
        return mItems.size();
    }

    private void setPagerAdapter(PagerAdapter adapter)
    {
        if (mPagerAdapter == adapter)
            return;
        if (mPagerAdapter != null)
            mPagerAdapter.unregisterDataSetObserver(mPagerObserver);
        mPagerAdapter = adapter;
        if (adapter != null)
            adapter.registerDataSetObserver(mPagerObserver);
        rebuild();
    }

    private void rebuild()
    {
        mContainer.removeAllViews();
        mItems.clear();
        mSelected = -1;
        if (mAdapter == null || mPagerAdapter == null)
            return;

        final int count = mPagerAdapter.getCount();
        for (int i = 0; i < count; i++)
        {
            final com.sd.lib.indicator.b.FIndicatorItem item = mAdapter.createItem(i, mContainer);
            final View view = (View) item;
            if (view.getParent() != null)
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            final int position = i;
            if (!view.hasOnClickListeners())
            {
                view.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mViewPager != null)
                            mViewPager.setCurrentItem(position);
                    }
                });
            }
            final LinearLayout.LayoutParams params = view.getLayoutParams() instanceof LinearLayout.LayoutParams
                    ? (LinearLayout.LayoutParams) view.getLayoutParams()
                    : new LinearLayout.LayoutParams(view.getLayoutParams() != null ? view.getLayoutParams().width : LayoutParams.WRAP_CONTENT,
                    view.getLayoutParams() != null ? view.getLayoutParams().height : LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            mContainer.addView(view, params);
            mItems.add(item);
            item.b(false);
        }
        select(mViewPager == null ? 0 : mViewPager.getCurrentItem());
    }

    private void select(int position)
    {
        if (position < 0 || position >= mItems.size())
            return;
        if (mSelected >= 0 && mSelected < mItems.size() && mSelected != position)
            mItems.get(mSelected).b(false);
        mSelected = position;
        mItems.get(position).b(true);
        scrollToItem(position);
    }

    private void scrollToItem(int position)
    {
        final View view = mContainer.getChildAt(position);
        if (view == null)
            return;
        post(new Runnable()
        {
            @Override
            public void run()
            {
                final int target = view.getLeft() + view.getWidth() / 2 - getWidth() / 2;
                smoothScrollTo(Math.max(0, target), 0);
            }
        });
    }
}
