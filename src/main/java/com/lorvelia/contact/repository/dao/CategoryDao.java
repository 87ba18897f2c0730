/*
 * Room data-access interface for TCategory rows: single and bulk inserts that replace a row on key
 * conflict, and reads of every row or of rows whose id is in a given array.
 */
package com.lorvelia.contact.repository.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorvelia.contact.repository.table.TCategory;

import java.util.List;

@Dao
public interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TCategory> categories);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TCategory category);

    @Query("select * from TCategory")
    List<TCategory> getAll();

    @Query("select * from TCategory where id in (:ids)")
    List<TCategory> getByIds(int[] ids);
}
