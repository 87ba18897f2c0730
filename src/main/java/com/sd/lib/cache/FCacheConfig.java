package com.sd.lib.cache;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Cache configuration: the context whose files directory holds the disk cache, and the
 * converter for cached objects (JSON through Gson unless one is set). Set it once at start-up
 * with {@code FCacheConfig.set(new FCacheConfig.Builder().setObjectConverter(converter).build(context))}; without it the app context from
 * {@link com.sd.lib.context.FContext} and JSON are used.
 */
public class FCacheConfig
{
    private static FCacheConfig sConfig;

    private final Context mContext;
    private final ObjectConverter mObjectConverter;

    private FCacheConfig(Builder builder, Context context)
    {
        if (context == null)
            throw new IllegalArgumentException("context is null");
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mObjectConverter = builder.mObjectConverter != null ? builder.mObjectConverter : new GsonObjectConverter();
    }

    /** Sets the configuration; later caches use it. */
    public static synchronized void set(FCacheConfig config)
    {
        if (config == null)
            throw new IllegalArgumentException("config is null");
        sConfig = config;
    }

    /** The configuration set with {@link #set(FCacheConfig)}, or a default one on the app context. */
    static synchronized FCacheConfig get()
    {
        if (sConfig == null)
        {
            final Context context = com.sd.lib.context.FContext.get();
            if (context == null)
                throw new IllegalStateException("cache is not configured and the app context is not set");
            sConfig = new FCacheConfig(new Builder(), context);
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
    public static class Builder
    {
        private ObjectConverter mObjectConverter;

        /** The converter for cached objects. */
        public Builder setObjectConverter(ObjectConverter converter)
        {
            mObjectConverter = converter;
            return this;
        }

        /** Builds the configuration on the given context. */
        public FCacheConfig build(Context context)
        {
            return new FCacheConfig(this, context);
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
