package com.lorvelia.tianeye.internal;

import org.json.JSONObject;

/**
 * 对json数据进行转换
 *
 */

public interface JsonTransformer {
    /**
     * 对json数据进行转换。
     *
     * @param json 待转换的数据
     * @return 转换后的json
     */
    JSONObject transformJson(JSONObject json);
}
