package com.sd.lib.utils.json;

import com.google.gson.Gson;

/**
 * JSON with one shared Gson.
 */
public class FJson
{
    public static final Gson GSON = new Gson();

    protected FJson()
    {
    }

    public static String objectToJson(Object object)
    {
        return GSON.toJson(object);
    }

    /** The object, or null when the text is no JSON of that type. */
    public static <T> T jsonToObject(String json, Class<T> clazz)
    {
        try
        {
            return GSON.fromJson(json, clazz);
        } catch (Exception e)
        {
            return null;
        }
    }
}
