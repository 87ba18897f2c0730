package com.raltedex.live.helper;

import com.sd.lib.cache.ObjectConverter;
import com.sd.lib.utils.json.FJson;

import java.nio.charset.StandardCharsets;

/**
 * How the app's object cache stores an object: as its JSON text (the app's shared Gson).
 */
public class CacheObjectConverter implements ObjectConverter
{
    @Override
    public byte[] objectToByte(Object object)
    {
        return FJson.objectToJson(object).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public <T> T byteToObject(byte[] bytes, Class<T> clazz)
    {
        try
        {
            return FJson.jsonToObject(new String(bytes, StandardCharsets.UTF_8), clazz);
        } catch (Exception e)
        {
            return null;
        }
    }
}
