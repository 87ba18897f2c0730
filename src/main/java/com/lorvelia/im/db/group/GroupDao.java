/*
 * Declares Room access to the mgroup table: inserts that replace on conflict, update by entity,
 * lookup of one group or a list by groupId, and listing every stored groupId.
 */
package com.lorvelia.im.db.group;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lorvelia.im.repository.entity.TGroup;

import java.util.List;

@Dao
public interface GroupDao {

    /**
     * Conflict strategy 1 is Room's replace strategy, so inserting a group whose key already
     * exists overwrites that row instead of failing.
     */
    @Insert(onConflict = 1)
    void insertGroup(TGroup group);

    @Insert(onConflict = 1)
    void insertGroups(List<TGroup> list);

    @Update
    void updateGroup(TGroup group);

    @Query("select * from mgroup where groupId=:id")
    TGroup findGroupById(String id);

    @Query("select * from mgroup where groupId=:id")
    TGroup queryGroupById(String id);

    @Query("select * from mgroup where groupId in(:ids)")
    List<TGroup> findGroupsByIds(List<String> ids);

    @Query("select groupId from mgroup")
    List<String> getAllGroupIds();
}
