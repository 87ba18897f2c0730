/*
 * Empty Room DAO interface with no queries, inserts or deletes.
 */
package com.lorvelia.contact.repository.dao;

import androidx.room.Dao;

@Dao
public interface PlaceholderDao {

}
