/*
 * Static hooks that receive UI callbacks such as clicks, list selections and fragment lifecycle
 * changes. View clicks and list item clicks or selections pass the view to the TBuriedPointFactory
 * singleton, and the other listener hooks only log their own name. The fragment hooks share two
 * concurrent maps. aliveFragMap tracks every fragment that has a view, and fragmentMap is written
 * only while the factory reports isSelected. Show and hide events go to the factory through the
 * same rules for androidx and framework fragments: a fragment counts as shown only when it is
 * resumed, not hidden and its user-visible hint is true.
 */
package com.lorvelia.tburiedpoint;

import android.content.DialogInterface;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.lorvelia.tburiedpoint.manager.TBuriedPointFactory;
import com.lorvelia.tburiedpoint.util.LogUtils;

import java.util.concurrent.ConcurrentHashMap;

public class TBuriedPointMethod {
    /**
     * 记录存活的Fragment
     */
    public static ConcurrentHashMap<Integer, Pair<Integer, String>> aliveFragMap = new ConcurrentHashMap<Integer, Pair<Integer, String>>();

    /**
     * Keyed by the fragment object itself, with its root view's hashCode as the value; both adding
     * and removing happen only while isSelected is true.
     */
    public static ConcurrentHashMap<Object, Integer> fragmentMap = new ConcurrentHashMap<Object, Integer>();

    public static void onClick(View view) {
        TBuriedPointFactory.getInstance().onClick(view);
    }

    /**
     * This hook and the group, child, seek bar, rating and checked-change hooks below only log, so
     * those interactions never reach the factory.
     */
    public static void onClick(Object o, DialogInterface dialog, int which) {
        LogUtils.log("onClick");
    }

    public static void onItemClick(Object o, AdapterView adapterView, View view, int i, long l) {
        TBuriedPointFactory.getInstance().onClick(view);
    }

    public static void onItemSelected(Object o, AdapterView adapterView, View view, int i, long l) {
        // Selecting an item reuses the click path, so it is reported as a click on the selected
        // view.
        onItemClick(o, adapterView, view, i, l);
    }

    public static void onGroupClick(Object o, ExpandableListView expandableListView, View view, int i, long l) {
        LogUtils.log("onGroupClick");
    }

    public static void onChildClick(Object o, ExpandableListView expandableListView, View view, int i, int i1, long l) {
        LogUtils.log("onChildClick");
    }

    public static void onStopTrackingTouch(Object o, SeekBar seekBar) {
        LogUtils.log("onStopTrackingTouch");
    }

    public static void onRatingChanged(Object o, RatingBar ratingBar, float v, boolean b) {
        LogUtils.log("onRatingChanged");
    }

    public static void onCheckedChanged(Object o, RadioGroup radioGroup, int i) {
        LogUtils.log("onCheckedChanged");
    }

    public static void onCheckedChanged(Object o, CompoundButton compoundButton, boolean b) {
        LogUtils.log("onCheckedChanged");
    }

    /**
     * The maps are updated before any visibility check, so a fragment that resumes while hidden is
     * tracked but not reported as shown.
     */
    public static void onFragmentResume(Object target) {
        addAliveFragment(target);
        if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            if (!fragment.isHidden() && fragment.getUserVisibleHint()) {
                TBuriedPointFactory.getInstance().onFragmentShow(target);
            }
        } else if (target instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) target;
            if (!fragment.isHidden() && fragment.getUserVisibleHint()) {
                TBuriedPointFactory.getInstance().onFragmentShow(target);
            }
        }
    }

    /**
     * Mirrors onFragmentResume: the fragment always leaves the maps, but hide is reported only if
     * the fragment was counted as visible, so a fragment that was never shown never produces a
     * hide.
     */
    public static void onFragmentPause(Object target) {
        removeAliveFragment(target);
        if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            if (!fragment.isHidden() && fragment.getUserVisibleHint()) {
                TBuriedPointFactory.getInstance().onFragmentHide(target);
            }
        } else if (target instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) target;
            if (!fragment.isHidden() && fragment.getUserVisibleHint()) {
                TBuriedPointFactory.getInstance().onFragmentHide(target);
            }
        }
    }

    /**
     * The event fires only for a resumed fragment. Until a fragment is resumed, onFragmentResume
     * reads the hint and reports show, so the two hooks do not both report the same transition.
     */
    public static void setFragmentUserVisibleHint(Object target, boolean isVisibleToUser) {
        if (isVisibleToUser) {
            addAliveFragment(target);
        } else {
            removeAliveFragment(target);
        }
        if (target instanceof Fragment) {
            Fragment fragment = (Fragment) target;
            if (fragment.isResumed()) {
                if (isVisibleToUser) {
                    TBuriedPointFactory.getInstance().onFragmentShow(target);
                } else {
                    TBuriedPointFactory.getInstance().onFragmentHide(target);
                }
            }
        } else if (target instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) target;
            if (fragment.isResumed()) {
                if (isVisibleToUser) {
                    TBuriedPointFactory.getInstance().onFragmentShow(target);
                } else {
                    TBuriedPointFactory.getInstance().onFragmentHide(target);
                }
            }
        }
    }

    public static void onFragmentHiddenChanged(Object target, boolean hidden) {
        // The alive maps follow the hidden state; hide or show is fired once.
        if (hidden) {
            removeAliveFragment(target);
            // Unlike the other hooks, this one makes no resumed or user-visible check before
            // reporting.
            TBuriedPointFactory.getInstance().onFragmentHide(target);
        } else {
            addAliveFragment(target);
            TBuriedPointFactory.getInstance().onFragmentShow(target);
        }
    }

    /**
     * Before a fragment has created its view, getView returns null and nothing is stored. Example:
     * a fragment with hash 26 and view hash 43, of class HomeFragment, maps to 26 -> (43,
     * "HomeFragment").
     */
    private static void addAliveFragment(Object target) {
        View view = null;

        if (target instanceof android.app.Fragment) {
            view = ((android.app.Fragment) target).getView();
        } else if (target instanceof Fragment) {
            view = ((Fragment) target).getView();
        }
        if (view != null) {
            int viewHashCode = view.hashCode();
            aliveFragMap.put(target.hashCode(), new Pair<Integer, String>(viewHashCode, target.getClass().getSimpleName()));
            if (TBuriedPointFactory.getInstance().isSelected()) {
                fragmentMap.put(target, viewHashCode);
            }
        }
    }

    private static void removeAliveFragment(Object target) {
        if (target != null) {
            // Removal goes by hashCode and works even for a fragment that was never added.
            aliveFragMap.remove(target.hashCode());
            if (TBuriedPointFactory.getInstance().isSelected()) {
                fragmentMap.remove(target);
            }
        }
    }

}
