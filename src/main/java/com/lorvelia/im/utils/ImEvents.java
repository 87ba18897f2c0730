/*
 * Sends app-wide notifications in two ways. Relogin and unread-count changes go out as Android
 * broadcasts through TSDKIMKit.context. Group, contact, member and refresh changes are posted on
 * the default EventBus as small wrapper objects, or as a TGroup directly. Subscribers tell the
 * events apart by class, so each kind has its own wrapper type, built only inside this package.
 */
package com.lorvelia.im.utils;

import android.content.Intent;

import com.lorvelia.im.R;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.base.ImConstants.UnreadKeys;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

public class ImEvents {

    public static final String dataKey = "data";

    /**
     * Sends action "relogin" with the kicked-out hint text under extra "msg". TSDKIMKit.context
     * must be set before this is called.
     */
    public static void broadcastRelogin() {

        Intent in = new Intent();
        in.setAction("relogin");
        String message = TSDKIMKit.context.getString(R.string.im_hint_login_kicked_out);
        in.putExtra("msg", message);
        TSDKIMKit.context.sendBroadcast(in);
    }

    /**
     * The count travels as an int extra named "unReadNumber" on the unread-number action.
     */
    public static void broadcastUnreadCount(int unreadCount) {
        Intent in = new Intent(UnreadKeys.unreadNumberAction);
        in.putExtra("unReadNumber", unreadCount);
        TSDKIMKit.context.sendBroadcast(in);
    }

    /**
     * Posts the TGroup itself with no wrapper, so subscribers receive it by listening for the
     * TGroup class.
     */
    public static void postGroupChanged(TGroup group) {
        EventBus.getDefault().post(group);
    }


    /**
     * Carries no data; postRefresh posts it as a bare refresh signal.
     */
    public static class EmptyEvent {

    }


    public static class GroupIdEvent {
        public String groupId;

        GroupIdEvent(String groupId) {
            this.groupId = groupId;
        }
    }

    public static void postGroupId(String groupId) {
        EventBus.getDefault().post(new GroupIdEvent(groupId));
    }


    public static class ContactIdEvent {
        public String contactId;

        ContactIdEvent(String contactId) {
            this.contactId = contactId;
        }
    }


    public static void postContactId(String contactId) {
        EventBus.getDefault().post(new ContactIdEvent(contactId));
    }


    public static class GroupMemberEvent {
        public TGroupMember member;

        GroupMemberEvent(TGroupMember member) {
            this.member = member;
        }
    }

    public static class GroupMembersEvent {
        public ArrayList<TGroupMember> members;

        GroupMembersEvent(ArrayList<TGroupMember> members) {
            this.members = members;
        }
    }

    public static void postGroupMember(TGroupMember member) {
        EventBus.getDefault().post(new GroupMemberEvent(member));
    }

    public static void postGroupMembers(ArrayList<TGroupMember> members) {
        EventBus.getDefault().post(new GroupMembersEvent(members));
    }

    public static void postRefresh() {
        EventBus.getDefault().post(new EmptyEvent());
    }

}
