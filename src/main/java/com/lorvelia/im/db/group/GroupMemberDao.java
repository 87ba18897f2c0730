/*
 * Declares Room access to the gmember table: inserts that replace on conflict and return row ids,
 * delete and update by entity, member lookups, targeted nickname and role updates, the latest
 * updateTime per group, and bulk deletion by rongId.
 */
package com.lorvelia.im.db.group;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lorvelia.im.repository.entity.TGroupMember;

import java.util.List;

@Dao
public interface GroupMemberDao {

    @Insert(onConflict = 1)
    Long[] insertMembers(List<TGroupMember> members);

    @Delete
    int deleteMembers(List<TGroupMember> members);

    @Query("select * from gmember where groupId=:gid and deleted=0")
    List<TGroupMember> findMembersByGroupId(String gid);

    /**
     * Only rows with deleted=0 are returned. findMemberByRongId below has no such filter, so it
     * can return a row marked deleted.
     */
    @Query("select * from gmember where groupId=:gid and accountId=:accountId and accountType=:accountType and deleted=0")
    TGroupMember findMemberByAccount(String gid, long accountId, String accountType);

    @Query("select * from gmember where groupId=:groupId and rongId=:rongId")
    TGroupMember findMemberByRongId(String groupId, String rongId);

    /**
     * The nickname comes first in the argument list, before the group id and account id.
     */
    @Query("update gmember set nickName = :nikeName where groupId = :gid and accountId = :accountId")
    void updateNickName(String nikeName, String gid, String accountId);

    @Query("update gmember set groupRole = :groupRole where groupId = :gid and accountId = :accountId")
    int updateGroupRole(String gid, String accountId, int groupRole);

    @Update
    void updateMember(TGroupMember member);

    @Query("select max(updateTime) from gmember where groupId = :gid")
    long getMaxUpdateTime(String gid);

    /**
     * Each element of rongids becomes one placeholder in the IN list.
     */
    @Query("delete  from gmember where groupId=:mgid and rongId in(:rongids)")
    void deleteMembersByRongIds(String mgid, String[] rongids);
}
