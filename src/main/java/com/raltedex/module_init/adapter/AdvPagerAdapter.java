package com.raltedex.module_init.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages of the guide: one view each, from the list it was made with (read at each call, so
 * pages added to that list later show).
 */
public class AdvPagerAdapter extends PagerAdapter
{
    private final List<View> views;

    public AdvPagerAdapter(List<View> views)
    {
        this.views = views;
    }

    @Override
    public int getCount()
    {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        final View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }
}
