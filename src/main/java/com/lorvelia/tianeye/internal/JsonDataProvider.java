package com.lorvelia.tianeye.internal;

import org.json.JSONObject;

/**
 * JSONObject 数据提供者
 *
 */

public interface JsonDataProvider {

    /**
     * 提供一个json数据
     * @return json data
     */
    JSONObject getJsonData();
}
