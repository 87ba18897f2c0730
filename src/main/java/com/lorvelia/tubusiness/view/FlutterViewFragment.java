/*
 * A FlutterFragment that finds the FlutterView in its window's view tree and renders in
 * FlutterViewHelper's texture mode. It attaches that view to the engine or detaches it through
 * FlutterViewHelper as the fragment is shown, hidden, resumed or paused. The view is first looked
 * for in onResume. Until then, onHiddenChanged and setUserVisibleHint skip their attach and detach
 * calls because the field is still null.
 */
package com.lorvelia.tubusiness.view;

import android.view.View;
import android.view.ViewGroup;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterView;

public class FlutterViewFragment extends FlutterFragment {

    /**
     * Holds the result of findFlutterView and stays null until onResume first runs the search.
     */
    private FlutterView flutterView;

    /**
     * Scans children in order. A child that is a FlutterView is stored and ends the scan of that
     * group; every other child is searched recursively.
     */
    private void findFlutterView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg=(ViewGroup)view;
            int childrenNum=vg.getChildCount();
            for (int i = 0; i < childrenNum; i++) {
                View childAt = vg.getChildAt(i);
                if (childAt instanceof FlutterView) {
                    flutterView = (FlutterView) childAt;
                    return;
                }

                findFlutterView(childAt);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding detaches the view and showing attaches it again. Nothing happens while the view
        // has not been found.
        if (flutterView != null && hidden) {
            FlutterViewHelper.detach(flutterView, t());
        } else if (flutterView != null) {
            FlutterViewHelper.attach(flutterView, t());
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Handles the visibility hint the same way as onHiddenChanged: visible attaches the view
        // and not visible detaches it.
        if (flutterView != null && isVisibleToUser) {
            FlutterViewHelper.attach(flutterView, t());
        } else if (flutterView != null) {
            FlutterViewHelper.detach(flutterView, t());
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        if(flutterView == null){
            // The search starts at the root of the whole window's view tree, not at this
            // fragment's own view.
            findFlutterView(getView().getRootView());
        }
        super.onResume();
        // super.onResume runs before the attach, and the attach is skipped while the fragment is
        // hidden.
        if (!isHidden()) {
            FlutterViewHelper.attach(flutterView, t());
            t().f().b();
        }
    }

    @Override
    public FlutterView.RenderMode b() {
        return FlutterViewHelper.renderMode();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches only when the fragment is visible, which matches onResume attaching only when
        // visible. A hidden fragment was already detached by onHiddenChanged.
        if (!isHidden()) {
            FlutterViewHelper.detach(flutterView, t());
            if (t() != null) {
                t().f().b();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (t() != null) {
            t().f().b();
        }
    }
}
