package com.sd.lib.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter over a {@link DataHolder}: each page is the view of {@link #getView}. A change
 * of the data redraws every page.
 */
public abstract class FPagerAdapter<T> extends PagerAdapter implements Adapter<T>, ItemCallbacks.Host<T>
{
    private final Activity mActivity;
    private final DataHolder<T> mDataHolder = new DataHolder<>(this);
    private final ItemCallbacks<T> mItemCallbacks = new ItemCallbacks<>(mDataHolder);

    public FPagerAdapter()
    {
        this(null);
    }

    public FPagerAdapter(Activity activity)
    {
        mActivity = activity;
    }

    public abstract View getView(ViewGroup container, int position);

    public Activity getActivity()
    {
        return mActivity;
    }

    @Override
    public Context getContext()
    {
        return mActivity != null ? mActivity : com.sd.lib.context.FContext.get();
    }

    @Override
    public DataHolder<T> getDataHolder()
    {
        return mDataHolder;
    }

    /** Same as {@link #getDataHolder()}. */
    public DataHolder<T> d()
    {
        return mDataHolder;
    }

    @Override
    public ItemCallbacks<T> getItemCallbacks()
    {
        return mItemCallbacks;
    }

    @Override
    public void notifyItemViewChanged(int position)
    {
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return mDataHolder.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        final View view = getView(container, position);
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }
}
