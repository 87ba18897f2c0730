package com.lorvelia.supreme.sdk.net.cache;

import java.io.InputStream;

/**
 * Key-value storage. In CacheManager, put replaces a key's data and append adds another part.
 */
public interface Storage {

    /**
     * 存入数据。
     *
     * @param key 唯一标识符。
     * @param data 数据字符串。
     */
    void put(String key, String data);

    void put(String key, InputStream stream);

    void append(String key, InputStream stream);

    /**
     * 获取数据。
     *
     * @param key 唯一标识符。
     * @return 返回数据字符串。
     */
    String getString(String key);

    InputStream getStream(String key);

    /**
     * 判断该唯一标识的数据是否已经存入。
     *
     * @param key 唯一标识符。
     * @return true-有 false-没有。
     */
    boolean exists(String key);
}
