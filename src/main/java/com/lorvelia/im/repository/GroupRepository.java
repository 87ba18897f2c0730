/*
 * Declares the data operations for group chats: loading and caching group records, reading and
 * editing members, group flags such as pinning and muting, per-group fields and notes, and show
 * history. Most operations return an RxJava Flowable whose result arrives asynchronously. Four
 * calls answer synchronously and can block the caller: the two getGroup overloads, isGroupExists
 * and getMemberSync. Implementations decide what userCache and cacheTime mean in loadGroup.
 */
package com.lorvelia.im.repository;

import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.entity.KeyValue;
import com.lorvelia.im.repository.entity.group.SessionGroup;
import com.lorvelia.im.repository.entity.group.SessionUser;
import com.lorvelia.im.repository.entity.event.TGroupShowHistory;

import io.reactivex.Flowable;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface  GroupRepository {
    Flowable<List<TGroupMember>> getAdminMembers(String groupId);

    Flowable<TGroup> loadGroup(String groupIdfromAccId, boolean userCache, int cacheTime);

    TGroup getGroup(String groupId);

    Flowable<Boolean> updateGroupInfo(String groupId, String groupName, String brief, String desc, String avatar);

    Flowable<List<TGroupMember>> getMembers(String groupId);

    Flowable<Map<String, TGroup>> getGroupsByIds(List<String> groupIds);

    Flowable<Integer> deleteGroup(String groupId);

    Flowable<Integer> addUsers(String groupId, List<SessionUser> sessionUsers);

    Flowable<Integer> updateSessionUser(boolean dismiss, String groupId, SessionUser sessionUser);

    Flowable<Integer> setGroupFlag(String groupId, boolean isTop, Conversation.ConversationType conversationType);

    Flowable<Integer> createGroupRecord(String targetId, String groupName, String avatar, String lastLogin, long createTime, String desc);

    Flowable<KeyValue> getGroupKeyValue(String groupId, String groupKey);
    Flowable<String> getGroupField(String groupId, String field, int type);
    /**
     * This overload of getGroup(String) adds an existOnly flag. Like that method, it returns the
     * group directly rather than through a Flowable.
     */
    TGroup getGroup(String groupId, boolean existOnly);

    Flowable<TGroupShowHistory.ResultBean> getShowHistory(String targetId, int module_, int r, int[] roles);

    Flowable<Boolean> initGroups();


    Flowable<Integer> addUserToSession(String groupId, SessionUser sessionUser);
    Flowable<Boolean> removeMembers(String groupId, String[] members);
    Flowable<TGroup> saveGroup(TGroup group, boolean atomic);
    Flowable<String> getMemberNote(String targetId, String partnerAccountId);


    Flowable<Boolean> updateGroupField(String accountId, String key, String value);

    boolean isGroupExists(String targetId);

    TGroupMember getMemberSync(String accountId, String targetId);

    Flowable<Boolean> isMemberOf(String groupId, String userId);

    /**
     * Argument order differs between member lookups. getMember and getMemberNote take targetId
     * first, while getMemberSync and getMemberById take accountId first. Because all of these
     * parameters are Strings, a swapped pair still compiles.
     */
    Flowable<TGroupMember> getMember(String targetId, String partnerAccountId);

    Flowable<String> createSession(SessionGroup sessionGroup, int roleType);

    Flowable<String> getGroupAvatar(String groupId);

    Flowable<TGroupMember> getMemberById(String accountId, String targetId);

    Flowable<Integer> addMembers(String groupId, ArrayList<TGroupMember> members);

    Flowable<Integer> setGroupMuted(String groupId, boolean isTop);
}
