/*
 * Adds event-bus driven closing to the base activity: registered on create and unregistered on
 * destroy, it finishes itself when a group or contact id event, delivered on the main thread,
 * matches the id returned by getTargetId.
 */
package com.lorvelia.im.base;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorvelia.im.utils.ImEvents;

import io.rong.eventbus.EventBus;

public abstract class EventBusActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
        IntentFilter localIntentFilter = new IntentFilter();
    }

    /**
     * 完成目标相同事件
     * 参数
     * --目标统一标识码
     */
    private void finishIfSameContact(String targetUid) {
        // An empty id never matches, so an event without an id closes nothing.
        if(TextUtils.isEmpty(targetUid) || !TextUtils.equals(targetUid,getTargetId())){
            return;
        }
        finish();
    }

    /**
     * 完成会话相同事件
     * 参数
     * --群组标识码
     */
    private void finishIfSameGroup(String uid) {
        if(TextUtils.isEmpty(uid) || !TextUtils.equals(uid,getTargetId())){
            return;
        }
        finish();
    }

    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(ImEvents.GroupIdEvent arg) {
        finishIfSameGroup(arg.groupId);
    }
    public void onEventMainThread(ImEvents.ContactIdEvent arg){
        finishIfSameContact(arg.contactId);
    }
    /**
     * Subclasses return the group or contact id their screen shows; both event handlers compare
     * against it.
     */
    public abstract String getTargetId();

}
