/*
 * A Room database with two tables: mgroup, keyed by groupId, and gmember, keyed by accountId
 * together with groupId. createOpenHelper builds a RoomOpenHelper whose delegate creates and drops
 * the tables, passes create and open events on to registered callbacks, and checks after a
 * migration that each table still matches the expected schema. The invalidation tracker watches
 * both tables, clearAllTables empties them in one transaction, and the two DAO accessors build
 * their implementations on first use and then share them.
 */
package com.lorvelia.im.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorvelia.im.db.group.GroupDao;
import com.lorvelia.im.db.group.GroupDaoImpl;
import com.lorvelia.im.db.group.GroupMemberDao;
import com.lorvelia.im.db.group.GroupMemberDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class TImDatabase_Impl extends TImDatabase {
  private volatile GroupMemberDao groupMemberDao;

  private volatile GroupDao groupDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version given to the delegate. The two strings after the delegate are
    // the identity hash and the legacy hash that RoomOpenHelper compares with room_master_table
    // when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mgroup` (`groupId` TEXT NOT NULL, `groupType` INTEGER NOT NULL, `name` TEXT, `status` INTEGER NOT NULL, `headImgUrl` TEXT, `notice` TEXT, `noticeTime` INTEGER NOT NULL, `noticeUserUrl` TEXT, `noticeUserName` TEXT, `noticeUser` TEXT, `projectId` TEXT, `corpId` TEXT, `corpName` TEXT, `memberNum` INTEGER NOT NULL, `maxMemberNum` INTEGER NOT NULL, `cityId` TEXT, `extra` TEXT, PRIMARY KEY(`groupId`))");
        // The composite key allows one row for each account in each group, so the same accountId
        // in two groups makes two rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gmember` (`updateTime` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `groupId` TEXT NOT NULL, `accountName` TEXT, `nickName` TEXT, `roleCodeName` TEXT, `accountUrl` TEXT, `accountType` TEXT, `rongId` TEXT, `deleted` INTEGER, `isStick` INTEGER, `roleCode` TEXT, `groupRole` INTEGER NOT NULL, `labelCode` TEXT, `labelCodeName` TEXT, `labelCodeUrl` TEXT, PRIMARY KEY(`accountId`, `groupId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stored value must equal the identity hash passed to RoomOpenHelper below, or
        // opening an existing database fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"646450c0d03815c3048a4595728b7b9e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `mgroup`");
        _db.execSQL("DROP TABLE IF EXISTS `gmember`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped.
        if (TImDatabase_Impl.this.mCallbacks != null) {
          int _size = TImDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            TImDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and invalidation tracker are set up before the user callbacks run,
        // so a callback that queries sees a usable database.
        TImDatabase_Impl.this.mDatabase = _db;
        TImDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (TImDatabase_Impl.this.mCallbacks != null) {
          int _size = TImDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            TImDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a type, a not-null flag and a primary key position, where 0
        // means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsMgroup = new HashMap<String, TableInfo.Column>(17);
        _columnsMgroup.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1));
        _columnsMgroup.put("groupType", new TableInfo.Column("groupType", "INTEGER", true, 0));
        _columnsMgroup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMgroup.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsMgroup.put("headImgUrl", new TableInfo.Column("headImgUrl", "TEXT", false, 0));
        _columnsMgroup.put("notice", new TableInfo.Column("notice", "TEXT", false, 0));
        _columnsMgroup.put("noticeTime", new TableInfo.Column("noticeTime", "INTEGER", true, 0));
        _columnsMgroup.put("noticeUserUrl", new TableInfo.Column("noticeUserUrl", "TEXT", false, 0));
        _columnsMgroup.put("noticeUserName", new TableInfo.Column("noticeUserName", "TEXT", false, 0));
        _columnsMgroup.put("noticeUser", new TableInfo.Column("noticeUser", "TEXT", false, 0));
        _columnsMgroup.put("projectId", new TableInfo.Column("projectId", "TEXT", false, 0));
        _columnsMgroup.put("corpId", new TableInfo.Column("corpId", "TEXT", false, 0));
        _columnsMgroup.put("corpName", new TableInfo.Column("corpName", "TEXT", false, 0));
        _columnsMgroup.put("memberNum", new TableInfo.Column("memberNum", "INTEGER", true, 0));
        _columnsMgroup.put("maxMemberNum", new TableInfo.Column("maxMemberNum", "INTEGER", true, 0));
        _columnsMgroup.put("cityId", new TableInfo.Column("cityId", "TEXT", false, 0));
        _columnsMgroup.put("extra", new TableInfo.Column("extra", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMgroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMgroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMgroup = new TableInfo("mgroup", _columnsMgroup, _foreignKeysMgroup, _indicesMgroup);
        final TableInfo _existingMgroup = TableInfo.read(_db, "mgroup");
        // Any column that a migration added, dropped, retyped or changed in nullability makes this
        // check fail, and the message prints both the expected and the found layouts.
        if (!_infoMgroup.equals(_existingMgroup)) {
          throw new IllegalStateException("Migration didn't properly handle mgroup(com.lorvelia.im.repository.entity.TGroup).\n"
                  + " Expected:\n" + _infoMgroup + "\n"
                  + " Found:\n" + _existingMgroup);
        }
        // Here accountId has key position 1 and groupId has position 2, matching PRIMARY
        // KEY(`accountId`, `groupId`). These entries must be kept in step with the CREATE TABLE
        // statement above.
        final HashMap<String, TableInfo.Column> _columnsGmember = new HashMap<String, TableInfo.Column>(17);
        _columnsGmember.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
        _columnsGmember.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 1));
        _columnsGmember.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsGmember.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 2));
        _columnsGmember.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0));
        _columnsGmember.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsGmember.put("roleCodeName", new TableInfo.Column("roleCodeName", "TEXT", false, 0));
        _columnsGmember.put("accountUrl", new TableInfo.Column("accountUrl", "TEXT", false, 0));
        _columnsGmember.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0));
        _columnsGmember.put("rongId", new TableInfo.Column("rongId", "TEXT", false, 0));
        _columnsGmember.put("deleted", new TableInfo.Column("deleted", "INTEGER", false, 0));
        _columnsGmember.put("isStick", new TableInfo.Column("isStick", "INTEGER", false, 0));
        _columnsGmember.put("roleCode", new TableInfo.Column("roleCode", "TEXT", false, 0));
        _columnsGmember.put("groupRole", new TableInfo.Column("groupRole", "INTEGER", true, 0));
        _columnsGmember.put("labelCode", new TableInfo.Column("labelCode", "TEXT", false, 0));
        _columnsGmember.put("labelCodeName", new TableInfo.Column("labelCodeName", "TEXT", false, 0));
        _columnsGmember.put("labelCodeUrl", new TableInfo.Column("labelCodeUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGmember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGmember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGmember = new TableInfo("gmember", _columnsGmember, _foreignKeysGmember, _indicesGmember);
        final TableInfo _existingGmember = TableInfo.read(_db, "gmember");
        if (!_infoGmember.equals(_existingGmember)) {
          throw new IllegalStateException("Migration didn't properly handle gmember(com.lorvelia.im.repository.entity.TGroupMember).\n"
                  + " Expected:\n" + _infoGmember + "\n"
                  + " Found:\n" + _existingGmember);
        }
      }
    }, "646450c0d03815c3048a4595728b7b9e", "f1112e37a19e8e4f8b3d6b98d5f51c2b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Writes to these tables notify observers; a table missing from this list would never trigger
    // a refresh.
    return new InvalidationTracker(this, "mgroup","gmember");
  }

  @Override
  public void clearAllTables() {
    // This throws when called on the main thread unless main-thread queries are allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `mgroup`");
      _db.execSQL("DELETE FROM `gmember`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction. VACUUM is skipped while an outer
      // transaction is still open, because SQLite does not allow it inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GroupMemberDao groupMemberDao() {
    // This is double-checked locking on a volatile field. The lock-free read serves later calls,
    // and the second null check inside the lock makes sure only one implementation is ever
    // created.
    if (groupMemberDao != null) {
      return groupMemberDao;
    } else {
      synchronized(this) {
        if(groupMemberDao == null) {
          groupMemberDao = new GroupMemberDaoImpl(this);
        }
        return groupMemberDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    // This uses the same lazy, single-instance pattern as groupMemberDao, and it locks the same
    // database object.
    if (groupDao != null) {
      return groupDao;
    } else {
      synchronized(this) {
        if(groupDao == null) {
          groupDao = new GroupDaoImpl(this);
        }
        return groupDao;
      }
    }
  }
}
