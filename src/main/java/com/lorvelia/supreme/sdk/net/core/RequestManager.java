/*
 * Ties request groups to an Activity or Fragment lifecycle. The constructor adds a headless
 * lifecycle fragment that reports back to this listener. onDestroy then cancels every group,
 * unregisters the host from RequestManagers and removes the support fragment. Groups from
 * newGroupManager are tracked and remove themselves when they dispatch a result. The default group
 * has no owner, so it stays until cancelAll. resumeAll requeues failed requests in every group.
 */
package com.lorvelia.supreme.sdk.net.core;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvelia.supreme.sdk.net.RequestManagers;
import com.lorvelia.supreme.sdk.net.lifecycle.LifecycleFragment;
import com.lorvelia.supreme.sdk.net.lifecycle.LifecycleListener;
import com.lorvelia.supreme.sdk.net.lifecycle.SupportLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求管理
 */
public class RequestManager implements LifecycleListener {

    /**
     * Every manager adds its fragment under this same tag.
     */
    private static final String FRAGMENT_TAG = "com.lorvelia.app.netsdk.fragment";
    
    private List<GroupManager> groupManagers;
    private GroupManager defaultGroup;

    private SupportLifecycleFragment lifecycleFragment;
    /**
     * The host is null only with the no-argument constructor. removeGroupManager then drops this
     * manager from the global RequestManagers list.
     */
    private Object host;
    /**
     * This is set only on the support path. cancelAll uses it to remove the fragment; the
     * framework fragment is not removed there.
     */
    androidx.fragment.app.FragmentManager supportFragmentManager;

    public RequestManager() {
    }

    public RequestManager(Activity activity) {
        host = activity;
        attachFragment(activity.getFragmentManager());
    }

    public RequestManager(Fragment fragment) {
        host = fragment;
        attachSupportFragment(fragment.getChildFragmentManager());
    }

    /**
     * getChildFragmentManager on a framework Fragment needs API 17.
     */
    @RequiresApi(api = 17)
    public RequestManager(android.app.Fragment fragment) {
        host = fragment;
        attachFragment(fragment.getChildFragmentManager());
    }

    public RequestManager(FragmentActivity activity) {
        host = activity;
        attachSupportFragment(activity.getSupportFragmentManager());
    }

    public GroupManager newGroupManager() {
        GroupManager groupManager = new GroupManager(this);
        if (groupManagers == null) {
            groupManagers = new ArrayList<>();
        }
        groupManagers.add(groupManager);
        return groupManager;
    }

    public GroupManager getDefaultGroup() {
        if (defaultGroup == null) {
            // A null owner means dispatchResult never detaches this group.
            defaultGroup = new GroupManager(null);
        }
        return defaultGroup;
    }

    private void attachFragment(FragmentManager fragmentManager) {
        try {
            LifecycleFragment lifecycleFragment = new LifecycleFragment();
            lifecycleFragment.setListener(this);
            // commitAllowingStateLoss lets the fragment be added even after the host saved its
            // state. Exceptions are printed and swallowed, leaving the manager with no lifecycle
            // link.
            fragmentManager.beginTransaction().add(lifecycleFragment, FRAGMENT_TAG).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void attachSupportFragment(androidx.fragment.app.FragmentManager fragmentManager) {
        try {
            this.supportFragmentManager = fragmentManager;
            lifecycleFragment = new SupportLifecycleFragment();
            lifecycleFragment.setListener(this);
            fragmentManager.beginTransaction()
                    .add(lifecycleFragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeGroupManager(GroupManager groupManager) {
        if (groupManagers != null) {
            groupManagers.remove(groupManager);
        }
        // A host-less manager leaves the global list as soon as any one of its groups dispatches a
        // result.
        if (host == null) {
            RequestManagers.getManagers().remove(this);
        }
    }

    public void cancelAll() {
        try {
            if (groupManagers != null) {
                for (GroupManager groupManager : groupManagers) {
                    groupManager.cancel();
                }
                // Cancelling doesn't remove a group from the list, so the list is cleared after
                // the loop.
                groupManagers.clear();
            }
            if (defaultGroup != null) {
                defaultGroup.cancel();
                // It is nulled so the next getDefaultGroup() call creates a fresh group.
                defaultGroup = null;
            }
            if (host != null) {
                RequestManagers.unregister(host);
            }
            RequestManagers.getManagers().remove(this);
            if (supportFragmentManager != null && lifecycleFragment != null) {
                supportFragmentManager.beginTransaction()
                        .remove(lifecycleFragment)
                        .commitAllowingStateLoss();
                supportFragmentManager = null;
                lifecycleFragment = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void resumeAll() {
        if (groupManagers != null) {
            for (GroupManager groupManager : groupManagers) {
                groupManager.resume();
            }
        }
        if (defaultGroup != null) {
            defaultGroup.resume();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // This is the only lifecycle event acted on, and onStart and onStop do nothing.
        cancelAll();
    }
}
