/*
 * Storage contract for JSON events: bulk save with an optional clear, single insert, count, and
 * limited fetch.
 */
package com.lorvelia.tianeye;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface EventDao {

    void saveEvents(List<JSONObject> events, boolean clear);

    void insertEvent(JSONObject event);

    int countEvents();

    JSONArray getEvents(int limit);

}
