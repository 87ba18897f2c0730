/*
 * Implements JsonDataProvider by supplying no data, since getJsonData always returns null.
 */
package com.lorvelia.tianeye.internal;

import org.json.JSONObject;

public class EmptyJsonDataProvider implements JsonDataProvider {
    @Override
    public JSONObject getJsonData() {
        return null;
    }
}
