/*
 * Maps TContact objects to and from rows of the tcontact SQLite table through Room's database,
 * statement and cursor classes. Writes go through three statement adapters built in the
 * constructor: an INSERT OR REPLACE, a DELETE keyed on id and an UPDATE OR ABORT keyed on id. Each
 * public write wraps its adapter call in its own transaction on the shared RoomDatabase. Reads
 * acquire a pooled RoomSQLiteQuery, bind arguments by position, run it on the same database, copy
 * each row into a new TContact by looking columns up by name, and then close the cursor and
 * release the statement in a finally block. Most list queries keep only rows whose deleted column
 * is 0, while the two single-row lookups also accept 2.
 */
package com.lorvelia.contact.repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvelia.contact.repository.table.TContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state beyond the database handle and the three write adapters. All four are final and
 * set once in the constructor, so every method reads and writes through the same RoomDatabase, and
 * each write adapter keeps its own compiled statement for repeated calls.
 */
public final class ContactDaoImpl implements ContactDao {
    /**
     * Shared by every method: the adapters are given it to compile their statements, the write
     * methods open and end transactions on it, and the read methods pass their queries to its
     * query method.
     */
    private final RoomDatabase database;

    /**
     * Runs the 16-column INSERT OR REPLACE. Its bind fills placeholders 1 to 16 in the same order
     * as the column list in createQuery, so adding or moving a column means changing both in step.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Despite the general adapter type, this one only deletes. Its bind fills the single id
     * placeholder, so a row is removed when its id matches, whatever the other fields of the
     * passed contact hold.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    /**
     * Runs the UPDATE OR ABORT, which has 17 placeholders: the 16 SET values in column order, plus
     * the id that selects the row to change.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Needs a usable database before any method is called, because each adapter keeps the
     * reference and compiles its statement against it. No SQL runs here; the adapters only hold
     * their query text until first use.
     */
    public ContactDaoImpl(RoomDatabase database) {
        this.database = database;
        // The anonymous subclass supplies the two hooks the insertion adapter calls: createQuery
        // for the SQL text, and bind for turning one TContact into placeholder values before each
        // execution.
        this.insertAdapter = new EntityInsertionAdapter<TContact>(database) {

            @Override
            public void bind(SupportSQLiteStatement stmt, TContact value) {
                // Placeholder positions count from 1 and must follow the column order of the
                // INSERT, so id goes first and extras last.
                stmt.bindLong(1, value.getId());
                // Each String field takes the same two-way branch: a null value is bound as SQL
                // NULL and anything else as text. For example, a contact with no supplierUserId
                // stores NULL in that column, and getString later returns null for it when the row
                // is read back.
                if (value.getSupplierUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSupplierUserId());
                }
                if (value.getAccountType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAccountType());
                }
                // The numeric fields organizationId, sex, companyId, updateTime, categoryId and
                // deleted go straight to bindLong with no null branch, unlike the text fields
                // around them.
                stmt.bindLong(4, value.getOrganizationId());
                if (value.getLogo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogo());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserName());
                }
                stmt.bindLong(7, value.getSex());
                stmt.bindLong(8, value.getCompanyId());
                if (value.getCompanyName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCompanyName());
                }
                if (value.getCompanyLogo() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCompanyLogo());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPhone());
                }
                stmt.bindLong(12, value.getUpdateTime());
                if (value.getCompanyShortName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCompanyShortName());
                }
                stmt.bindLong(14, value.getCategoryId());
                // deleted is written exactly as the object holds it. The read queries filter on 0,
                // and the two single-row lookups on 0 or 2, so the value stored here decides which
                // methods can see the row afterwards.
                stmt.bindLong(15, value.getDeleted());
                if (value.getExtras() == null) {
                    stmt.bindNull(16);
                } else {
                    // extras fills the last placeholder, 16, and is the last column in the INSERT
                    // list. A new column would need a 17th placeholder in the SQL and a matching
                    // binding here.
                    stmt.bindString(16, value.getExtras());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE means that an insert hitting a uniqueness conflict, such as a row
                // already stored with the same key, removes the existing row and writes this one
                // instead of failing. insertContact and insertAll therefore act as upserts for
                // conflicting rows.
                return "INSERT OR REPLACE INTO `tcontact`(`id`,`supplierUserId`,`accountType`,`organizationId`,`logo`,`userName`,`sex`,`companyId`,`companyName`,`companyLogo`,`phone`,`updateTime`,`companyShortName`,`categoryId`,`deleted`,`extras`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Only the contact's id reaches the statement, so a caller may pass a contact whose other
        // fields are empty, as long as its id is correct.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TContact>(database) {

            @Override
            public void bind(SupportSQLiteStatement stmt, TContact value) {
                stmt.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                // Matches on the id column alone. A contact whose id is not stored deletes nothing
                // and adds 0 to the count that deleteContacts returns.
                return "DELETE FROM `tcontact` WHERE `id` = ?";
            }
        };
        // Binds placeholders 1 to 16 the same way the insert adapter does, then binds the id once
        // more at 17.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TContact>(database) {

            @Override
            public void bind(SupportSQLiteStatement stmt, TContact value) {
                // Position 1 feeds SET `id` = ?. Because the same value also fills the WHERE
                // placeholder, the id is written back unchanged.
                stmt.bindLong(1, value.getId());
                if (value.getSupplierUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSupplierUserId());
                }
                if (value.getAccountType() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAccountType());
                }
                stmt.bindLong(4, value.getOrganizationId());
                if (value.getLogo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogo());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserName());
                }
                stmt.bindLong(7, value.getSex());
                stmt.bindLong(8, value.getCompanyId());
                if (value.getCompanyName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCompanyName());
                }
                if (value.getCompanyLogo() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCompanyLogo());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getPhone());
                }
                stmt.bindLong(12, value.getUpdateTime());
                if (value.getCompanyShortName() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCompanyShortName());
                }
                stmt.bindLong(14, value.getCategoryId());
                stmt.bindLong(15, value.getDeleted());
                if (value.getExtras() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getExtras());
                }
                // id again for the WHERE clause
                stmt.bindLong(17, value.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an exception
                // instead of replacing or skipping rows. When that happens inside updateContact,
                // setTransactionSuccessful is never reached. A contact whose id matches no row
                // updates 0 rows and raises nothing.
                return "UPDATE OR ABORT `tcontact` SET `id` = ?,`supplierUserId` = ?,`accountType` = ?,`organizationId` = ?,`logo` = ?,`userName` = ?,`sex` = ?,`companyId` = ?,`companyName` = ?,`companyLogo` = ?,`phone` = ?,`updateTime` = ?,`companyShortName` = ?,`categoryId` = ?,`deleted` = ?,`extras` = ? WHERE `id` = ?";
            }
        };
    }

    /**
     * Writes every contact through the OR REPLACE insert. The write goes in a try block: setTransactionSuccessful() is
     * reached only if the insert returns normally, and endTransaction() in the finally runs whether the insert
     * succeeded or threw.
     */
    @Override
    public void insertAll(List<TContact> contacts) {
        database.beginTransaction();
        try {
            // The adapter binds and executes the insert once for each element of the list. If one
            // element throws, the transaction ends without the success mark, so rows already
            // inserted from the same list are rolled back as well. An empty list runs no inserts
            // and commits an empty transaction.
            insertAdapter.insert(contacts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts a single contact under the same OR REPLACE rule, and in the same begin,
     * mark-successful, end order as insertAll. The method returns nothing, so a caller cannot
     * learn whether an existing row was replaced.
     */
    @Override
    public void insertContact(final TContact tContact) {
        // beginTransaction sits before the try, so the finally only ends a transaction that was
        // actually opened.
        database.beginTransaction();
        try {
            insertAdapter.insert(tContact);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes the rows whose ids match the given contacts and returns how many rows were deleted.
     * For example, passing contacts with ids 4, 7 and 9 when only 4 and 9 are stored returns 2.
     * Calling it with no arguments passes an empty array and returns 0.
     */
    @Override
    public int deleteContacts(final TContact... tContacts) {
        // All deletions of one call share this transaction, so an exception on any element also
        // undoes the deletions already run for earlier elements.
        database.beginTransaction();
        try {
            int __result = 0;
            // handleMultiple runs the DELETE once per array element and sums the affected-row
            // counts. Duplicate ids in the array add 1 the first time and 0 after that, because
            // the row is already gone.
            __result += deleteAdapter.handleMultiple(tContacts);
            // setTransactionSuccessful() comes after the count is taken, and the return follows it. The finally still
            // runs endTransaction() before the value reaches the caller.
            database.setTransactionSuccessful();
            return __result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites all 16 columns of the row whose id equals the contact's id, inside its own
     * transaction.
     */
    @Override
    public void updateContact(final TContact tContact) {
        database.beginTransaction();
        try {
            // handle returns the number of rows changed, but the value is dropped here. A caller
            // cannot tell an update of 1 row from an id that matched nothing.
            updateAdapter.handle(tContact);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the largest updateTime among all rows, whatever their deleted value, since the query
     * has no WHERE clause.
     */
    @Override
    public int getMaxUpdateTime() {
        final String sql = "SELECT max(updateTime) from TContact";
        // acquire takes a statement from Room's shared pool, sized here for 0 arguments. It must
        // be handed back with release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            // max() is an aggregate, so the query yields a single row even when the table is
            // empty. The else branch only covers a cursor with no rows at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. Both happen on the
            // return path and when an exception is thrown, so a failed read holds neither.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads every row whose deleted column is 0, across all categories, companies and
     * organizations. Rows come in whatever order SQLite returns them, since the query has no ORDER
     * BY.
     */
    @Override
    public List<TContact> getAllActive() {
        final String sql = "SELECT * FROM TCONTACT WHERE deleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor _cursor = database.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, so the mapping does
            // not depend on the column order of SELECT *. If the table lacks any of these 16
            // columns, getColumnIndexOrThrow throws IllegalArgumentException before any row is
            // read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            // getCount sizes the list up front to the number of matching rows, so adding them
            // never has to grow it.
            final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
            // A fresh cursor sits before its first row, so moveToNext both advances and tests.
            // With no matching rows the loop body never runs, and an empty list is returned rather
            // than null.
            while (_cursor.moveToNext()) {
                final TContact _item;
                // Each row gets its own TContact, filled field by field through the setters with
                // one cursor getter per column, using the indices found above.
                _item = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _item.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _item.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _item.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _item.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _item.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _item.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                // updateTime is the only column read with getLong; the other numeric columns use
                // getInt. Their stored values must therefore fit in an int to come back unchanged.
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _item.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _item.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _item.setExtras(_tmpExtras);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Same cleanup order as the other reads: close the cursor, then return the statement
            // to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most one row per companyId for the given category. It leaves out the contact
     * whose id is contactId, rows whose companyId is 0 or less, and rows whose deleted value is
     * not 0.
     */
    @Override
    public List<TContact> getCompanyContacts(final int categoryId, int contactId) {
        // GROUP BY companyId with SELECT * and no aggregate keeps one row per company, and SQLite
        // takes the other columns of that row from an arbitrary member of the group. For example,
        // three contacts with companyId 12 produce one TContact with companyId 12, whose userName,
        // phone and id belong to one of the three, not to a fixed one.
        final String sql = "SELECT * FROM TContact WHERE categoryId = ? and id != ? and companyId >0 and deleted = 0 GROUP BY companyId";
        // Two arguments: categoryId at position 1 and contactId at position 2, in the order their
        // placeholders appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        _argIndex = 2;
        // id != ? excludes the one contact with this id. Passing an id that is not stored excludes
        // nothing.
        _statement.bindLong(_argIndex, contactId);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TContact _item;
                _item = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _item.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _item.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _item.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _item.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _item.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _item.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _item.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _item.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _item.setExtras(_tmpExtras);
                _result.add(_item);
            }
            // The list holds one TContact per group, so its size is the number of distinct
            // positive companyIds found, not the number of contacts.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists all rows of one category whose deleted value is 0.
     */
    @Override
    public List<TContact> getByCategoryId(int category) {
        // Unlike getCompanyContacts, this query does no grouping, so every contact in the category
        // appears, even several from the same company.
        final String sql = "SELECT * FROM TContact WHERE categoryId = ? and deleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, category);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TContact _item;
                _item = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _item.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _item.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _item.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _item.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _item.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _item.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _item.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _item.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _item.setExtras(_tmpExtras);
                _result.add(_item);
            }
            // Each call builds new TContact objects, so changing the returned contacts does not
            // touch the table until they are passed to updateContact or insertContact.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every contact with deleted = 0 whose companyId equals the argument. Passing 0 returns
     * the rows that getCompanyContacts leaves out for having no positive companyId.
     */
    @Override
    public List<TContact> getByCompanyId(int companyId) {
        final String sql = "SELECT * FROM TContact WHERE companyId = ? and deleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // This filter has no category condition, so contacts of every category that share the
        // companyId are returned.
        _statement.bindLong(_argIndex, companyId);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TContact _item;
                _item = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _item.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _item.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _item.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _item.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _item.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _item.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _item.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _item.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _item.setExtras(_tmpExtras);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns contacts of one category that have organizationId 0. It leaves out the contact whose
     * id is contactId and rows whose deleted value is not 0.
     */
    @Override
    public List<TContact> getUnassignedContacts(final int categoryId, int contactId) {
        // organizationId = 0 is the only test on that column, so rows holding any other value,
        // including negative ones, are left out.
        final String sql = "SELECT * FROM TContact WHERE organizationId = 0 and categoryId = ? and id != ? and deleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        _argIndex = 2;
        // contactId fills the id != ? slot at position 2, after categoryId at position 1.
        _statement.bindLong(_argIndex, contactId);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TContact _item;
                _item = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _item.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _item.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _item.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _item.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _item.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _item.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _item.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _item.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _item.setExtras(_tmpExtras);
                _result.add(_item);
            }
            // The list may be empty, for example when every contact in the category has a non-zero
            // organizationId.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists contacts of one category whose organizationId is any of the given values. The SQL is
     * assembled on each call, because the length of the IN list depends on how many ids are
     * passed.
     */
    @Override
    public List<TContact> getByOrganizationIds(final int category, Integer... organizationIds) {
        // The text is built in order: the IN prefix, one placeholder per id, then the category
        // test and the deleted filter.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM TContact WHERE organizationId in (");
        // Reading length means a null array throws NullPointerException here. An empty array
        // appends no placeholders and leaves only the category argument to bind.
        final int _inputSize = organizationIds.length;
        // appendPlaceholders writes that many question marks separated by commas. For three ids
        // the SQL becomes SELECT * FROM TContact WHERE organizationId in (?,?,?) and categoryId =
        // ? and deleted = 0.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and categoryId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and deleted = 0");
        final String sql = _stringBuilder.toString();
        // One slot per id plus one for category. With three ids the statement is acquired for 4
        // arguments: ids at positions 1 to 3 and category at 4.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, _argCount);
        int _argIndex = 1;
        // The varargs array may hold null entries. Those are bound as SQL NULL, and because NULL
        // equals nothing in an IN test, such entries match no row.
        for (Integer _item : organizationIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            // _argIndex advances after each binding, so the ids take positions 1 to _inputSize in
            // the array's order.
            _argIndex++;
        }
        // the category placeholder follows the id list
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, category);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TContact _item_1;
                _item_1 = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _item_1.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _item_1.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _item_1.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _item_1.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item_1.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item_1.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _item_1.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _item_1.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _item_1.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item_1.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item_1.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _item_1.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item_1.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _item_1.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _item_1.setExtras(_tmpExtras);
                _result.add(_item_1);
            }
            // Rows come back in SQLite's order, not in the order of the ids passed in. An
            // organizationId given twice still returns each matching row once.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one contact by supplierUserId, accepting rows whose deleted value is 0 or 2.
     * Returns null when none match.
     */
    @Override
    public TContact getBySupplierUserId(String supplierUserId) {
        final String sql = "SELECT * FROM TContact WHERE supplierUserId = ? and (deleted = 0 or deleted = 2)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL, and supplierUserId = NULL is never true in SQL. A
        // null argument therefore always yields null, even when rows have a NULL supplierUserId.
        if (supplierUserId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, supplierUserId);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final TContact _result;
            // Only the first row is read. If several rows share the supplierUserId, the one
            // returned depends on SQLite's row order, since the query has neither ORDER BY nor
            // LIMIT.
            if (_cursor.moveToFirst()) {
                _result = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _result.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _result.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _result.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _result.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _result.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _result.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _result.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _result.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _result.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _result.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _result.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _result.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _result.setExtras(_tmpExtras);
            } else {
                // No matching row gives null rather than an empty TContact, so callers must check
                // for null before using the result.
                _result = null;
            }
            // _result is final and assigned once in each branch, so the method returns either a
            // contact with every field copied or null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches the contact with this id if its deleted value is 0 or 2, and returns null otherwise.
     */
    @Override
    public TContact getById(int id) {
        // Accepting 2 as well as 0 lets this lookup return rows that getAllActive, getByIds and
        // the category queries exclude. For example, a row with deleted = 2 is found here but is
        // missing from getByCategoryId.
        final String sql = "SELECT * FROM TContact WHERE id = ? and (deleted = 0 or deleted = 2)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final TContact _result;
            // moveToFirst returns false for an empty cursor, which selects the null branch.
            if (_cursor.moveToFirst()) {
                _result = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _result.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _result.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _result.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _result.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _result.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _result.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _result.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _result.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _result.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _result.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _result.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _result.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _result.setExtras(_tmpExtras);
            } else {
                _result = null;
            }
            // Nothing is cached: a second call with the same id builds a new TContact from the
            // current row.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the contacts among the given ids that have deleted = 0. Ids with no row, or whose
     * row has another deleted value, are simply missing from the result.
     */
    @Override
    public List<TContact> getByIds(List<Integer> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM TContact WHERE deleted = 0 and id in (");
        // size() means a null list throws NullPointerException before any SQL is built. An empty
        // list appends no placeholders.
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String sql = _stringBuilder.toString();
        // The IN list supplies the query's only arguments, so the count is just the number of ids:
        // 5 ids acquire a statement for 5 arguments.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, _argCount);
        int _argIndex = 1;
        // Binds in the list's iteration order, and a null element becomes SQL NULL, which matches
        // no row. Duplicate ids each take a placeholder, but the row still comes back once, since
        // IN only tests membership.
        for (Integer _item : ids) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TContact _item_1;
                _item_1 = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _item_1.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _item_1.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _item_1.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _item_1.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item_1.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item_1.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _item_1.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _item_1.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _item_1.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item_1.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item_1.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _item_1.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item_1.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _item_1.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _item_1.setExtras(_tmpExtras);
                _result.add(_item_1);
            }
            // The result can be shorter than ids.size(), and its order follows SQLite rather than
            // the input list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows of one category whose deleted value is 0, using the same filter as
     * getByCategoryId.
     */
    @Override
    public int countByCategoryId(int category) {
        // count(id) counts rows whose id is not NULL. It yields 0 rather than no row when nothing
        // matches.
        final String sql = "SELECT count(id) FROM TContact WHERE categoryId = ? and deleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, category);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _result;
            // count always produces one row, so the first branch is the one taken for any query
            // result; the else branch only guards a cursor that comes back empty.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            // A category with no rows at deleted = 0 gives 0.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds contacts in one category, with deleted = 0, whose userName matches the pattern in name
     * under SQL LIKE.
     */
    @Override
    public List<TContact> searchByUserName(String name, int category) {
        // The argument is bound as given, with no wildcards added. A caller wanting a substring
        // match must pass something like %li%, while a name without % or _ matches only whole
        // userName values. In SQLite, LIKE ignores case for ASCII letters by default, so li and LI
        // select the same rows.
        final String sql = "SELECT * FROM TContact WHERE userName LIKE ? and categoryId = ? and deleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        // A null name is bound as NULL, and userName LIKE NULL is never true, so the result is an
        // empty list.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, category);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TContact _item;
                _item = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _item.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _item.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _item.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _item.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _item.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _item.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _item.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _item.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _item.setExtras(_tmpExtras);
                _result.add(_item);
            }
            // Returns the filled list in SQLite's order, since the query has no ORDER BY.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Searches one category's rows with deleted = 0 whose companyName or companyId matches the
     * pattern, returning at most one row per companyId.
     */
    @Override
    public List<TContact> searchCompanies(String name, int category) {
        // companyId is compared with LIKE through its text form. With name %12%, a company whose
        // companyName contains 12 and a company with companyId 4123 both match. As in
        // getCompanyContacts, GROUP BY companyId with SELECT * takes the other columns from an
        // arbitrary row of each group.
        final String sql = "SELECT * FROM TContact WHERE (companyName LIKE ? or companyId like ? ) and categoryId = ? and deleted = 0 GROUP BY companyId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 3);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        // The same name fills both LIKE placeholders, one for companyName and one for companyId,
        // so the two tests always share one pattern. A null name makes both tests fail.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 3;
        // category fills the third placeholder, after the two copies of name.
        _statement.bindLong(_argIndex, category);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TContact _item;
                _item = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _item.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _item.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _item.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _item.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _item.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _item.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _item.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _item.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _item.setExtras(_tmpExtras);
                _result.add(_item);
            }
            // The list has one entry per matching companyId, so its size counts companies rather
            // than contacts.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same SQL, with the same argument order, as searchByUserName, so for equal arguments
     * the two methods return the same rows. The pattern in userName is likewise used as given,
     * with no wildcards added.
     */
    @Override
    public List<TContact> findByUserName(String userName, int category) {
        final String sql = "SELECT * FROM TContact WHERE userName LIKE ? and categoryId = ? and deleted = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        if (userName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userName);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, category);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSupplierUserId = _cursor.getColumnIndexOrThrow("supplierUserId");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfOrganizationId = _cursor.getColumnIndexOrThrow("organizationId");
            final int _cursorIndexOfLogo = _cursor.getColumnIndexOrThrow("logo");
            final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
            final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("companyId");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfCompanyLogo = _cursor.getColumnIndexOrThrow("companyLogo");
            final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCompanyShortName = _cursor.getColumnIndexOrThrow("companyShortName");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfExtras = _cursor.getColumnIndexOrThrow("extras");
            final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TContact _item;
                _item = new TContact();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpSupplierUserId;
                _tmpSupplierUserId = _cursor.getString(_cursorIndexOfSupplierUserId);
                _item.setSupplierUserId(_tmpSupplierUserId);
                final String _tmpAccountType;
                _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
                _item.setAccountType(_tmpAccountType);
                final int _tmpOrganizationId;
                _tmpOrganizationId = _cursor.getInt(_cursorIndexOfOrganizationId);
                _item.setOrganizationId(_tmpOrganizationId);
                final String _tmpLogo;
                _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
                _item.setLogo(_tmpLogo);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _item.setUserName(_tmpUserName);
                final int _tmpSex;
                _tmpSex = _cursor.getInt(_cursorIndexOfSex);
                _item.setSex(_tmpSex);
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                _item.setCompanyId(_tmpCompanyId);
                final String _tmpCompanyName;
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                _item.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyLogo;
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
                _item.setCompanyLogo(_tmpCompanyLogo);
                final String _tmpPhone;
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                _item.setPhone(_tmpPhone);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final String _tmpCompanyShortName;
                _tmpCompanyShortName = _cursor.getString(_cursorIndexOfCompanyShortName);
                _item.setCompanyShortName(_tmpCompanyShortName);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpDeleted;
                _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                _item.setDeleted(_tmpDeleted);
                final String _tmpExtras;
                _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
                _item.setExtras(_tmpExtras);
                _result.add(_item);
            }
            // An empty list, not null, comes back when no userName matches.
            return _result;
        } finally {
            // The finally block runs both on the normal return and when an exception is thrown
            // while mapping rows, so the pooled statement is released in either case.
            _cursor.close();
            _statement.release();
        }
    }
}
