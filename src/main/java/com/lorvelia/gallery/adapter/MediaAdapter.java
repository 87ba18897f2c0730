/*
 * Pages a fixed list of fragments in a view pager, and records whichever fragment the pager makes
 * primary so callers can read it back through getCurrentFragment.
 */
package com.lorvelia.gallery.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MediaAdapter extends FragmentStatePagerAdapter {

     List<Fragment> fragments;
     private Fragment currentFragment;


    public MediaAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * This constructor leaves fragments null, so the package-visible field must be assigned before
     * the pager calls getCount or getItem.
     */
    public MediaAdapter(FragmentManager fm) {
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
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);

    }


    /**
     * Skipping the superclass call keeps paged-away fragments attached instead of removing them.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不调用父类销毁
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

}
