/*
 * Supplies RongIM with group, user and group-member display info from the local repositories. Each
 * lookup answers at once when the data is held locally; on a miss it starts an async fetch and
 * returns null. The pending lists stop repeated group and contact fetches: an id is added before
 * subscribing and removed on success or error. Only contact results are pushed into RongIM's user
 * cache here; group and member fetch results are not handed to RongIM by this code.
 */
package com.lorvelia.im.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.impl.TGroupRepositoryImpl;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongInfoProvider {


    /**
     * Ids with a fetch in flight. They are removed in both callbacks, so a failed fetch is retried
     * on the next miss.
     */
    static List<String> pendingGroupIds = new ArrayList<>();
    static List<String> pendingContactIds = new ArrayList<>();


    public static Group getGroup(String groupId) {

        TGroup group = TGroupRepositoryImpl.getInstance().getGroup(groupId);

        if (group != null) {
            // An empty head image URL becomes a null Uri rather than being parsed.
            Group gr = new Group(groupId, group.getGroupName(), TextUtils.isEmpty(group.getHeadImgUrl()) ? null : Uri.parse(group.getHeadImgUrl()));
            return gr;
        }

        // A second miss for the same id while its fetch is running starts no new fetch.
        if (!pendingGroupIds.contains(groupId)) {
            pendingGroupIds.add(groupId);


            // handleResult only clears the pending id; the fetched group is not returned to RongIM
            // here.
            TGroupRepositoryImpl.getInstance().fetchGroup(groupId, false, 2).subscribe(new BaseObserver<TGroup>() {
                @Override
                public void handleResult(TGroup sm) {
                    pendingGroupIds.remove(groupId);
                }

                @Override
                public void handleError(String msg) {
                    pendingGroupIds.remove(groupId);
                }
            });
        }


        // Null tells the caller no info is available yet.
        return null;
    }

    public static UserInfo getUserInfo(String contactId) {
        Log.e("contact_", "contactId->" + contactId);
        TContact contact= TContactHelper.getRepository().getContactByAccount(contactId);
        Log.e("contact_", "contactId--->" + contactId);

        if (contact != null) {
            Uri uri= null;
            if(!TextUtils.isEmpty(contact.getLogo())){
                uri=Uri.parse(contact.getLogo());
            }
            // An empty logo gives a null Uri rather than being parsed.
            UserInfo userInfo = new UserInfo(contactId, contact.getShowName(),uri);

            // The RongIM cache is refreshed even on a local hit, so its copy follows the
            // repository's.
            RongIM.getInstance().refreshUserInfoCache(userInfo);

            return userInfo;
        }

        if (!pendingContactIds.contains(contactId)) {
            pendingContactIds.add(contactId);
            TContactHelper.getRepository().loadContactByAccount(contactId, 2).subscribe(new BaseObserver<TContact>() {
                @Override
                public void handleResult(TContact result) {
                    Uri uri=null;
                    // The result is assumed non-null; its logo is handled the same way as on the
                    // cached path.
                    if(!TextUtils.isEmpty(result.getLogo())){
                        uri=Uri.parse(result.getLogo());
                    }

                    UserInfo userInfo = new UserInfo(contactId, result.getShowName(), uri);

                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                    pendingContactIds.remove(contactId);
                }

                @Override
                public void handleError(String msg) {
                    pendingContactIds.remove(contactId);
                }
            });
        }

        return null;
    }


    /**
     * Unlike the other two lookups this one has no pending list, so every miss starts
     * fetchGroupMember again, and its result is ignored.
     */
    public static GroupUserInfo getGroupUserInfo(String memberId, String groupId) {

        TGroupMember member=TGroupRepositoryImpl.getInstance().findMember(groupId,memberId);
        if(member!=null){

            // The member's real name is the display name within the group.
            GroupUserInfo groupUserInfo=new GroupUserInfo(groupId,memberId,member.getRealName());
            return groupUserInfo;
        }else{
            TGroupRepositoryImpl.getInstance().fetchGroupMember(groupId,memberId).subscribe(BaseObserver.create());
        }

        return null;

    }


}
