/*
 * Stores group membership rows in the SQLite table gmember through a RoomDatabase and converts
 * them to and from TGroupMember objects. Whole-member writes go through three adapters that the
 * constructor builds once, each binding the seventeen entity fields in a fixed column order.
 * Single-column updates reuse two shared prepared statements, while reads and the rongId bulk
 * delete build their statements on each call. Every write runs in its own transaction that commits
 * only if the statement completes without throwing, and rows are located by the pair of accountId
 * and groupId.
 */
package com.lorvelia.im.db.group;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvelia.im.repository.entity.TGroupMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GroupMemberDao. All fields are final and set once in the constructor, and each method
 * prepares, runs and releases its own statement within the call.
 */
public final class GroupMemberDaoImpl implements GroupMemberDao {
    /**
     * Database used for every query, transaction and statement compile below; the adapters and
     * shared statements are created against this same instance.
     */
    private final RoomDatabase __db;

    /**
     * Inserts whole members with INSERT OR REPLACE, so inserting a member whose key already exists
     * replaces the stored row instead of failing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTGroupMember;

    /**
     * Deletes whole members by matching only accountId and groupId; the other fields of the passed
     * object play no part.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTGroupMember;

    /**
     * Rewrites all seventeen columns of the row whose accountId and groupId equal those of the
     * passed member.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTGroupMember;

    /**
     * Reusable statement that changes only nickName; each use must be bracketed by acquire and
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateNickName;

    /**
     * Reusable statement that changes only groupRole, used with the same acquire and release
     * pattern.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateGroupRole;

    /**
     * Builds the adapters and shared statements against the given database; the constructor itself
     * binds and executes nothing.
     */
    public GroupMemberDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTGroupMember = new EntityInsertionAdapter<TGroupMember>(__db) {
            @Override
            public String createQuery() {
                // The column order here sets the placeholder positions used by bind below: the nth
                // listed column takes position n, so nickName, listed sixth, is bound at index 6.
                return "INSERT OR REPLACE INTO `gmember`(`updateTime`,`accountId`,`type`,`groupId`,`accountName`,`nickName`,`roleCodeName`,`accountUrl`,`accountType`,`rongId`,`deleted`,`isStick`,`roleCode`,`groupRole`,`labelCode`,`labelCodeName`,`labelCodeUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TGroupMember value) {
                // updateTime, accountId and type are bound directly with no null check; for each
                // nullable field below, a null getter result binds SQL NULL instead of a value.
                stmt.bindLong(1, value.getUpdateTime());
                stmt.bindLong(2, value.getAccountId());
                stmt.bindLong(3, value.getType());
                if (value.getGroupId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGroupId());
                }
                if (value.getAccountName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAccountName());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNickName());
                }
                if (value.getRoleCodeName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRoleCodeName());
                }
                if (value.getAccountUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAccountUrl());
                }
                if (value.getAccountType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAccountType());
                }
                if (value.getRongId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRongId());
                }
                // deleted and isStick are null-checked and bound as integers, so an absent value
                // is stored as NULL rather than 0, and the lookups that filter on deleted=0 will
                // not match such a row.
                if (value.getDeleted() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getDeleted());
                }
                if (value.getIsStick() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getIsStick());
                }
                if (value.getRoleCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getRoleCode());
                }
                // groupRole is bound with no null check, unlike roleCode before it and the label
                // fields after it.
                stmt.bindLong(14, value.getGroupRole());
                if (value.getLabelCode() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLabelCode());
                }
                if (value.getLabelCodeName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLabelCodeName());
                }
                if (value.getLabelCodeUrl() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLabelCodeUrl());
                }
            }
        };
        this.__deletionAdapterOfTGroupMember = new EntityDeletionOrUpdateAdapter<TGroupMember>(__db) {
            @Override
            public String createQuery() {
                // This key pair is also used by the update adapter and both single-column updates.
                // A null groupId binds NULL, and because NULL equals nothing in SQL, such a member
                // deletes no row.
                return "DELETE FROM `gmember` WHERE `accountId` = ? AND `groupId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TGroupMember value) {
                // Only the two key fields are bound, in the order they appear in the WHERE clause.
                stmt.bindLong(1, value.getAccountId());
                if (value.getGroupId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGroupId());
                }
            }
        };
        this.__updateAdapterOfTGroupMember = new EntityDeletionOrUpdateAdapter<TGroupMember>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict stop this statement and throw, which leaves
                // updateMember before the transaction is marked successful. The SET list includes
                // accountId and groupId, so it writes back the same key values the WHERE clause
                // matched.
                return "UPDATE OR ABORT `gmember` SET `updateTime` = ?,`accountId` = ?,`type` = ?,`groupId` = ?,`accountName` = ?,`nickName` = ?,`roleCodeName` = ?,`accountUrl` = ?,`accountType` = ?,`rongId` = ?,`deleted` = ?,`isStick` = ?,`roleCode` = ?,`groupRole` = ?,`labelCode` = ?,`labelCodeName` = ?,`labelCodeUrl` = ? WHERE `accountId` = ? AND `groupId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TGroupMember value) {
                // Positions 1 to 17 follow the same column order as the insertion adapter;
                // positions 18 and 19 fill the WHERE clause.
                stmt.bindLong(1, value.getUpdateTime());
                stmt.bindLong(2, value.getAccountId());
                stmt.bindLong(3, value.getType());
                if (value.getGroupId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getGroupId());
                }
                if (value.getAccountName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAccountName());
                }
                if (value.getNickName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getNickName());
                }
                if (value.getRoleCodeName() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getRoleCodeName());
                }
                if (value.getAccountUrl() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAccountUrl());
                }
                if (value.getAccountType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAccountType());
                }
                if (value.getRongId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getRongId());
                }
                if (value.getDeleted() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getDeleted());
                }
                if (value.getIsStick() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getIsStick());
                }
                if (value.getRoleCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getRoleCode());
                }
                stmt.bindLong(14, value.getGroupRole());
                if (value.getLabelCode() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLabelCode());
                }
                if (value.getLabelCodeName() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getLabelCodeName());
                }
                if (value.getLabelCodeUrl() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getLabelCodeUrl());
                }
                // WHERE clause: primary key of the row to update
                stmt.bindLong(18, value.getAccountId());
                // A null groupId binds NULL in the WHERE clause, which matches no row, so the
                // update changes nothing.
                if (value.getGroupId() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getGroupId());
                }
            }
        };
        // The parameter order is nickName, then groupId, then accountId, which is the order
        // updateNickName binds them.
        this.__preparedStmtOfUpdateNickName = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update gmember set nickName = ? where groupId = ? and accountId = ?";
            }
        };
        // The parameter order is groupRole, then groupId, then accountId, which is the order
        // updateGroupRole binds them.
        this.__preparedStmtOfUpdateGroupRole = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update gmember set groupRole = ? where groupId = ? and accountId = ?";
            }
        };
    }

    /**
     * Inserts the members in list order inside one transaction and returns their row ids in the
     * same order, one per member. If any insert throws, none of them is committed.
     */
    @Override
    public Long[] insertMembers(List<TGroupMember> members) {
        this.__db.beginTransaction();
        try {
            Long[] _result = this.__insertionAdapterOfTGroupMember.insertAndReturnIdsArrayBox(members);
            // This must come after the insert and before endTransaction. If an exception skips it,
            // endTransaction rolls the whole batch back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes each listed member by key inside one transaction and returns the total number of
     * rows removed. A member with no stored row adds 0, so three members of which one is absent
     * give 2.
     */
    @Override
    public int deleteMembers(List<TGroupMember> members) {
        int _total = 0;
        this.__db.beginTransaction();
        try {
            // handleMultiple runs the delete once for each element and adds up the affected-row
            // counts.
            _total += this.__deletionAdapterOfTGroupMember.handleMultiple(members);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row for the member's key. A member with no matching row changes
     * nothing and raises no error, and the affected-row count is not returned to the caller.
     */
    @Override
    public void updateMember(final TGroupMember member) {
        this.__db.beginTransaction();
        try {
            // handle binds this one member into the update statement and executes it once.
            this.__updateAdapterOfTGroupMember.handle(member);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Sets nickName for one member. The count of changed rows is discarded, so a caller cannot
     * tell whether any row matched.
     */
    @Override
    public void updateNickName(String groupId, String accountId, String nickName) {
        // The statement is acquired before the transaction begins and released in the finally
        // block after endTransaction, so it is returned for reuse whether or not the update
        // throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateNickName.acquire();
        this.__db.beginTransaction();
        try {
            if (nickName == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, nickName);
            }
            // groupId and accountId are bound as text here. A null for either binds NULL, and the
            // equality test then matches no row.
            if (groupId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, groupId);
            }
            if (accountId == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindString(3, accountId);
            }
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateNickName.release(_stmt);
        }
    }

    /**
     * Follows the same pattern as updateNickName but returns the number of rows changed, which is
     * 0 when no row has this groupId and accountId.
     */
    @Override
    public int updateGroupRole(String groupId, String accountId, int groupRole) {
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateGroupRole.acquire();
        this.__db.beginTransaction();
        try {
            // Position 1 is the new role, which fills the SET placeholder ahead of the two WHERE
            // placeholders.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, groupRole);
            _argIndex = 2;
            if (groupId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, groupId);
            }
            _argIndex = 3;
            if (accountId == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, accountId);
            }
            // The count is captured before the commit and returned once the finally block has
            // ended the transaction and released the statement.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdateGroupRole.release(_stmt);
        }
    }

    /**
     * Returns the member of a group with the given account id and account type, or null when none
     * matches. Only rows whose deleted column equals 0 qualify, so rows with deleted NULL or any
     * other value are skipped.
     */
    @Override
    public TGroupMember findMemberByAccount(String groupId, long accountId, String accountType) {
        final String _sql = "select * from gmember where groupId=? and accountId=? and accountType=? and deleted=0";
        // The pooled query is sized for exactly three arguments and is released in the finally
        // block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, accountId);
        _argIndex = 3;
        if (accountType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountType);
        }
        // The cursor is opened before the try, so the finally block runs only once a cursor exists
        // to close.
        final Cursor _cursor = this.__db.query(_statement);
        try {
            // Each column position is looked up by name once, before any row is read. A missing
            // column throws here instead of producing a wrongly mapped object.
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountId");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
            final int _cursorIndexOfAccountName = _cursor.getColumnIndexOrThrow("accountName");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
            final int _cursorIndexOfRoleCodeName = _cursor.getColumnIndexOrThrow("roleCodeName");
            final int _cursorIndexOfAccountUrl = _cursor.getColumnIndexOrThrow("accountUrl");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfRongId = _cursor.getColumnIndexOrThrow("rongId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfIsStick = _cursor.getColumnIndexOrThrow("isStick");
            final int _cursorIndexOfRoleCode = _cursor.getColumnIndexOrThrow("roleCode");
            final int _cursorIndexOfGroupRole = _cursor.getColumnIndexOrThrow("groupRole");
            final int _cursorIndexOfLabelCode = _cursor.getColumnIndexOrThrow("labelCode");
            final int _cursorIndexOfLabelCodeName = _cursor.getColumnIndexOrThrow("labelCodeName");
            final int _cursorIndexOfLabelCodeUrl = _cursor.getColumnIndexOrThrow("labelCodeUrl");
            final TGroupMember _result;
            // Only the first row is read. If several rows match, which one is returned is not
            // fixed, because the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new TGroupMember();
                _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                _result.setAccountId(_cursor.getLong(_cursorIndexOfAccountId));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
                _result.setAccountName(_cursor.getString(_cursorIndexOfAccountName));
                _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
                _result.setRoleCodeName(_cursor.getString(_cursorIndexOfRoleCodeName));
                _result.setAccountUrl(_cursor.getString(_cursorIndexOfAccountUrl));
                _result.setAccountType(_cursor.getString(_cursorIndexOfAccountType));
                _result.setRongId(_cursor.getString(_cursorIndexOfRongId));
                // Nullable integer columns are checked with isNull first, so a stored NULL comes
                // back as a null Integer instead of a number.
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _result.setDeleted(_tmpDeleted);
                final Integer _tmpIsStick;
                if (_cursor.isNull(_cursorIndexOfIsStick)) {
                    _tmpIsStick = null;
                } else {
                    _tmpIsStick = _cursor.getInt(_cursorIndexOfIsStick);
                }
                _result.setIsStick(_tmpIsStick);
                _result.setRoleCode(_cursor.getString(_cursorIndexOfRoleCode));
                _result.setGroupRole(_cursor.getInt(_cursorIndexOfGroupRole));
                _result.setLabelCode(_cursor.getString(_cursorIndexOfLabelCode));
                _result.setLabelCodeName(_cursor.getString(_cursorIndexOfLabelCodeName));
                _result.setLabelCodeUrl(_cursor.getString(_cursorIndexOfLabelCodeUrl));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query here runs on the found path, on the null
            // path, and when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds a member by group and rongId without the deleted=0 filter used by the other lookups,
     * so a row marked deleted can be returned. Returns null when no row matches.
     */
    @Override
    public TGroupMember findMemberByRongId(String groupId, String rongId) {
        final String _sql = "select * from gmember where groupId=? and rongId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        _argIndex = 2;
        if (rongId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rongId);
        }
        // The column lookup and row-to-object mapping below match findMemberByAccount field for
        // field.
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountId");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
            final int _cursorIndexOfAccountName = _cursor.getColumnIndexOrThrow("accountName");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
            final int _cursorIndexOfRoleCodeName = _cursor.getColumnIndexOrThrow("roleCodeName");
            final int _cursorIndexOfAccountUrl = _cursor.getColumnIndexOrThrow("accountUrl");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfRongId = _cursor.getColumnIndexOrThrow("rongId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfIsStick = _cursor.getColumnIndexOrThrow("isStick");
            final int _cursorIndexOfRoleCode = _cursor.getColumnIndexOrThrow("roleCode");
            final int _cursorIndexOfGroupRole = _cursor.getColumnIndexOrThrow("groupRole");
            final int _cursorIndexOfLabelCode = _cursor.getColumnIndexOrThrow("labelCode");
            final int _cursorIndexOfLabelCodeName = _cursor.getColumnIndexOrThrow("labelCodeName");
            final int _cursorIndexOfLabelCodeUrl = _cursor.getColumnIndexOrThrow("labelCodeUrl");
            final TGroupMember _result;
            // The same first-row rule applies: with several matches and no ORDER BY, which row is
            // returned is not fixed.
            if (_cursor.moveToFirst()) {
                _result = new TGroupMember();
                _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                _result.setAccountId(_cursor.getLong(_cursorIndexOfAccountId));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
                _result.setAccountName(_cursor.getString(_cursorIndexOfAccountName));
                _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
                _result.setRoleCodeName(_cursor.getString(_cursorIndexOfRoleCodeName));
                _result.setAccountUrl(_cursor.getString(_cursorIndexOfAccountUrl));
                _result.setAccountType(_cursor.getString(_cursorIndexOfAccountType));
                _result.setRongId(_cursor.getString(_cursorIndexOfRongId));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _result.setDeleted(_tmpDeleted);
                final Integer _tmpIsStick;
                if (_cursor.isNull(_cursorIndexOfIsStick)) {
                    _tmpIsStick = null;
                } else {
                    _tmpIsStick = _cursor.getInt(_cursorIndexOfIsStick);
                }
                _result.setIsStick(_tmpIsStick);
                _result.setRoleCode(_cursor.getString(_cursorIndexOfRoleCode));
                _result.setGroupRole(_cursor.getInt(_cursorIndexOfGroupRole));
                _result.setLabelCode(_cursor.getString(_cursorIndexOfLabelCode));
                _result.setLabelCodeName(_cursor.getString(_cursorIndexOfLabelCodeName));
                _result.setLabelCodeUrl(_cursor.getString(_cursorIndexOfLabelCodeUrl));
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
     * Returns every row of a group whose deleted column equals 0. An unknown group, or one with no
     * such rows, gives an empty list rather than null.
     */
    @Override
    public List<TGroupMember> findMembersByGroupId(String groupId) {
        final String _sql = "select * from gmember where groupId=? and deleted=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
            final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountId");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
            final int _cursorIndexOfAccountName = _cursor.getColumnIndexOrThrow("accountName");
            final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
            final int _cursorIndexOfRoleCodeName = _cursor.getColumnIndexOrThrow("roleCodeName");
            final int _cursorIndexOfAccountUrl = _cursor.getColumnIndexOrThrow("accountUrl");
            final int _cursorIndexOfAccountType = _cursor.getColumnIndexOrThrow("accountType");
            final int _cursorIndexOfRongId = _cursor.getColumnIndexOrThrow("rongId");
            final int _cursorIndexOfDeleted = _cursor.getColumnIndexOrThrow("deleted");
            final int _cursorIndexOfIsStick = _cursor.getColumnIndexOrThrow("isStick");
            final int _cursorIndexOfRoleCode = _cursor.getColumnIndexOrThrow("roleCode");
            final int _cursorIndexOfGroupRole = _cursor.getColumnIndexOrThrow("groupRole");
            final int _cursorIndexOfLabelCode = _cursor.getColumnIndexOrThrow("labelCode");
            final int _cursorIndexOfLabelCodeName = _cursor.getColumnIndexOrThrow("labelCodeName");
            final int _cursorIndexOfLabelCodeUrl = _cursor.getColumnIndexOrThrow("labelCodeUrl");
            // The list is presized to the cursor's row count. The cursor starts before the first
            // row, so moveToNext visits each row exactly once.
            final List<TGroupMember> _result = new ArrayList<TGroupMember>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TGroupMember _item;
                _item = new TGroupMember();
                _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
                _item.setAccountId(_cursor.getLong(_cursorIndexOfAccountId));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setGroupId(_cursor.getString(_cursorIndexOfGroupId));
                _item.setAccountName(_cursor.getString(_cursorIndexOfAccountName));
                _item.setNickName(_cursor.getString(_cursorIndexOfNickName));
                _item.setRoleCodeName(_cursor.getString(_cursorIndexOfRoleCodeName));
                _item.setAccountUrl(_cursor.getString(_cursorIndexOfAccountUrl));
                _item.setAccountType(_cursor.getString(_cursorIndexOfAccountType));
                _item.setRongId(_cursor.getString(_cursorIndexOfRongId));
                final Integer _tmpDeleted;
                if (_cursor.isNull(_cursorIndexOfDeleted)) {
                    _tmpDeleted = null;
                } else {
                    _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
                }
                _item.setDeleted(_tmpDeleted);
                final Integer _tmpIsStick;
                if (_cursor.isNull(_cursorIndexOfIsStick)) {
                    _tmpIsStick = null;
                } else {
                    _tmpIsStick = _cursor.getInt(_cursorIndexOfIsStick);
                }
                _item.setIsStick(_tmpIsStick);
                _item.setRoleCode(_cursor.getString(_cursorIndexOfRoleCode));
                _item.setGroupRole(_cursor.getInt(_cursorIndexOfGroupRole));
                _item.setLabelCode(_cursor.getString(_cursorIndexOfLabelCode));
                _item.setLabelCodeName(_cursor.getString(_cursorIndexOfLabelCodeName));
                _item.setLabelCodeUrl(_cursor.getString(_cursorIndexOfLabelCodeUrl));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the largest updateTime stored for a group. There is no deleted filter, so rows
     * marked deleted are counted too.
     */
    @Override
    public long getMaxUpdateTime(String groupId) {
        // An aggregate without GROUP BY yields one row even when the group has no rows, and that
        // row's value is then SQL NULL.
        final String _sql = "select max(updateTime) from gmember where groupId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        final Cursor _cursor = this.__db.query(_statement);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column in the result, holding the max value.
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes, in one transaction, the rows of a group whose rongId appears in the given array.
     */
    @Override
    public void deleteMembersByRongIds(String groupId, String[] rongids) {
        // The IN list needs one placeholder per array element, so the SQL is rebuilt on every
        // call. For example, three rongIds give "rongId in(?,?,?)", with groupId at position 1 and
        // the rongIds at positions 2, 3 and 4.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete  from gmember where groupId=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and rongId in(");
        // The array length is read with no null check, so the array must be non-null.
        final int _inputSize = rongids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled from the per-call SQL rather than taken from a shared
        // statement, because its placeholder count changes with the array size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        _argIndex = 2;
        // _argIndex starts at 2 and rises by one per element, so element i, counted from 0, is
        // bound at i + 2. A null element binds NULL, which matches no rongId.
        for (String _item : rongids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Binding finishes before the transaction begins; only the execution runs inside it, and
        // it commits if executeUpdateDelete does not throw.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
