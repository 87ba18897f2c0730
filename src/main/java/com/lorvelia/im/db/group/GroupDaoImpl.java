/*
 * Reads and writes rows of the mgroup table through a RoomDatabase. Two adapters built once in the
 * constructor turn a TGroup into bound statement arguments, one for INSERT OR REPLACE and one for
 * UPDATE keyed by groupId. Each write runs inside a transaction that is marked successful only
 * after the adapter returns, so a thrown exception rolls the write back. Each read acquires a
 * pooled RoomSQLiteQuery, runs it, copies the cursor columns into new TGroup objects, and closes
 * the cursor and releases the statement in a finally block. The pairing of columns with properties
 * is the same on the write side and the read side, so a change to one side must be copied to the
 * other.
 */
package com.lorvelia.im.db.group;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvelia.im.repository.entity.TGroup;

import java.util.ArrayList;
import java.util.List;

public final class GroupDaoImpl implements GroupDao {
  /**
   * Supplies the transactions, the compiled statements used by both adapters, and the query calls
   * used by every read method.
   */
  private final RoomDatabase __db;

  /**
   * Reused by both insertGroup and insertGroups. It compiles the INSERT OR REPLACE statement below
   * and fills it through bind.
   */
  private final EntityInsertionAdapter<TGroup> __insertionAdapterOfTGroup;

  /**
   * Used only by updateGroup. It binds all columns plus the groupId that selects the row.
   */
  private final EntityDeletionOrUpdateAdapter<TGroup> __updateAdapterOfTGroup;

