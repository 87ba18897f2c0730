package com.lorvelia.im.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorvelia.im.db.group.GroupDao;
import com.lorvelia.im.db.group.GroupMemberDao;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.entity.TGroupMember;

/**
 * Room database of the groups and their members (schema version 4).
 */
@Database(entities = {TGroup.class, TGroupMember.class}, version = 4, exportSchema = false)
public abstract class TImDatabase extends RoomDatabase {
    private static volatile TImDatabase instance;

    public static TImDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (TImDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), TImDatabase.class, "im_group.db")
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract GroupDao groupDao();

    public abstract GroupMemberDao groupMemberDao();
}
