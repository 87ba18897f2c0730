/*
 * Feeds a ViewPager from a fixed list of fragments and remembers which fragment the pager last
 * made primary. destroyItem does nothing, so pages the pager lets go of are not removed from the
 * FragmentManager. getPrimaryFragment returns null until the pager first calls setPrimaryItem.
 */
package com.lorvelia.gallery.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> fragments;
    private Fragment primaryFragment;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Leaves the fragments list null, so getItem and getCount throw until the list is assigned.
     */
    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept; nothing is destroyed here.
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.primaryFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * 获取正在展示的fragment
     */
    public Fragment getPrimaryFragment() {
        return primaryFragment;
    }
}
