/*
 * Implements OrganizationDao against a RoomDatabase. Inserts and deletes run through two reusable
 * statement adapters inside a transaction that commits only if the adapter call returns. Reads
 * build a RoomSQLiteQuery, bind arguments and copy each cursor row's six columns into a new
 * TOrganization, then close the cursor and release the pooled statement in a finally block.
 * getByParentIdsAndCategory builds its SQL on each call because the number of parent ids varies.
 */
package com.lorvelia.contact.repository.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvelia.contact.repository.table.TOrganization;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one database reference and two adapters built once in the constructor and reused by every
 * write.
 */
@SuppressWarnings("unchecked")
public final class OrganizationDaoImpl implements OrganizationDao {
    /**
     * Every method opens its transactions and cursors on this database.
     */
    private final RoomDatabase __db;

    /**
     * Shared by insertOrganization and insertOrganizations; a row whose key already exists is
     * replaced.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTOrganization;

    /**
     * Deletes one row per entity, matching on id and categoryId.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTOrganization;

    public OrganizationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTOrganization = new EntityInsertionAdapter<TOrganization>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `torganization`(`id`,`parentId`,`name`,`updateTime`,`categoryId`,`isDel`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TOrganization value) {
                // Positions 1 to 6 follow the column list in createQuery, so adding a column means
                // changing both together. name is the only field that can be null, and it is bound
                // as SQL NULL.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getParentId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getUpdateTime());
                stmt.bindLong(5, value.getCategoryId());
                stmt.bindLong(6, value.getIsDel());
            }
        };
        this.__deletionAdapterOfTOrganization = new EntityDeletionOrUpdateAdapter<TOrganization>(__db) {
            @Override
            public String createQuery() {
                // Both id and categoryId must match, so an entity with the right id but a
                // different categoryId deletes nothing.
                return "DELETE FROM `torganization` WHERE `id` = ? AND `categoryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TOrganization value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCategoryId());
            }
        };
    }

    @Override
    public long insertOrganization(TOrganization organization) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        this.__db.beginTransaction();
        try {
            // For INSERT OR REPLACE this is the rowid of the newly written row.
            long _result = this.__insertionAdapterOfTOrganization.insertAndReturnId(organization);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertOrganizations(List<TOrganization> organizationList) {
        this.__db.beginTransaction();
        try {
            // Ids come back in the same order as organizationList. A failure partway through rolls
            // back every earlier insert of the call.
            List<Long> _result = this.__insertionAdapterOfTOrganization.insertAndReturnIdsList(organizationList);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteOrganizations(List<TOrganization> organizationList) {
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the delete once per entity and skips entities with no matching
            // row without error. The affected-row count it returns is discarded here.
            this.__deletionAdapterOfTOrganization.handleMultiple(organizationList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<TOrganization> getAll() {
        // Rows with isDel other than 0 are left out, and ordering by ascending id gives a stable
        // order.
        final String _sql = "SELECT * FROM TOrganization WHERE isDel = 0 order by id asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // Column indexes are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfIsDel = _cursor.getColumnIndexOrThrow("isDel");
            // Presized from the row count; no rows gives an empty list, not null.
            final List<TOrganization> _result = new ArrayList<TOrganization>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TOrganization _item;
                _item = new TOrganization();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpParentId;
                _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                _item.setParentId(_tmpParentId);
                final String _tmpName;
                // A NULL name comes back as null.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpUpdateTime;
                // updateTime is read as an int, matching the setter and the int result of
                // getMaxUpdateTime.
                _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpIsDel;
                _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
                _item.setIsDel(_tmpIsDel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TOrganization> getRootsByCategory(int categoryId) {
        final String _sql = "SELECT * FROM TOrganization WHERE parentId = 0 and categoryId = ? and isDel = 0";
        // One argument slot, bound to categoryId at index 1; roots are the rows with parentId 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfIsDel = _cursor.getColumnIndexOrThrow("isDel");
            final List<TOrganization> _result = new ArrayList<TOrganization>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TOrganization _item;
                _item = new TOrganization();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpParentId;
                _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                _item.setParentId(_tmpParentId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
                _item.setUpdateTime(_tmpUpdateTime);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpIsDel;
                _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
                _item.setIsDel(_tmpIsDel);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TOrganization> getByParentIdsAndCategory(int categoryId,
                                                         int... parentId) {
        // The placeholder count follows the array: parentId {5, 9} with categoryId 2 gives
        // 'parentId in (?,?) and categoryId = ?', binding 5 at 1, 9 at 2 and 2 at 3.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM TOrganization WHERE parentId in (");
        // A null parentId array throws NullPointerException here, before any statement is
        // acquired.
        final int _inputSize = parentId.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and categoryId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and isDel = 0 order by parentId desc");
        final String _sql = _stringBuilder.toString();
        // One slot per parent id plus one for categoryId.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item : parentId) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // categoryId takes the slot after the last parent id because its placeholder follows the
        // IN list in the SQL.
        _argIndex = 1 + _inputSize;
        _statement.bindLong(_argIndex, categoryId);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfIsDel = _cursor.getColumnIndexOrThrow("isDel");
            final List<TOrganization> _result = new ArrayList<TOrganization>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TOrganization _item_1;
                _item_1 = new TOrganization();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final int _tmpParentId;
                _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                _item_1.setParentId(_tmpParentId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item_1.setName(_tmpName);
                final int _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getInt(_cursorIndexOfUpdateTime);
                _item_1.setUpdateTime(_tmpUpdateTime);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item_1.setCategoryId(_tmpCategoryId);
                final int _tmpIsDel;
                _tmpIsDel = _cursor.getInt(_cursorIndexOfIsDel);
                _item_1.setIsDel(_tmpIsDel);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getMaxUpdateTime() {
        // The aggregate covers every row, including those with a nonzero isDel.
        final String _sql = "SELECT max(updateTime) from TOrganization";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _result;
            // max() with no GROUP BY returns one row even for an empty table, so the 0 fallback
            // runs only if the cursor has no row. For an empty table the column holds NULL, and
            // what getInt returns for it is left to the cursor.
            if (_cursor.moveToFirst()) {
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
}
