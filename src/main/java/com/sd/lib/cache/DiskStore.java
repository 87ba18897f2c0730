package com.sd.lib.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Byte values stored one file per key in a directory (file name: MD5 of the key), with an
 * in-memory copy of the values read or written through a memory-supporting cache. Every write
 * and delete updates the memory copy, so it never holds an outdated value.
 */
final class DiskStore
{
    private static final Map<String, DiskStore> STORES = new HashMap<>();

    private final File mDirectory;
    private final Map<String, byte[]> mMemory = new HashMap<>();

    private DiskStore(File directory)
    {
        mDirectory = directory;
    }

    static synchronized DiskStore of(File directory)
    {
        final String path = directory.getAbsolutePath();
        DiskStore store = STORES.get(path);
        if (store == null)
        {
            store = new DiskStore(directory);
            STORES.put(path, store);
        }
        return store;
    }

    synchronized boolean put(String key, byte[] value, boolean memory)
    {
        if (value == null)
            return remove(key);

        if (!mDirectory.exists() && !mDirectory.mkdirs())
            return false;

        final File file = fileOf(key);
        final File temp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp))
        {
            out.write(value);
        } catch (IOException e)
        {
            temp.delete();
            mMemory.remove(key);
            return false;
        }
        if (!temp.renameTo(file))
        {
            temp.delete();
            mMemory.remove(key);
            return false;
        }

        if (memory)
            mMemory.put(key, value);
        else
            mMemory.remove(key);
        return true;
    }

    /** The stored bytes, or null when nothing is stored or the file cannot be read. */
    synchronized byte[] get(String key, boolean memory)
    {
        if (memory)
        {
            final byte[] cached = mMemory.get(key);
            if (cached != null)
                return cached;
        }

        final File file = fileOf(key);
        if (!file.isFile())
            return null;

        final byte[] bytes;
        try (InputStream in = new FileInputStream(file))
        {
            bytes = new byte[(int) file.length()];
            int offset = 0;
            while (offset < bytes.length)
            {
                final int read = in.read(bytes, offset, bytes.length - offset);
                if (read < 0)
                    break;
                offset += read;
            }
            if (offset < bytes.length)
                return null;
        } catch (IOException e)
        {
            return null;
        }

        if (memory)
            mMemory.put(key, bytes);
        return bytes;
    }

    synchronized boolean contains(String key)
    {
        return mMemory.containsKey(key) || fileOf(key).isFile();
    }

    synchronized boolean remove(String key)
    {
        mMemory.remove(key);
        final File file = fileOf(key);
        return !file.exists() || file.delete();
    }

    private File fileOf(String key)
    {
        return new File(mDirectory, md5(key));
    }

    private static String md5(String value)
    {
        try
        {
            final byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            final StringBuilder sb = new StringBuilder();
            for (byte b : digest)
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
