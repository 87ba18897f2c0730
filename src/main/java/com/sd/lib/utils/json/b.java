package com.sd.lib.utils.json;

/**
 * JSON (shrunk names) over {@link FJson}.
 */
public final class b
{
    /** the shared Gson */
    public static final com.google.gson.Gson a = FJson.GSON;

    private b()
    {
    }

    /** objectToJson */
    public static String a(Object object)
    {
        return FJson.objectToJson(object);
    }

    /** jsonToObject */
    public static <T> T a(String json, Class<T> clazz)
    {
        return FJson.jsonToObject(json, clazz);
    }
}
