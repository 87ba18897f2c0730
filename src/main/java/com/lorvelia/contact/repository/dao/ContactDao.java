/*
 * Room data-access interface for TContact rows. Most reads return only rows with deleted = 0,
 * while the two single-row lookups also accept deleted = 2. Inserts replace on key conflict, and
 * update and delete match rows by the entity's primary key.
 */
package com.lorvelia.contact.repository.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lorvelia.contact.repository.table.TContact;

import java.util.List;

@Dao
public interface ContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TContact> contacts);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContact(TContact contact);

    @Update
    void updateContact(TContact contact);

    /**
     * Returns the number of rows Room removed, which can be below the argument count when some
     * contacts are absent.
     */
    @Delete
    int deleteContacts(TContact... contacts);

    @Query("SELECT * FROM TCONTACT WHERE deleted = 0")
    List<TContact> getAllActive();

    /**
     * A match whose deleted value is neither 0 nor 2, or no match at all, gives null.
     */
    @Query("SELECT * FROM TContact WHERE id = :id and (deleted = 0 or deleted = 2)")
    TContact getById(int id);

    @Query("SELECT * FROM TContact WHERE deleted = 0 and id in (:ids)")
    List<TContact> getByIds(List<Integer> ids);

    /**
     * The keyword is bound as given, so callers must add any % or _ wildcards themselves.
     */
    @Query("SELECT * FROM TContact WHERE userName LIKE :keyword and categoryId = :categoryId and deleted = 0")
    List<TContact> searchByUserName(String keyword, int categoryId);

    @Query("SELECT * FROM TContact WHERE companyId = :companyId and deleted = 0")
    List<TContact> getByCompanyId(int companyId);

    @Query("SELECT * FROM TContact WHERE categoryId = :categoryId and deleted = 0")
    List<TContact> getByCategoryId(int categoryId);

    /**
     * Contacts in the category with organizationId 0, leaving out the row whose id equals
     * accountId.
     */
    @Query("SELECT * FROM TContact WHERE organizationId = 0 and categoryId = :categoryId and id != :accountId and deleted = 0")
    List<TContact> getUnassignedContacts(int categoryId, int accountId);

    @Query("SELECT * FROM TContact WHERE organizationId in (:orgId) and categoryId = :categoryId and deleted = 0")
    List<TContact> getByOrganizationIds(int categoryId, Integer... orgId);

    @Query("SELECT count(id) FROM TContact WHERE categoryId = :categoryId and deleted = 0")
    int countByCategoryId(int categoryId);

    /**
     * The keyword is tested against both companyName and companyId, and GROUP BY companyId yields
     * one row per company.
     */
    @Query("SELECT * FROM TContact WHERE (companyName LIKE :keyword or companyId like :keyword ) and categoryId = :categoryId and deleted = 0 GROUP BY companyId")
    List<TContact> searchCompanies(String keyword, int categoryId);

    /**
     * Only rows with a positive companyId are kept, one per company.
     */
    @Query("SELECT * FROM TContact WHERE categoryId = :categoryId and id != :accountId and companyId >0 and deleted = 0 GROUP BY companyId")
    List<TContact> getCompanyContacts(int categoryId, int accountId);

    @Query("SELECT * FROM TContact WHERE userName LIKE :keyword and categoryId = :categoryId and deleted = 0")
    List<TContact> findByUserName(String keyword, int categoryId);

    /**
     * The maximum covers all rows, including those with a nonzero deleted value.
     */
    @Query("SELECT max(updateTime) from TContact")
    int getMaxUpdateTime();

    @Query("SELECT * FROM TContact WHERE supplierUserId = :suid and (deleted = 0 or deleted = 2)")
    TContact getBySupplierUserId(String suid);
}
