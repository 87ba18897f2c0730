/*
 * Base fragment that reports its lifecycle and user-visibility changes to the shared
 * FragmentLifecycleDispatcher and keeps its visibility state in a FragmentVisibilityHandler. Each
 * lifecycle override calls the framework first, then updates the handler where relevant, and only
 * then notifies dispatcher callbacks, so callbacks see the handler's updated state.
 */
package com.lorvelia.tianeye.d;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorvelia.tianeye.b.BundleSource;
import com.lorvelia.tianeye.internal.FragmentVisibilityHandler;
import com.lorvelia.tianeye.internal.SimplePageHandler;
import com.lorvelia.tianeye.util.PageUtils;

/**
 * Fragment that can be reported its visibility to user.
 */

public class TianEyeFragment extends Fragment
        implements BundleSource, FragmentVisibilityHandler.VisibilityListener {

    private FragmentVisibilityHandler visibilityHandler;

    public TianEyeFragment() {
        // The fragment is passed both as the fragment being watched and as the listener the
        // handler reports back to.
        visibilityHandler = new FragmentVisibilityHandler(this, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visibilityHandler.onCreate();
        FragmentLifecycleDispatcher.getInstance().onFragmentCreated(this, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentLifecycleDispatcher.getInstance().onFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentLifecycleDispatcher.getInstance().onFragmentStopped(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibilityHandler.onResume();
        FragmentLifecycleDispatcher.getInstance().onFragmentResumed(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        visibilityHandler.onPause();
        FragmentLifecycleDispatcher.getInstance().onFragmentPaused(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentLifecycleDispatcher.getInstance().onFragmentDestroyed(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // As in resume and pause, the handler learns the new hint before callbacks are notified.
        visibilityHandler.setUserVisibleHint(isVisibleToUser);
        FragmentLifecycleDispatcher.getInstance().onFragmentVisibilityChanged(this);
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        visibilityHandler.onVisibleChanged(visible);
    }

    @Override
    public boolean isVisibleToUser() {
        // Visibility is tracked by the handler; these queries only read its state.
        return this.visibilityHandler.isVisibleToUser();
    }

    @Override
    public boolean isPageVisible() {
        return this.visibilityHandler.isPageVisible();
    }

    @Override
    public void applyVisibleHint(boolean visible) {
        // Calls the framework setter directly and skips this class's override, so changing the
        // hint here neither re-enters the handler nor notifies dispatcher callbacks.
        super.setUserVisibleHint(visible);
    }

    public SimplePageHandler.PageNode getPageNode() {
        return PageUtils.getPageNode(this);
    }

    public SimplePageHandler.PageNode getActivityPageNode() {
        // Resolves the page node of the hosting activity rather than of this fragment.
        return PageUtils.getPageNode(getActivity());
    }

    /**
     * Return bundle object for building event.
     *
     * @return bundle object to track.
     */
    @Override
    public Bundle getBundle() {
        // The base adds no event parameters; subclasses override this to supply them.
        return null;
    }

    /**
     * Empty by default; subclasses override it to act on visibility updates that carry the
     * parent's visibility and their own.
     */
    @Override
    public void onVisibilityUpdated(boolean parentVisible, boolean isVisibleToUser) {

    }
}