  /**
   * Both adapters are built from the database passed in here. The instance must therefore be
   * constructed with the same database it will query.
   */
  public GroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Because the statement is INSERT OR REPLACE, a row that conflicts with an existing one
    // replaces it rather than throwing.
    this.__insertionAdapterOfTGroup = new EntityInsertionAdapter<TGroup>(__db) {
      @Override
      public String createQuery() {
        // The statement has seventeen columns and seventeen placeholders, so bind must fill
        // positions 1 to 17 in exactly this column order.
        return "INSERT OR REPLACE INTO `mgroup`(`groupId`,`groupType`,`name`,`status`,`headImgUrl`,`notice`,`noticeTime`,`noticeUserUrl`,`noticeUserName`,`noticeUser`,`projectId`,`corpId`,`corpName`,`memberNum`,`maxMemberNum`,`cityId`,`extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions are 1-based and follow the column list. Position 1 is groupId, 2 is groupType, 3
      // is name, 4 is status, and so on up to 17, which is extra. A String getter that returns
      // null is bound as SQL NULL. Int and long getters are bound directly with bindLong, so they
      // are never NULL.
      @Override
      public void bind(SupportSQLiteStatement statement, TGroup value) {
        if (value.getGroupId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGroupId());
        }
        // The groupType column receives getStatus(). The read methods put the groupType column
        // back into setStatus, so the same property comes out of the column it went into.
        statement.bindLong(2, value.getStatus());
        if (value.getGroupName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGroupName());
        }
        // The status column receives getGroupType(), and the readers mirror this by passing the
        // status column to setGroupType.
        statement.bindLong(4, value.getGroupType());
        if (value.getHeadImgUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getHeadImgUrl());
        }
        if (value.getNotice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getNotice());
        }
        // The noticeTime column (position 7) stores the long returned by getCreateTime().
        statement.bindLong(7, value.getCreateTime());
        if (value.getCreator() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreator());
        }
        // From position 8 to position 13, the six notice, project and corp columns take creator,
        // ownerId, introduction, category, region and remark, in that order.
        if (value.getOwnerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getOwnerId());
        }
        if (value.getIntroduction() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getIntroduction());
        }
        if (value.getCategory() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCategory());
        }
        if (value.getRegion() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getRegion());
        }
        if (value.getRemark() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getRemark());
        }
        // The memberNum column receives getMaxMembers() and the maxMemberNum column receives
        // getMemberTotal(). The readers use the same pairing in the other direction.
        statement.bindLong(14, value.getMaxMembers());
        statement.bindLong(15, value.getMemberTotal());
        if (value.getSessionId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getSessionId());
        }
        // extra is the last column and holds the string from getConfigJson().
        if (value.getConfigJson() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getConfigJson());
        }
      }
    };
    // With UPDATE OR ABORT, a constraint violation aborts the statement and throws. The exception
    // then skips setTransactionSuccessful in updateGroup, so the transaction rolls back.
    this.__updateAdapterOfTGroup = new EntityDeletionOrUpdateAdapter<TGroup>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 17 overwrite every column, and placeholder 18 is the key in the WHERE
        // clause. The row is selected by the object's groupId, and its groupId column is set to
        // that same value.
        return "UPDATE OR ABORT `mgroup` SET `groupId` = ?,`groupType` = ?,`name` = ?,`status` = ?,`headImgUrl` = ?,`notice` = ?,`noticeTime` = ?,`noticeUserUrl` = ?,`noticeUserName` = ?,`noticeUser` = ?,`projectId` = ?,`corpId` = ?,`corpName` = ?,`memberNum` = ?,`maxMemberNum` = ?,`cityId` = ?,`extra` = ? WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TGroup value) {
        // Positions 1 to 17 are bound exactly as in the insertion adapter, property for property.
        if (value.getGroupId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getGroupId());
        }
        statement.bindLong(2, value.getStatus());
        if (value.getGroupName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGroupName());
        }
        statement.bindLong(4, value.getGroupType());
        if (value.getHeadImgUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getHeadImgUrl());
        }
        if (value.getNotice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getNotice());
        }
        statement.bindLong(7, value.getCreateTime());
        if (value.getCreator() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCreator());
        }
        if (value.getOwnerId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getOwnerId());
        }
        if (value.getIntroduction() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getIntroduction());
        }
        if (value.getCategory() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCategory());
        }
        if (value.getRegion() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getRegion());
        }
        if (value.getRemark() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getRemark());
        }
        statement.bindLong(14, value.getMaxMembers());
        statement.bindLong(15, value.getMemberTotal());
        if (value.getSessionId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getSessionId());
        }
        if (value.getConfigJson() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getConfigJson());
        }
        // Position 18 repeats getGroupId() for the WHERE clause. A null groupId binds NULL, and
        // because groupId = NULL is never true in SQL, no row is updated.
        if (value.getGroupId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getGroupId());
        }
      }
    };
  }

  /**
   * Writes one group. If the adapter throws, setTransactionSuccessful is skipped and
   * endTransaction in finally rolls back, so a failed insert leaves the table unchanged.
   */
  @Override
  public void insertGroup(TGroup group) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGroups(List<TGroup> list) {
    __db.beginTransaction();
    try {
      // Every element is inserted inside this one transaction, so if any element fails, none of
      // the list is kept.
      __insertionAdapterOfTGroup.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGroup(TGroup group) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and this method discards that count. An update
      // that matches no row therefore returns normally and leaves the table unchanged.
      __updateAdapterOfTGroup.handle(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose groupId equals id, or null when no row matches. A null id is bound
   * as NULL and always yields null, because the comparison is never true.
   */
  @Override
  public TGroup findGroupById(String id) {
    final String _sql = "select * from mgroup where groupId=?";
    // acquire takes a statement from Room's pool, sized for one argument. The finally block
    // releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query runs without a transaction opened here. The cursor is consumed entirely before the
    // method returns.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if any of the seventeen columns is missing from the
      // result.
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupType = _cursor.getColumnIndexOrThrow("groupType");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("headImgUrl");
      final int _cursorIndexOfNotice = _cursor.getColumnIndexOrThrow("notice");
      final int _cursorIndexOfNoticeTime = _cursor.getColumnIndexOrThrow("noticeTime");
      final int _cursorIndexOfNoticeUserUrl = _cursor.getColumnIndexOrThrow("noticeUserUrl");
      final int _cursorIndexOfNoticeUserName = _cursor.getColumnIndexOrThrow("noticeUserName");
      final int _cursorIndexOfNoticeUser = _cursor.getColumnIndexOrThrow("noticeUser");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
      final int _cursorIndexOfCorpId = _cursor.getColumnIndexOrThrow("corpId");
      final int _cursorIndexOfCorpName = _cursor.getColumnIndexOrThrow("corpName");
      final int _cursorIndexOfMemberNum = _cursor.getColumnIndexOrThrow("memberNum");
      final int _cursorIndexOfMaxMemberNum = _cursor.getColumnIndexOrThrow("maxMemberNum");
      final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("cityId");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("extra");
      final TGroup _result;
      // Only the first row is read. Any further rows with the same groupId are ignored, and an
      // empty cursor gives a null result.
      if (_cursor.moveToFirst()) {
        _result = new TGroup();
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        // The groupType column is passed to setStatus and the status column to setGroupType,
        // matching how the adapters bound them.
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _result.setStatus(_tmpGroupType);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfName);
        _result.setGroupName(_tmpGroupName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setGroupType(_tmpStatus);
        final String _tmpHeadImgUrl;
        _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
        _result.setHeadImgUrl(_tmpHeadImgUrl);
        final String _tmpNotice;
        _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
        _result.setNotice(_tmpNotice);
        // noticeTime is read with getLong because it holds the long written from getCreateTime().
        final long _tmpNoticeTime;
        _tmpNoticeTime = _cursor.getLong(_cursorIndexOfNoticeTime);
        _result.setCreateTime(_tmpNoticeTime);
        final String _tmpNoticeUserUrl;
        _tmpNoticeUserUrl = _cursor.getString(_cursorIndexOfNoticeUserUrl);
        _result.setCreator(_tmpNoticeUserUrl);
        final String _tmpNoticeUserName;
        _tmpNoticeUserName = _cursor.getString(_cursorIndexOfNoticeUserName);
        _result.setOwnerId(_tmpNoticeUserName);
        final String _tmpNoticeUser;
        _tmpNoticeUser = _cursor.getString(_cursorIndexOfNoticeUser);
        _result.setIntroduction(_tmpNoticeUser);
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        _result.setCategory(_tmpProjectId);
        final String _tmpCorpId;
        _tmpCorpId = _cursor.getString(_cursorIndexOfCorpId);
        _result.setRegion(_tmpCorpId);
        final String _tmpCorpName;
        _tmpCorpName = _cursor.getString(_cursorIndexOfCorpName);
        _result.setRemark(_tmpCorpName);
        // memberNum goes to setMaxMembers and maxMemberNum goes to setMemberTotal, the same
        // pairing the adapters use when binding.
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        _result.setMaxMembers(_tmpMemberNum);
        final int _tmpMaxMemberNum;
        _tmpMaxMemberNum = _cursor.getInt(_cursorIndexOfMaxMemberNum);
        _result.setMemberTotal(_tmpMaxMemberNum);
        final String _tmpCityId;
        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        _result.setSessionId(_tmpCityId);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _result.setConfigJson(_tmpExtra);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool, on both the normal path and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL and the same column mapping as findGroupById. It returns the first matching
   * row, or null when there is none or when id is null.
   */
  @Override
  public TGroup queryGroupById(String id) {
    final String _sql = "select * from mgroup where groupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupType = _cursor.getColumnIndexOrThrow("groupType");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("headImgUrl");
      final int _cursorIndexOfNotice = _cursor.getColumnIndexOrThrow("notice");
      final int _cursorIndexOfNoticeTime = _cursor.getColumnIndexOrThrow("noticeTime");
      final int _cursorIndexOfNoticeUserUrl = _cursor.getColumnIndexOrThrow("noticeUserUrl");
      final int _cursorIndexOfNoticeUserName = _cursor.getColumnIndexOrThrow("noticeUserName");
      final int _cursorIndexOfNoticeUser = _cursor.getColumnIndexOrThrow("noticeUser");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
      final int _cursorIndexOfCorpId = _cursor.getColumnIndexOrThrow("corpId");
      final int _cursorIndexOfCorpName = _cursor.getColumnIndexOrThrow("corpName");
      final int _cursorIndexOfMemberNum = _cursor.getColumnIndexOrThrow("memberNum");
      final int _cursorIndexOfMaxMemberNum = _cursor.getColumnIndexOrThrow("maxMemberNum");
      final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("cityId");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("extra");
      final TGroup _result;
      // Follows the same single-row rule as findGroupById: rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        _result = new TGroup();
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.setGroupId(_tmpGroupId);
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        _result.setStatus(_tmpGroupType);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfName);
        _result.setGroupName(_tmpGroupName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setGroupType(_tmpStatus);
        final String _tmpHeadImgUrl;
        _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
        _result.setHeadImgUrl(_tmpHeadImgUrl);
        final String _tmpNotice;
        _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
        _result.setNotice(_tmpNotice);
        final long _tmpNoticeTime;
        _tmpNoticeTime = _cursor.getLong(_cursorIndexOfNoticeTime);
        _result.setCreateTime(_tmpNoticeTime);
        final String _tmpNoticeUserUrl;
        _tmpNoticeUserUrl = _cursor.getString(_cursorIndexOfNoticeUserUrl);
        _result.setCreator(_tmpNoticeUserUrl);
        final String _tmpNoticeUserName;
        _tmpNoticeUserName = _cursor.getString(_cursorIndexOfNoticeUserName);
        _result.setOwnerId(_tmpNoticeUserName);
        final String _tmpNoticeUser;
        _tmpNoticeUser = _cursor.getString(_cursorIndexOfNoticeUser);
        _result.setIntroduction(_tmpNoticeUser);
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        _result.setCategory(_tmpProjectId);
        final String _tmpCorpId;
        _tmpCorpId = _cursor.getString(_cursorIndexOfCorpId);
        _result.setRegion(_tmpCorpId);
        final String _tmpCorpName;
        _tmpCorpName = _cursor.getString(_cursorIndexOfCorpName);
        _result.setRemark(_tmpCorpName);
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        _result.setMaxMembers(_tmpMemberNum);
        final int _tmpMaxMemberNum;
        _tmpMaxMemberNum = _cursor.getInt(_cursorIndexOfMaxMemberNum);
        _result.setMemberTotal(_tmpMaxMemberNum);
        final String _tmpCityId;
        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        _result.setSessionId(_tmpCityId);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _result.setConfigJson(_tmpExtra);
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
   * Returns every row whose groupId appears in ids. Ids with no row are simply absent from the
   * result. The order is whatever the cursor yields, because the SQL has no ORDER BY. ids must be
   * non-null, since size() is called first.
   */
  @Override
  public List<TGroup> findGroupsByIds(List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from mgroup where groupId in(");
    final int _inputSize = ids.size();
    // One placeholder is appended for each id. For example, three ids produce select * from mgroup
    // where groupId in(?,?,?), and _argCount is 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the query has no other parameters. It sizes
    // the pooled statement.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Arguments are bound from position 1 in list order. A null element binds NULL and matches
    // nothing. A repeated id still returns its row only once, because IN tests membership.
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupType = _cursor.getColumnIndexOrThrow("groupType");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfHeadImgUrl = _cursor.getColumnIndexOrThrow("headImgUrl");
      final int _cursorIndexOfNotice = _cursor.getColumnIndexOrThrow("notice");
      final int _cursorIndexOfNoticeTime = _cursor.getColumnIndexOrThrow("noticeTime");
      final int _cursorIndexOfNoticeUserUrl = _cursor.getColumnIndexOrThrow("noticeUserUrl");
      final int _cursorIndexOfNoticeUserName = _cursor.getColumnIndexOrThrow("noticeUserName");
      final int _cursorIndexOfNoticeUser = _cursor.getColumnIndexOrThrow("noticeUser");
      final int _cursorIndexOfProjectId = _cursor.getColumnIndexOrThrow("projectId");
      final int _cursorIndexOfCorpId = _cursor.getColumnIndexOrThrow("corpId");
      final int _cursorIndexOfCorpName = _cursor.getColumnIndexOrThrow("corpName");
      final int _cursorIndexOfMemberNum = _cursor.getColumnIndexOrThrow("memberNum");
      final int _cursorIndexOfMaxMemberNum = _cursor.getColumnIndexOrThrow("maxMemberNum");
      final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("cityId");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("extra");
      // The list is pre-sized to the cursor's row count, so adding one TGroup per row never grows
      // it.
      final List<TGroup> _result = new ArrayList<TGroup>(_cursor.getCount());
      // moveToNext starts before the first row and stops after the last. An empty result returns
      // an empty list, not null.
      while(_cursor.moveToNext()) {
        final TGroup _group;
        _group = new TGroup();
        final String _tmpGroupId;
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        _group.setGroupId(_tmpGroupId);
        final int _tmpGroupType;
        _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
        // The column-to-setter pairing is the same as in findGroupById: groupType goes to
        // setStatus and status goes to setGroupType.
        _group.setStatus(_tmpGroupType);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfName);
        _group.setGroupName(_tmpGroupName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _group.setGroupType(_tmpStatus);
        final String _tmpHeadImgUrl;
        _tmpHeadImgUrl = _cursor.getString(_cursorIndexOfHeadImgUrl);
        _group.setHeadImgUrl(_tmpHeadImgUrl);
        final String _tmpNotice;
        _tmpNotice = _cursor.getString(_cursorIndexOfNotice);
        _group.setNotice(_tmpNotice);
        final long _tmpNoticeTime;
        _tmpNoticeTime = _cursor.getLong(_cursorIndexOfNoticeTime);
        _group.setCreateTime(_tmpNoticeTime);
        final String _tmpNoticeUserUrl;
        _tmpNoticeUserUrl = _cursor.getString(_cursorIndexOfNoticeUserUrl);
        _group.setCreator(_tmpNoticeUserUrl);
        final String _tmpNoticeUserName;
        _tmpNoticeUserName = _cursor.getString(_cursorIndexOfNoticeUserName);
        _group.setOwnerId(_tmpNoticeUserName);
        final String _tmpNoticeUser;
        _tmpNoticeUser = _cursor.getString(_cursorIndexOfNoticeUser);
        _group.setIntroduction(_tmpNoticeUser);
        final String _tmpProjectId;
        _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        _group.setCategory(_tmpProjectId);
        final String _tmpCorpId;
        _tmpCorpId = _cursor.getString(_cursorIndexOfCorpId);
        _group.setRegion(_tmpCorpId);
        final String _tmpCorpName;
        _tmpCorpName = _cursor.getString(_cursorIndexOfCorpName);
        _group.setRemark(_tmpCorpName);
        final int _tmpMemberNum;
        _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
        _group.setMaxMembers(_tmpMemberNum);
        final int _tmpMaxMemberNum;
        _tmpMaxMemberNum = _cursor.getInt(_cursorIndexOfMaxMemberNum);
        _group.setMemberTotal(_tmpMaxMemberNum);
        final String _tmpCityId;
        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
        _group.setSessionId(_tmpCityId);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _group.setConfigJson(_tmpExtra);
        // Each row gets its own new TGroup, so the returned objects share no state with each
        // other.
        _result.add(_group);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the groupId of every row, or an empty list when the table has no rows. The order is
   * not fixed, because there is no ORDER BY.
   */
  @Override
  public List<String> getAllGroupIds() {
    final String _sql = "select groupId from mgroup";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The query selects a single column, so index 0 is groupId and no lookup by name is
        // needed.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
