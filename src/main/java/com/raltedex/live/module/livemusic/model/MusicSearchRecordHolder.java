/*
 * Holds up to ten search records, newest first, for the music search screen. get returns whatever
 * the cache call yields, or a fresh empty holder when that is null. put, remove and getAllRecord
 * work on the in-memory list only, so changes must be followed by save, which hands this holder
 * back to the cache call.
 */
package com.raltedex.live.module.livemusic.model;

import android.text.TextUtils;

import com.sd.lib.cache.FCache;

import java.util.ArrayList;
import java.util.List;

public class MusicSearchRecordHolder
{
    private List<SearchRecordModel> searchRecords;

    private MusicSearchRecordHolder()
    {
    }

    public static MusicSearchRecordHolder get()
    {
        MusicSearchRecordHolder holder = FCache.disk().cacheObject().a(MusicSearchRecordHolder.class);
        if (holder == null)
        {
            holder = new MusicSearchRecordHolder();
        }
        return holder;
    }

    /**
     * The list is created lazily, so every accessor sees a non-null list even when the field was
     * never set.
     */
    private List<SearchRecordModel> getSearchRecords()
    {
        if (searchRecords == null)
        {
            searchRecords = new ArrayList<>();
        }
        return searchRecords;
    }

    public List<SearchRecordModel> getAllRecord()
    {
        // Returns a copy, so callers can change the result without touching the stored records.
        return new ArrayList<>(getSearchRecords());
    }

    public void put(SearchRecordModel model)
    {
        if (model == null)
        {
            throw new IllegalArgumentException("model is null");
        }
        if (TextUtils.isEmpty(model.getKeyword()))
        {
            throw new IllegalArgumentException("keyword is empty");
        }

        // Removing an equal record first means a repeated search moves to the front instead of
        // appearing twice.
        getSearchRecords().remove(model);
        getSearchRecords().add(0, model);
        // For example, a new record added to ten existing ones makes eleven, and the oldest, at
        // the end, is dropped.
        while (getSearchRecords().size() > 10)
        {
            getSearchRecords().remove(getSearchRecords().size() - 1);
        }
    }

    public void remove(String keyword)
    {
        List<SearchRecordModel> records = getSearchRecords();
        // Walks backwards so that removing an element does not shift the indices still to be
        // visited, and every record with a matching keyword is removed.
        for (int i = records.size() - 1; i >= 0; i--)
        {
            if (TextUtils.equals(keyword, records.get(i).getKeyword()))
            {
                records.remove(i);
            }
        }
    }

    public void save()
    {
        FCache.disk().cacheObject().a(this);
    }
}
