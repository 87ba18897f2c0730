package com.lorvelia.contact.repository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorvelia.contact.repository.dao.CategoryDao;
import com.lorvelia.contact.repository.dao.CategoryDaoImpl;
import com.lorvelia.contact.repository.dao.ContactDao;
import com.lorvelia.contact.repository.dao.ContactDaoImpl;
import com.lorvelia.contact.repository.dao.OrganizationDao;
import com.lorvelia.contact.repository.dao.OrganizationDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's implementation of ContactDatabase (the form that Room 2.2 generates, written out here):
 * the tables tcontact, torganization and tcategory at schema version 1.
 */
public final class ContactDatabase_Impl extends ContactDatabase {
    private static final String IDENTITY_HASH = "c0a1d6e2b39f4e7d8a5c1b0f2e3d4c5b";
    private volatile ContactDao contactDao;
    private volatile OrganizationDao organizationDao;
    private volatile CategoryDao categoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `tcontact` (`id` INTEGER NOT NULL, `supplierUserId` TEXT, `accountType` TEXT, `organizationId` INTEGER NOT NULL, `logo` TEXT, `userName` TEXT, `sex` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `companyName` TEXT, `companyLogo` TEXT, `phone` TEXT, `updateTime` INTEGER NOT NULL, `companyShortName` TEXT, `categoryId` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `extras` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `torganization` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `name` TEXT, `updateTime` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `isDel` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `tcategory` (`id` INTEGER NOT NULL, `categoryName` TEXT, `categoryType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `tcontact`");
                db.execSQL("DROP TABLE IF EXISTS `torganization`");
                db.execSQL("DROP TABLE IF EXISTS `tcategory`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (int i = 0; i < mCallbacks.size(); i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                check(db, "tcontact", "id", "supplierUserId", "accountType", "organizationId", "logo", "userName", "sex",
                        "companyId", "companyName", "companyLogo", "phone", "updateTime", "companyShortName", "categoryId",
                        "deleted", "extras");
                check(db, "torganization", "id", "parentId", "name", "updateTime", "categoryId", "isDel");
                check(db, "tcategory", "id", "categoryName", "categoryType");
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /** A stored table that lacks one of the columns fails the open. */
    private static void check(SupportSQLiteDatabase db, String table, String... columns) {
        TableInfo existing = TableInfo.read(db, table);
        HashMap<String, TableInfo.Column> found = new HashMap<>(existing.columns);
        HashSet<String> missing = new HashSet<>();
        for (String column : columns) {
            if (!found.containsKey(column)) {
                missing.add(column);
            }
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Migration didn't properly handle " + table + ": missing " + missing);
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "tcontact", "torganization", "tcategory");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `tcontact`");
            db.execSQL("DELETE FROM `torganization`");
            db.execSQL("DELETE FROM `tcategory`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public ContactDao contactDao() {
        if (contactDao == null) {
            synchronized (this) {
                if (contactDao == null) {
                    contactDao = new ContactDaoImpl(this);
                }
            }
        }
        return contactDao;
    }

    @Override
    public OrganizationDao organizationDao() {
        if (organizationDao == null) {
            synchronized (this) {
                if (organizationDao == null) {
                    organizationDao = new OrganizationDaoImpl(this);
                }
            }
        }
        return organizationDao;
    }

    @Override
    public CategoryDao categoryDao() {
        if (categoryDao == null) {
            synchronized (this) {
                if (categoryDao == null) {
                    categoryDao = new CategoryDaoImpl(this);
                }
            }
        }
        return categoryDao;
    }
}
