package com.sd.lib.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Streams, text files and zip.
 */
public class FIOUtil
{
    protected FIOUtil()
    {
    }

    public static void copy(InputStream in, OutputStream out) throws IOException
    {
        final byte[] buffer = new byte[8 * 1024];
        int count;
        while ((count = in.read(buffer)) != -1)
            out.write(buffer, 0, count);
    }

    /** Writes the text (UTF-8) to the file, replacing it; true on success. */
    public static boolean writeString(String content, File file)
    {
        if (content == null || file == null)
            return false;
        final File parent = file.getParentFile();
        if (parent != null && FFileUtil.mkdirs(parent) == null)
            return false;
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))
        {
            writer.write(content);
            return true;
        } catch (IOException e)
        {
            return false;
        }
    }

    /** Zips a file or a directory (with its relative paths) into the zip file; true on success. */
    public static boolean zip(File source, File zipFile)
    {
        if (source == null || !source.exists() || zipFile == null)
            return false;
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile)))
        {
            zip(source, source.getName(), out);
            return true;
        } catch (IOException e)
        {
            return false;
        }
    }

    private static void zip(File file, String name, ZipOutputStream out) throws IOException
    {
        if (file.isDirectory())
        {
            final File[] children = file.listFiles();
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            if (children != null)
            {
                for (File child : children)
                    zip(child, name + "/" + child.getName(), out);
            }
        } else
        {
            out.putNextEntry(new ZipEntry(name));
            try (InputStream in = new FileInputStream(file))
            {
                copy(in, out);
            }
            out.closeEntry();
        }
    }
}
