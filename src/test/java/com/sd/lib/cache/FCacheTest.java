package com.sd.lib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** Values written to the disk cache are read back, removed, and kept apart by type and key. */
@RunWith(RobolectricTestRunner.class)
public class FCacheTest
{
    public static class Settings
    {
        String name;
        int level;
    }

    private Context context;

    @Before
    public void setUp()
    {
        context = RuntimeEnvironment.getApplication();
        FCacheConfig.set(new FCacheConfig.Builder().build(context));
    }

    @Test
    public void objectsRoundTripByClassAndCanBeRemoved()
    {
        final Settings settings = new Settings();
        settings.name = "a";
        settings.level = 3;
        assertTrue(FCache.disk().cacheObject().a(settings));

        final Settings read = FCache.disk().setMemorySupport(true).cacheObject().a(Settings.class);
        assertEquals("a", read.name);
        assertEquals(3, read.level);
        assertEquals("a", CacheManager.getInstance().objectCache().get(Settings.class).name);

        settings.level = 4;
        assertTrue(FCache.disk().setMemorySupport(true).cacheObject().put(settings));
        assertEquals(4, FCache.disk().cacheObject().a(Settings.class).level);

        assertTrue(FCache.disk().cacheObject().b(Settings.class));
        assertNull("the memory copy goes with the file", FCache.disk().setMemorySupport(true).cacheObject().a(Settings.class));
        assertFalse(FCache.disk().cacheObject().a((Object) null));
    }

    @Test
    public void stringsAndBooleansAreKeptApartByType()
    {
        final CommonCache<String> strings = FCache.disk().cacheString();
        assertFalse(strings.b("k"));
        assertEquals("none", strings.b("k", "none"));

        assertTrue(strings.a("k", "v"));
        assertTrue(strings.b("k"));
        assertEquals("v", FCache.disk().cacheString().get("k", null));
        assertFalse("boolean cache has its own keys", FCache.disk().cacheBoolean().contains("k"));

        assertTrue(FCache.disk().cacheBoolean().a("k", false));
        assertEquals(Boolean.FALSE, FCache.disk().cacheBoolean().get("k", true));
        assertEquals("v", strings.b("k", null));

        assertTrue(strings.a("k"));
        assertNull(strings.b("k", null));
        strings.a("k", "again");
        assertTrue("null value removes", strings.put("k", null));
        assertFalse(strings.b("k"));
    }

    @Test
    public void configuredConverterIsUsedAndUnreadableBytesGiveNull()
    {
        FCacheConfig.set(new FCacheConfig.Builder().setObjectConverter(new ObjectConverter()
        {
            @Override
            public byte[] objectToByte(Object object)
            {
                final Settings s = (Settings) object;
                return s.name == null ? null : (s.name + ";" + s.level).getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public <T> T byteToObject(byte[] bytes, Class<T> clazz)
            {
                final String[] parts = new String(bytes, StandardCharsets.UTF_8).split(";");
                final Settings s = new Settings();
                s.name = parts[0];
                s.level = Integer.parseInt(parts[1]);
                return clazz.cast(s);
            }
        }).build(context));

        final Settings settings = new Settings();
        assertFalse("converter gave no bytes", FCache.disk().cacheObject().a(settings));
        settings.name = "b";
        settings.level = 7;
        assertTrue(FCache.disk().cacheObject().a(settings));
        assertEquals(7, FCache.disk().cacheObject().a(Settings.class).level);

        // A string stored under the same file cannot be read by the converter: get gives null.
        FCache.disk().cacheObject().b(Settings.class);
        final ObjectCache objects = FCache.disk().cacheObject();
        FCache.disk().store().put("object:" + Settings.class.getName(), "broken".getBytes(StandardCharsets.UTF_8), false);
        assertNull(objects.a(Settings.class));
    }
}
