/*
 * A JsonTransformer whose transformJson ignores its input and always returns null.
 */
package com.lorvelia.tianeye.internal;

import org.json.JSONObject;

/**
 *
 * 空的实现
 */

public class NullJsonTransformer implements JsonTransformer {
    @Override
    public JSONObject transformJson(JSONObject jsonObject) {
        return null;
    }
}
