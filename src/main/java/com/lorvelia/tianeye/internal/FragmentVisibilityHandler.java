package com.lorvelia.tianeye.internal;

import androidx.fragment.app.Fragment;

/**
 * Works out whether a fragment's page is seen: it is resumed, its user-visible hint is set, and
 * its parent fragment, if any, is seen too. The listener hears each change.
 */
public class FragmentVisibilityHandler {

    public interface VisibilityListener {
        void onVisibleChanged(boolean visible);

        boolean isVisibleToUser();

        boolean isPageVisible();

        void applyVisibleHint(boolean visible);

        void onVisibilityUpdated(boolean parentVisible, boolean isVisibleToUser);
    }

    private final Fragment fragment;
    private final VisibilityListener listener;
    private boolean resumed;
    private boolean visibleHint = true;
    private boolean pageVisible;

    public FragmentVisibilityHandler(Fragment fragment, VisibilityListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    public void onCreate() {
        resumed = false;
    }

    public void onResume() {
        resumed = true;
        update();
    }

    public void onPause() {
        resumed = false;
        update();
    }

    public void setUserVisibleHint(boolean visible) {
        visibleHint = visible;
        update();
    }

    /** The page was shown or hidden from outside: the hint follows, then the visibility. */
    public void onVisibleChanged(boolean visible) {
        listener.applyVisibleHint(visible);
        setUserVisibleHint(visible);
    }

    public boolean isVisibleToUser() {
        return visibleHint;
    }

    public boolean isPageVisible() {
        return pageVisible;
    }

    private boolean isParentVisible() {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof VisibilityListener) {
            return ((VisibilityListener) parent).isPageVisible();
        }
        return parent == null || (parent.isResumed() && parent.getUserVisibleHint());
    }

    private void update() {
        boolean parentVisible = isParentVisible();
        boolean visible = resumed && visibleHint && parentVisible;
        if (visible != pageVisible) {
            pageVisible = visible;
            listener.onVisibilityUpdated(parentVisible, visible);
        }
    }
}
