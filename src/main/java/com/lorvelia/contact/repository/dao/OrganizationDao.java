/*
 * Room data-access interface for TOrganization tree nodes: reads filter on isDel = 0, and roots
 * are rows with parentId 0 within a category.
 */
package com.lorvelia.contact.repository.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvelia.contact.repository.table.TOrganization;

import java.util.List;

@Dao
public interface OrganizationDao {

    @Query("SELECT * FROM TOrganization WHERE parentId = 0 and categoryId = :categoryId and isDel = 0")
    List<TOrganization> getRootsByCategory(int categoryId);

    /**
     * Children of any of the given parents within one category, sorted by parentId from highest to
     * lowest.
     */
    @Query("SELECT * FROM TOrganization WHERE parentId in (:parentId) and categoryId = :categoryId and isDel = 0 order by parentId desc")
    List<TOrganization> getByParentIdsAndCategory(int categoryId, int... parentId);

    @Query("SELECT * FROM TOrganization WHERE isDel = 0 order by id asc")
    List<TOrganization> getAll();

    /**
     * Returns the row id of the written row, replacing any row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrganization(TOrganization organization);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertOrganizations(List<TOrganization> organizationList);

    @Delete
    void deleteOrganizations(List<TOrganization> organizationList);

    /**
     * Reads across all rows, including those with a nonzero isDel.
     */
    @Query("SELECT max(updateTime) from TOrganization")
    int getMaxUpdateTime();
}
