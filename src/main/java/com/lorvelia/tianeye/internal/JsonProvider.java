/*
 * Contract for any source that hands out a JSONObject on request.
 */
package com.lorvelia.tianeye.internal;

import org.json.JSONObject;

public interface JsonProvider {
    JSONObject getJson();
}
