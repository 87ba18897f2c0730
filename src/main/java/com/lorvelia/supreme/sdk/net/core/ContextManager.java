/*
 * Ties network request groups to the life of an Activity or Fragment by attaching a headless
 * lifecycle fragment, under a fixed tag, whose callbacks reach this listener. Callers get
 * GroupManager instances from newGroup or the lazily created singleGroup. When the host is
 * destroyed, onDestroy dismisses every group's requests, asks the engine to clear its cache for
 * the host, drops this manager from the engine's map and detaches the support fragment.
 * resumeFailQueue fans out to the same groups.
 */
package com.lorvelia.supreme.sdk.net.core;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorvelia.supreme.sdk.net.TSDKHttpEngine;
import com.lorvelia.supreme.sdk.net.lifecycle.LifecycleFragment;
import com.lorvelia.supreme.sdk.net.lifecycle.LifecycleListener;
import com.lorvelia.supreme.sdk.net.lifecycle.SupportLifecycleFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContextManager implements LifecycleListener {

    private static final String FRAGMENT_TAG = "com.lorvelia.app.netsdk.fragment";
    /**
     * Shared group with no owner, created on the first singleGroup call; reset to null after
     * dismissal so the next call builds a fresh one.
     */
    private GroupManager mSingleGroup;
    /**
     * Stays null until newGroup is first called, which is why every reader checks for null.
     */
    private List<GroupManager> mGroupManagers;
    private SupportLifecycleFragment lifecycleManagerFragment;
    private Object mContext;
    /**
     * Set only for support-library hosts, so dismissAllRequest removes only the
     * SupportLifecycleFragment; the framework LifecycleFragment is never removed here.
     */
    FragmentManager fragmentManager;

    /**
     * Leaves mContext null and attaches no fragment, so nothing calls onDestroy; release is what
     * takes such a manager out of the engine map.
     */
    public ContextManager() {

    }


    public ContextManager(Activity activity) {
        mContext = activity;
        fragmentGet(activity.getFragmentManager());
    }

    public ContextManager(Fragment fragment) {
        mContext = fragment;
        supportFragmentGet(fragment.getChildFragmentManager());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public ContextManager(android.app.Fragment fragment) {
        mContext = fragment;
        fragmentGet(fragment.getChildFragmentManager());
    }

    public ContextManager(FragmentActivity activity) {
        mContext = activity;
        supportFragmentGet(activity.getSupportFragmentManager());
    }

    public GroupManager newGroup() {
        // Each new group gets this manager as its owner, whereas the single group is built with
        // null.
        GroupManager groupManager = new GroupManager(this);
        if (mGroupManagers == null) {
            mGroupManagers = new ArrayList<>();
        }
        mGroupManagers.add(groupManager);
        return groupManager;
    }

    public GroupManager singleGroup() {
        // Not thread-safe: two racing calls could each build a group.
        if (mSingleGroup == null)
            mSingleGroup = new GroupManager(null);
        return mSingleGroup;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // The lifecycle fragment's destroy callback is the only trigger for tearing everything
        // down.
        dismissAllRequest();

    }

    private void fragmentGet(@NonNull android.app.FragmentManager fm) {
        try {
            LifecycleFragment current =
                    new LifecycleFragment();
            current.setListener(this);
            // commitAllowingStateLoss lets the attach go through even after the host has saved its
            // state; any exception is printed instead of failing construction.
            fm.beginTransaction().add(current, FRAGMENT_TAG).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void supportFragmentGet(@NonNull FragmentManager fm) {
        try {
            this.fragmentManager = fm;
            lifecycleManagerFragment = new SupportLifecycleFragment();
            lifecycleManagerFragment.setListener(this);
            fm.beginTransaction().add(lifecycleManagerFragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void release(GroupManager groupManager) {
        if (mGroupManagers != null) {
            mGroupManagers.remove(groupManager);
        }
        // Only context-less managers leave the map here; context-bound ones leave it in
        // dismissAllRequest.
        if (mContext == null) {
            TSDKHttpEngine.getContextManagerMap().remove(this);
        }
    }


    public void dismissAllRequest() {
        try {
            if (mGroupManagers != null) {
                Iterator<GroupManager> iterator = mGroupManagers.iterator();
                while (iterator.hasNext()) {
                    GroupManager groupManager = iterator.next();
                    groupManager.dismissAllRequest();
                }
                // Clearing after the loop, not inside it, keeps the iterator valid.
                mGroupManagers.clear();
            }
            if (mSingleGroup != null) {
                mSingleGroup.dismissAllRequest();
                mSingleGroup = null;
            }
            if (mContext != null) {
                TSDKHttpEngine.clearCache(mContext);
            }
            // Runs whether or not a context is set.
            TSDKHttpEngine.getContextManagerMap().remove(this);
            if (fragmentManager != null) {
                if (lifecycleManagerFragment != null) {
                    fragmentManager.beginTransaction().remove(lifecycleManagerFragment).commitAllowingStateLoss();
                    fragmentManager = null;
                    lifecycleManagerFragment = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike dismissAllRequest, this keeps every group registered.
     */
    public void resumeFailQueue() {
        if (mGroupManagers != null) {
            Iterator<GroupManager> iterator = mGroupManagers.iterator();
            while (iterator.hasNext()) {
                GroupManager groupManager = iterator.next();
                groupManager.resumeFailQueue();
            }
        }
        if (mSingleGroup != null) {
            mSingleGroup.resumeFailQueue();
        }
    }
}
