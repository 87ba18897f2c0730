package com.raltedex.live.module.common.cache;

import com.raltedex.live.module.common.model.UserModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Users' details already fetched, by user id, so that lists show them without asking the server
 * again; the least recently used go first when it is full.
 */
public class UserModelCache
{
    private static final int MAX_SIZE = 200;
    private static final UserModelCache INSTANCE = new UserModelCache();

    private final Map<String, UserModel> users = new LinkedHashMap<String, UserModel>(16, 0.75f, true)
    {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, UserModel> eldest)
        {
            return size() > MAX_SIZE;
        }
    };

    public static UserModelCache getInstance()
    {
        return INSTANCE;
    }

    public synchronized UserModel get(String userId)
    {
        return userId == null ? null : users.get(userId);
    }

    public synchronized void put(String userId, UserModel user)
    {
        if (userId != null && user != null)
        {
            users.put(userId, user);
        }
    }
}
