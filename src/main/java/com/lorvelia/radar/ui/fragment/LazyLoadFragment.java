/*
 * Delays a page's data load until its view exists and it is visible to the user, and runs it at
 * most once per instance. setUserVisibleHint and onActivityCreated can come in either order, so
 * both record their part and call tryLoad, which runs loadData only when both conditions hold.
 */
package com.lorvelia.radar.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * Set in onActivityCreated, so loadData can rely on views made in onCreateView.
     */
    private boolean viewCreated;
    private boolean visibleToUser;
    /**
     * Set after loadData returns. If loadData throws, loaded stays false and a later tryLoad runs
     * it again.
     */
    private boolean loaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        tryLoad();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        tryLoad();
    }

    // loads once, as soon as the view exists and the page is visible
    public void tryLoad() {
        if (!viewCreated || !visibleToUser || loaded) {
            return;
        }
        loadData();
        loaded = true;
    }

    protected abstract void loadData();
}
