package com.sd.lib.cache;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Cache configuration: the context whose files directory holds the disk cache, and the
 * converter for cached objects (JSON through Gson unless one is set). Set it once at start-up
 * with {@code c_2.a(new c_2.a().a(converter).a(context))}; without it the app context from
 * {@link com.sd.lib.context.FContext} and JSON are used.
 */
public class c_2
{
    private static c_2 sConfig;

    private final Context mContext;
    private final ObjectConverter mObjectConverter;

    private c_2(a builder, Context context)
    {
        if (context == null)
            throw new IllegalArgumentException("context is null");
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mObjectConverter = builder.mObjectConverter != null ? builder.mObjectConverter : new GsonObjectConverter();
    }

    /** Sets the configuration; later caches use it. */
    public static synchronized void a(c_2 config)
    {
        if (config == null)
            throw new IllegalArgumentException("config is null");
        sConfig = config;
    }

    /** The configuration set with {@link #a(c_2)}, or a default one on the app context. */
    static synchronized c_2 get()
    {
        if (sConfig == null)
        {
            final Context context = com.sd.lib.context.FContext.get();
            if (context == null)
                throw new IllegalStateException("cache is not configured and the app context is not set");
            sConfig = new c_2(new a(), context);
        }
        return sConfig;
    }

    ObjectConverter getObjectConverter()
    {
        return mObjectConverter;
    }

    /** Directory of the default disk cache. */
    File getDiskDirectory()
    {
        return new File(mContext.getFilesDir(), "f_disk_cache");
    }

    /** Builder of the configuration. */
    public static class a
    {
        private ObjectConverter mObjectConverter;

        /** The converter for cached objects. */
        public a a(ObjectConverter converter)
        {
            mObjectConverter = converter;
            return this;
        }

        /** Builds the configuration on the given context. */
        public c_2 a(Context context)
        {
            return new c_2(this, context);
        }
    }

    private static final class GsonObjectConverter implements ObjectConverter
    {
        private final Gson mGson = new Gson();

        @Override
        public byte[] objectToByte(Object object)
        {
            return mGson.toJson(object).getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public <T> T byteToObject(byte[] bytes, Class<T> clazz)
        {
            return mGson.fromJson(new String(bytes, StandardCharsets.UTF_8), clazz);
        }
    }
}
