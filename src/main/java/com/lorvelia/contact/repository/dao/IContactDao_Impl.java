/*
 * Stores and reads contact rows in the SQLite table `tcontact` through Room, mapping each row to
 * and from a TContact object across fifteen columns. Writes go through three prepared-statement
 * adapters built once in the constructor, and each write runs inside its own transaction on the
 * shared RoomDatabase. Reads follow one pattern: build or take the SQL, acquire a pooled
 * RoomSQLiteQuery, bind arguments from position 1, run it, copy each cursor row into a new
 * TContact, then close the cursor and release the statement in a finally block. Most reads drop
 * rows whose `deleted` column is not 0.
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
 * Implements IContactDao with plain synchronous calls: every method runs its SQL on the calling
 * thread and returns only after the database work is done. Each TContact returned is a new object
 * filled column by column, so changing it does not touch the stored row until it is passed back to
 * insert or update.
 */
@SuppressWarnings("unchecked")
public final class IContactDao_Impl implements IContactDao {
  /**
   * The one database every adapter and query in this class works against; the three adapters get
   * it in the constructor, and each method uses it for transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement; both insert overloads share it, so changing
   * its SQL or bind order changes both.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTContact;

  /**
   * Deletes by the id column alone, so only getId() of each passed TContact matters; the other
   * fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTContact;

  /**
   * Rewrites every column of the row whose id matches the object's id, using UPDATE OR ABORT.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTContact;

  /**
   * Builds the three write adapters against the given database; their SQL is compiled when they
   * are first used, not here. Nothing else is set up, so the database must be open and hold
   * `tcontact` with these column names before any method is called.
   */
  public IContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTContact = new EntityInsertionAdapter<TContact>(__db) {
      @Override
      public String createQuery() {
        // The fifteen column names here and the fifteen placeholders must stay in the same order
        // as the bind positions below; a mismatch would store values in the wrong columns without
        // any error. OR REPLACE means a row that breaks a uniqueness constraint, such as one with
        // an existing key, is deleted and the new row written in its place, so inserting twice
        // with the same id acts like an update.
        return "INSERT OR REPLACE INTO `tcontact`(`id`,`supplierUserId`,`accountType`,`organizationId`,`logo`,`userName`,`sex`,`companyId`,`companyName`,`companyLogo`,`phone`,`updateTime`,`companyShortName`,`categoryId`,`deleted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TContact value) {
        // Positions are 1-based and follow the column list: 1 id, 2 supplierUserId, 3 accountType,
        // 4 organizationId, 5 logo, 6 userName, 7 sex, 8 companyId, 9 companyName, 10 companyLogo,
        // 11 phone, 12 updateTime, 13 companyShortName, 14 categoryId, 15 deleted.
        stmt.bindLong(1, value.getId());
        // String fields are checked because bindString does not accept null; a null field is
        // stored as SQL NULL instead, and reads later return it as a null String again.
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
        // Numeric fields are bound with bindLong with no null check, since the getters give values
        // that always convert to long; an int widens with no loss.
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
      }
    };
    this.__deletionAdapterOfTContact = new EntityDeletionOrUpdateAdapter<TContact>(__db) {
      @Override
      public String createQuery() {
        // Matching on id only means a TContact with a stale or zero id deletes whatever row has
        // that id, or nothing when none matches.
        return "DELETE FROM `tcontact` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TContact value) {
        // The single placeholder is the WHERE id, so only the id is bound.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTContact = new EntityDeletionOrUpdateAdapter<TContact>(__db) {
      @Override
      public String createQuery() {
        // Sets all fifteen columns, id included, then matches on id through a sixteenth
        // placeholder. OR ABORT makes a constraint failure stop this statement, undo its changes
        // and throw, instead of replacing another row. When no row has the id, nothing changes and
        // no error is raised, so update cannot create a missing contact.
        return "UPDATE OR ABORT `tcontact` SET `id` = ?,`supplierUserId` = ?,`accountType` = ?,`organizationId` = ?,`logo` = ?,`userName` = ?,`sex` = ?,`companyId` = ?,`companyName` = ?,`companyLogo` = ?,`phone` = ?,`updateTime` = ?,`companyShortName` = ?,`categoryId` = ?,`deleted` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TContact value) {
        // Positions 1 to 15 mirror the insert binding exactly; only position 16 differs.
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
        // The WHERE id takes the same getId() as SET id at position 1, so the row keeps its id;
        // changing an id this way is not possible, since the new id would also be the one searched
        // for.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  @Override
  public void insert(final List<TContact> t) {
    // Wrapping the batch in one transaction makes it all-or-nothing: if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row already written.
    // It also saves a commit per row.
    __db.beginTransaction();
    try {
      // Binds and runs the prepared statement once per element in list order, so a later element
      // with the same id replaces an earlier one from the same list.
      __insertionAdapterOfTContact.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TContact t) {
    // A single row gets the same transaction handling so a failure leaves the table unchanged; the
    // new row id the adapter could report is not returned.
    __db.beginTransaction();
    try {
      // Runs the same INSERT OR REPLACE as the list overload, once.
      __insertionAdapterOfTContact.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TContact... t) {
    __db.beginTransaction();
    try {
      // The counter starts at 0, so calling with no arguments returns 0 and still opens and
      // commits an empty transaction.
      int _total = 0;
      // handleMultiple runs the DELETE once per element and adds up the rows each call changed;
      // for three contacts where one id is missing from the table the result is 2. The total is
      // read before commit, but returned only after endTransaction runs in finally.
      _total += __deletionAdapterOfTContact.handleMultiple(t);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TContact contact) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once; the count of changed rows it yields is dropped, so a caller
      // cannot tell whether the id existed.
      __updateAdapterOfTContact.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int selectLatestUpdateTime() {
    // max() over the whole table, with no `deleted` filter, so rows of any state count toward the
    // newest time.
    final String _sql = "SELECT max(updateTime) from TContact";
    // No arguments are bound, so the pooled statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate without GROUP BY always yields exactly one row; on an empty table that row
      // holds NULL, which getInt reads as 0, so an empty table and the else branch both return 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and both happen even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TContact> selectAll() {
    // Returns every row whose deleted flag is 0, in whatever order SQLite yields, since there is
    // no ORDER BY.
    final String _sql = "SELECT * FROM TCONTACT WHERE deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop rather than per row;
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks a column, which
      // surfaces a schema mismatch right away instead of returning wrong data.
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
      // getCount is used only to size the list up front so adding rows does not regrow it; the
      // list is empty, not null, when no rows match.
      final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row once and does not run
      // at all for an empty result.
      while(_cursor.moveToNext()) {
        final TContact _item;
        _item = new TContact();
        final int _tmpId;
        // Integer columns read with getInt come back as 0 when the stored value is NULL, so a
        // missing number cannot be told apart from a stored 0 on the returned object.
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
        // updateTime is read with getLong, matching the long setter, unlike the other numeric
        // columns.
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TContact> selectByCategory(final int categoryId, final int userId) {
    // Binds categoryId and excludes the row whose id equals userId; companyId > 0 drops rows
    // without a positive company id. GROUP BY companyId returns one row per company, and since the
    // query selects every column without an aggregate, SQLite fills each from one row of that
    // group that it picks, so the other fields describe one member, not the whole company.
    final String _sql = "SELECT * FROM TContact WHERE categoryId = ? and id != ? and companyId >0 and deleted = 0 GROUP BY companyId";
    // Two argument slots must match the two placeholders exactly; the statement is reused from a
    // pool, so an unbound slot could keep a value bound during an earlier use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is categoryId and position 2 is userId, following the order the placeholders
    // appear in the SQL text.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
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
      // Same reading loop as selectAll: one TContact per grouped row, or an empty list.
      final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TContact> selectByCategoryAll(final int categoryId) {
    // Like selectByCategory without the self exclusion, the companyId filter and the grouping, so
    // every non-deleted contact of the category is returned, several per company when there are
    // several.
    final String _sql = "SELECT * FROM TContact WHERE categoryId = ? and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int widens to long for binding, so any int value is matched exactly.
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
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
      final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TContact> selectByCompany(final int companyId) {
    // Returns every non-deleted contact in one company, across all categories, since categoryId is
    // not filtered here.
    final String _sql = "SELECT * FROM TContact WHERE companyId = ? and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A companyId of 0 is allowed and matches rows stored with 0, including rows whose NULL
    // company id was never written as 0.
    _statement.bindLong(_argIndex, companyId);
    final Cursor _cursor = __db.query(_statement);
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
      final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TContact> selectByRoot(final int categoryId, final int userId) {
    // organizationId = 0 keeps only rows stored with organization 0; rows with NULL there do not
    // match, because comparing NULL is never true. The row whose id equals userId is left out, as
    // in selectByCategory, but there is no grouping.
    final String _sql = "SELECT * FROM TContact WHERE organizationId = 0 and categoryId = ? and id != ? and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // categoryId fills position 1 and userId position 2, in SQL text order.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    final Cursor _cursor = __db.query(_statement);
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
      final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TContact> selectByOrgId(final int categoryId, final Integer... orgs) {
    // The SQL is assembled per call because an IN list needs one placeholder per value and the
    // count is only known from the varargs. The literal parts hold no caller data, so every value
    // still goes through binding.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TContact WHERE organizationId in (");
    // orgs must not be null, since its length is read here; a call with no varargs passes an empty
    // array instead.
    final int _inputSize = orgs.length;
    // Writes one ? per element separated by commas; for orgs {3, 7} the SQL becomes "...
    // organizationId in (?,?) and categoryId = ? and deleted = 0". With no elements the list is
    // empty, which SQLite accepts as a test that is never true, so no rows come back.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and categoryId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and deleted = 0");
    final String _sql = _stringBuilder.toString();
    // One slot per org plus one for categoryId; for {3, 7} that is 3 slots.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Org values take positions 1 to n in array order, since the IN list comes first in the SQL
    // text.
    for (Integer _item : orgs) {
      // A null Integer is bound as NULL instead of unboxed, which would throw; NULL inside an IN
      // list never equals a stored value, so it matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // categoryId goes in the slot after the last org; for {3, 7}, _argIndex is already 3 after the
    // loop and this line sets it to 3 again explicitly.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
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
      final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The row object is named _item_1 so it cannot be mistaken for the loop variable over orgs
        // above.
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
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TContact selectBySid(final String sid) {
    // Unlike the list queries, rows with deleted 2 are returned here too, so a lookup can find
    // contacts that selectAll and the searches skip; only a deleted value of 0 or 2 passes.
    final String _sql = "SELECT * FROM TContact WHERE supplierUserId = ? and (deleted = 0 or deleted = 2)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sid is bound as NULL, and supplierUserId = NULL is never true in SQL, so a null sid
    // always yields null even when rows with a NULL supplierUserId exist.
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    final Cursor _cursor = __db.query(_statement);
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
      // The result stays one object, or null, instead of a list.
      final TContact _result;
      // Only the first row is read; when several rows share the supplierUserId, the rest are
      // ignored and which one comes first is not fixed, as there is no ORDER BY.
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
      } else {
        // No match gives null rather than an empty object, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TContact selectById(final int id) {
    // Same state rule as selectBySid, deleted 0 or 2, matched on the id column.
    final String _sql = "SELECT * FROM TContact WHERE id = ? and (deleted = 0 or deleted = 2)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound directly, so no null case exists here.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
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
      final TContact _result;
      // At most one row is read; with a matching id the row becomes a new TContact, otherwise the
      // method returns null.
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
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This overload, unlike the single-id one, keeps only deleted = 0, so a row with deleted 2 is
   * found by selectById(int) but not here.
   */
  @Override
  public List<TContact> selectById(final List<Integer> list) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is built per call for the IN list, as in selectByOrgId, but here the ids are the
    // only arguments.
    _stringBuilder.append("SELECT * FROM TContact WHERE deleted = 0 and id in (");
    // list must not be null, since size() is called on it; an empty list gives "id in ()", which
    // SQLite treats as never true, so the result is an empty list.
    final int _inputSize = list.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the ids, so the slot count equals the list size; for [4, 9, 4] it
    // is 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids take positions 1 to n in iteration order; a repeated id such as 4 in [4, 9, 4] still
    // returns its row once, because IN tests membership rather than joining. Rows come back in
    // SQLite order, not the order of the list.
    for (Integer _item : list) {
      // A null element is bound as NULL and matches nothing, rather than failing when unboxed.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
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
      final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int selectContactTotal(final int categoryId) {
    // count(id) counts rows whose id is not NULL among non-deleted rows of the category.
    final String _sql = "SELECT count(id) FROM TContact WHERE categoryId = ? and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // A count without GROUP BY always returns one row, so the else branch is a guard only; an
      // empty category reads 0 from that row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TContact> searchByCompanyContact(final String kw, final int categoryId) {
    // LIKE compares the bound text as the whole pattern, so the caller must add any % or _
    // wildcards; a plain "Ann" matches only a userName equal to "Ann", ignoring the case of ASCII
    // letters. No escaping is done, so % or _ typed in a keyword act as wildcards.
    final String _sql = "SELECT * FROM TContact WHERE userName LIKE ? and categoryId = ? and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null keyword binds NULL, and LIKE NULL is never true, so the result is an empty list
    // rather than all contacts.
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 2;
    // categoryId sits at position 2, after the pattern, in SQL text order.
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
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
      final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TContact> searchByCompany(final String kw, final int categoryId) {
    // The same keyword is tested against companyName and against companyId; the integer companyId
    // is compared as its text form, so a pattern such as "%12%" also matches companies whose id
    // contains 12. GROUP BY companyId collapses the match to one row per company, with the other
    // columns taken from one row of the group that SQLite picks.
    final String _sql = "SELECT * FROM TContact WHERE (companyName LIKE ? or companyId like ? ) and categoryId = ? and deleted = 0 GROUP BY companyId";
    // Three slots: the keyword twice and categoryId last.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 2;
    // The keyword is bound a second time because each ? is a separate slot; one binding does not
    // fill both LIKE tests.
    if (kw == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, kw);
    }
    _argIndex = 3;
    // categoryId is the third slot, after both keyword slots.
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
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
      final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TContact> searchByContact(final String keyword, final int categoryId) {
    // Runs the same SQL and binding as searchByCompanyContact, so both return the same rows for
    // the same arguments; the keyword is a LIKE pattern that must carry its own wildcards.
    final String _sql = "SELECT * FROM TContact WHERE userName LIKE ? and categoryId = ? and deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null keyword binds NULL, which LIKE never matches, giving an empty list.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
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
      // Rows are copied into new TContact objects in cursor order; there is no grouping here, so
      // one company can appear several times.
      final List<TContact> _result = new ArrayList<TContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the statement returns the statement to Room's
      // shared pool for later queries; both run even when a column lookup or read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
