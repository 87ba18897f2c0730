package com.lorvelia.im.repository;

import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;
import com.lorvelia.im.repository.entity.KeyValue;
import com.lorvelia.im.repository.entity.group.SessionGroup;
import com.lorvelia.im.repository.entity.group.SessionUser;
import com.lorvelia.im.repository.entity.event.TGroupShowHistory;

import io.reactivex.j_2;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Group and membership access for the IM module. Most calls return j_2 streams. getGroup,
 * isGroupExists and getMemberSync return their value synchronously.
 */
public interface  GroupRepository {
    j_2<List<TGroupMember>> getAdminMembers(String groupId);

    /**
     * userCache and cacheTime let the caller decide whether a cached group may be returned. This
     * interface does not fix the unit of cacheTime.
     */
    j_2<TGroup> loadGroup(String groupIdfromAccId, boolean userCache, int cacheTime);

    TGroup getGroup(String groupId);

    j_2<Boolean> updateGroupInfo(String groupId, String groupName, String brief, String desc, String avatar);

    j_2<List<TGroupMember>> getMembers(String groupId);

    j_2<Map<String, TGroup>> getGroupsByIds(List<String> groupIds);

    j_2<Integer> deleteGroup(String groupId);

    j_2<Integer> addUsers(String groupId, List<SessionUser> sessionUsers);

    j_2<Integer> updateSessionUser(boolean dismiss, String groupId, SessionUser sessionUser);

    j_2<Integer> setGroupFlag(String groupId, boolean isTop, Conversation.ConversationType conversationType);

    j_2<Integer> createGroupRecord(String targetId, String groupName, String avatar, String lastLogin, long createTime, String desc);

    j_2<KeyValue> getGroupKeyValue(String groupId, String groupKey);
    j_2<String> getGroupField(String groupId, String field, int type);
    /**
     * Overload of getGroup(String) with an extra existOnly flag. Both return a TGroup directly
     * rather than a stream.
     */
    TGroup getGroup(String groupId, boolean existOnly);

    j_2<TGroupShowHistory.ResultBean> getShowHistory(String targetId, int module_, int r, int[] roles);

    j_2<Boolean> initGroups();


    j_2<Integer> addUserToSession(String groupId, SessionUser sessionUser);
    /**
     * Members are passed as an array of ids. The Boolean reports the outcome for the whole batch.
     */
    j_2<Boolean> removeMembers(String groupId, String[] members);
    j_2<TGroup> saveGroup(TGroup group, boolean atomic);
    j_2<String> getMemberNote(String targetId, String partnerAccountId);


    j_2<Boolean> updateGroupField(String accountId, String key, String value);

    boolean isGroupExists(String targetId);

    TGroupMember getMemberSync(String accountId, String targetId);

    j_2<Boolean> isMemberOf(String groupId, String userId);

    j_2<TGroupMember> getMember(String targetId, String partnerAccountId);

    j_2<String> createSession(SessionGroup sessionGroup, int roleType);

    j_2<String> getGroupAvatar(String groupId);

    j_2<TGroupMember> getMemberById(String accountId, String targetId);

    j_2<Integer> addMembers(String groupId, ArrayList<TGroupMember> members);

    j_2<Integer> setGroupMuted(String groupId, boolean isTop);
}
