/*
 * Base activity for screens that show one group. It stays registered with EventBus from onCreate
 * to onDestroy and finishes itself when a group exit or disband event names the id returned by
 * getCurrentTargetId.
 */
package com.lorvelia.im.base;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorvelia.im.utils.TBroadcastHelper;

import io.rong.eventbus.EventBus;

public abstract class TTargetBaseActivity extends TIMBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        new IntentFilter();
    }

    private void onGroupDisband(String groupId) {

        // An empty id never matches, so a blank event cannot close the screen.
        if (!TextUtils.isEmpty(groupId) &&
                TextUtils.equals(groupId, getCurrentTargetId()))
            finish();
    }

    private void onExitGroup(String groupId) {

        if (!TextUtils.isEmpty(groupId)
                && TextUtils.equals(groupId, getCurrentTargetId()))
            finish();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // This matches the register in onCreate; without it the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    public abstract  String getCurrentTargetId();


    public void onEventMainThread(TBroadcastHelper.GroupExitEvent event){
        onExitGroup(event.gid);
    }

    public void onEventMainThread(TBroadcastHelper.GroupDisbandEvent event){
        onGroupDisband(event.gid);
    }
}
