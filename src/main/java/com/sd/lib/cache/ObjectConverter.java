package com.sd.lib.cache;

/** Turns cached objects into bytes and back; set one with {@code FCacheConfig.set(new FCacheConfig.Builder().setObjectConverter(converter).build(context))}. */
public interface ObjectConverter
{
    byte[] objectToByte(Object object);

    /** The object read from the bytes, or null when they cannot be read as the class. */
    <T> T byteToObject(byte[] bytes, Class<T> clazz);
}
