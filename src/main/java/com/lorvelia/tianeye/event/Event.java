package com.lorvelia.tianeye.event;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An event to track: what it reports is its JSON form.
 */
public interface Event extends Serializable {

    JSONObject getJSONObject();
}
