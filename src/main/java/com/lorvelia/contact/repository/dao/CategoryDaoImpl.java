/*
 * Implements CategoryDao against a RoomDatabase. Writes go through one reusable insert-or-replace
 * adapter inside a transaction. Reads build a RoomSQLiteQuery, walk the Cursor and copy each row's
 * three columns into a fresh TCategory. Every read closes its cursor and releases its pooled
 * statement in a finally block, so they are returned even when mapping throws.
 */
package com.lorvelia.contact.repository.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvelia.contact.repository.table.TCategory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CategoryDaoImpl implements CategoryDao {
    private final RoomDatabase __db;

    /**
     * Holds the prepared INSERT OR REPLACE for TCategory and is shared by insert and insertAll, so
     * both treat an existing id as a replacement rather than a conflict error.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTCategory;

    public CategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTCategory = new EntityInsertionAdapter<TCategory>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tcategory`(`id`,`categoryName`,`categoryType`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TCategory value) {
                // Bind positions 1 to 3 follow the column list in createQuery. A null name is
                // bound as SQL NULL because bindString does not accept null.
                stmt.bindLong(1, value.getId());
                if (value.getCategoryName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryName());
                }
                stmt.bindLong(3, value.getCategoryType());
            }
        };
    }

    @Override
    public void insertAll(List<TCategory> categories) {
        // The rows commit only if setTransactionSuccessful runs. If any row fails, endTransaction
        // in the finally block rolls back the whole batch, so insertAll is all or nothing.
        this.__db.beginTransaction();
        try {
            // The raw Iterable cast matches the untyped adapter field.
            this.__insertionAdapterOfTCategory.insert((Iterable) categories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insert(TCategory category) {
        // Same commit-or-rollback pattern as insertAll, for a single row.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTCategory.insert(category);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<TCategory> getAll() {
        final String _sql = "select * from TCategory";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
            // before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
            final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("categoryType");
            // The list is presized from the row count; an empty table returns an empty list, not
            // null.
            final List<TCategory> _result = new ArrayList<TCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TCategory _item;
                _item = new TCategory();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpCategoryName;
                // getString yields null for a NULL categoryName, so the TCategory can carry a null
                // name.
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategoryName(_tmpCategoryName);
                final int _tmpCategoryType;
                _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                _item.setCategoryType(_tmpCategoryType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TCategory> getByIds(int[] ids) {
        // The IN list is sized to the array: ids {3, 7} give 'in (?,?)', with 3 bound at index 1
        // and 7 at index 2. A null array throws NullPointerException at ids.length.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select * from TCategory where id in (");
        final int _inputSize = ids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item : ids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
            final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("categoryType");
            final List<TCategory> _result = new ArrayList<TCategory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TCategory _item_1;
                _item_1 = new TCategory();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _item_1.setCategoryName(_tmpCategoryName);
                final int _tmpCategoryType;
                _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                _item_1.setCategoryType(_tmpCategoryType);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
