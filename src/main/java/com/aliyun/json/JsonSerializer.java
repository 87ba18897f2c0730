package com.aliyun.json;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/**
 * The json data serializer to serialize or deserialize data
 * Default Implementation is {@link GsonSerializer} by Google Gson
 */
public abstract class JsonSerializer {

    /**
     * Deserialize the data,which from InputStream,into the object,by a given class
     *
     * @param stream input stream
     * @param clazz  the given class 反序列化之后的类型
     * @throws Exception Exception when read from stream
     */
    public abstract <T> T  readFromStream(InputStream stream, Class<? extends T> clazz) throws Exception;
    /**
     * Deserialize the data,which from File,into the object,by a given class
     *
     * @param file  The file which stored serialized data 里面存储的要反序列化的数据
     * @param clazz the given class 反序列化之后的类型
     * @throws Exception When reading fails
     */
    public abstract <T> T  readFromFile(File file, Class<? extends T> clazz) throws Exception;
    /**
     * Deserialize the data,which from String,into the object,by a given class
     *
     * @param json  The String which stored serialized data 里面存储的要反序列化的数据
     * @param clazz the given class 反序列化之后的类型
     * @throws Exception When deserializing fails
     */
    public abstract <T> T  readFromString(String json, Class<? extends T> clazz) throws Exception;

    /**
     * Deserialize the data,which from String,into the object,by a given type
     */
    public abstract <T> T readFromStringType(String json, Type typeOfT) throws Exception;

    /**
     * get json data from a given java bean instance
     * @param object the given java bean
     * @return  Json data in form of String
     * @throws Exception When serializing fails
     */
    public abstract <T> String toJson(T object) throws Exception;
    /**
     * Serialize the object into the stream,the InputStream can read the serialize data.
     *
     * @param o The object which will be serialized 序列化的对象
     * @param stream 输出流
     * @throws Exception When writing fails
     */
    public abstract <T> void writeToStream(OutputStream stream, T o) throws Exception;

    /**
     * Serialize the object into the file,the file can be read into the object.
     *
     * @param o The object which will be serialized 序列化的对象
     * @param file 输出文件
     * @throws Exception When writing fails
     */
    public abstract <T> void writeToFile(File file, T o) throws Exception;

}
