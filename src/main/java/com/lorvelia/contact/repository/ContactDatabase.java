package com.lorvelia.contact.repository;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorvelia.contact.repository.dao.CategoryDao;
import com.lorvelia.contact.repository.dao.ContactDao;
import com.lorvelia.contact.repository.dao.OrganizationDao;
import com.lorvelia.contact.repository.table.TCategory;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.contact.repository.table.TOrganization;

/**
 * Room database of the contact lists: contacts, departments and categories.
 */
@Database(entities = {TContact.class, TOrganization.class, TCategory.class}, version = 1, exportSchema = false)
public abstract class ContactDatabase extends RoomDatabase {
    private static volatile ContactDatabase instance;

    public static ContactDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (ContactDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ContactDatabase.class, "contact.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract ContactDao contactDao();

    public abstract OrganizationDao organizationDao();

    public abstract CategoryDao categoryDao();
}
