/*
 * A JsonProvider whose getJson always returns null, giving no JSON.
 */
package com.lorvelia.tianeye.internal;

import org.json.JSONObject;

public class EmptyJsonProvider implements JsonProvider {
    @Override
    public JSONObject getJson() {
        return null;
    }
}
