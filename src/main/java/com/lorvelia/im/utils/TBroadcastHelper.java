package com.lorvelia.im.utils;

import android.content.Intent;

import com.lorvelia.im.R;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.base.TIMConstant;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Bridges IM state changes to listeners. Group and member changes are posted on the EventBus as
 * objects. Login expiry, unread count and notice payloads go out as system broadcasts through
 * TSDKIMKit.context, which must be set before any broadcast method runs.
 */
public class TBroadcastHelper {

    public static final String ACTION = "com.lorvelia.im.ui.chat.systemnotice.NoticeMessageReceiver";
    public static final String DATA = "data";

    /**
     * Posts the TGroup itself, so subscribers match on the TGroup type rather than on a wrapper
     * event.
     */
    public static void sendGroupUpdateEvent(TGroup groupQuick) {
        EventBus.getDefault().post(groupQuick);
    }

    public static void sendGroupExitEvent(String gid) {
        EventBus.getDefault().post(new GroupExitEvent(gid));
    }

    public static void sendGroupDisbandEvent(String gid) {
        EventBus.getDefault().post(new GroupDisbandEvent(gid));
    }

    public static void sendLoginExpired() {
        Intent intent = new Intent();
        // Receivers match on the bare action string "relogin", so renaming it stops them from
        // receiving.
        intent.setAction("relogin");
        intent.putExtra("msg", TSDKIMKit.context.getString(R.string.im_hint_login_kicked_out));
        TSDKIMKit.context.sendBroadcast(intent);
    }

    public static void sendMessageUnReadNumberChange(int number) {
        Intent intent = new Intent(TIMConstant.Message.ACTION_MESSAGE_UNREAD_NUM);
        intent.putExtra("unReadNumber", number);
        TSDKIMKit.context.sendBroadcast(intent);
    }

    public static void sendGroupMemberUpdate(TGroupMember member) {
        EventBus.getDefault().post(new GroupMemberUpdateEvent(member));
    }

    public static void sendGroupMemberRemove(ArrayList<TGroupMember> member) {
        EventBus.getDefault().post(new GroupMemberRemoveEvent(member));
    }

    public static void sendQuickSendUpdate() {
        EventBus.getDefault().post(new QuickSendUpdateEvent());
    }

    public static void sendNoticeMessage(String data) {
        // Receivers filter on ACTION and read the payload from the DATA extra. Both are public so
        // receivers can use the same constants.
        Intent intent = new Intent(ACTION);
        intent.putExtra(DATA, data);
        TSDKIMKit.context.sendBroadcast(intent);
    }

    public static class GroupExitEvent {
        public String gid;

        GroupExitEvent(String gid) {
            this.gid = gid;
        }
    }

    public static class GroupDisbandEvent {
        public String gid;

        GroupDisbandEvent(String gid) {
            this.gid = gid;
        }
    }

    public static class GroupMemberUpdateEvent {
        public TGroupMember member;

        GroupMemberUpdateEvent(TGroupMember member) {
            this.member = member;
        }
    }

    public static class GroupMemberRemoveEvent {
        public ArrayList<TGroupMember> members;

        GroupMemberRemoveEvent(ArrayList<TGroupMember> member) {
            this.members = member;
        }
    }

    public static class QuickSendUpdateEvent {

    }
}
