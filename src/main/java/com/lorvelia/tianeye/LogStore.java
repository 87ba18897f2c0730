package com.lorvelia.tianeye;

import java.util.List;

import org.json.JSONObject;

/**
 * An empty or null debug id in queryLogs means no filter.
 */
public interface LogStore {

    /**
     * Saves the log to the data store.
     *
     */
    public void saveLog(JSONObject log);

    /**
     * Returns logs from the data store, only those of the given debug id if it is not empty
     * @return the matching logs in the data store
     */
    public List queryLogs(String debugId);
}
