package com.raltedex.live.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies and deletes files (saving a downloaded video into the gallery folder).
 */
public class FileUtils
{
    /** Copies the file into the folder under the name, making the folder; false when it fails. */
    public static boolean copyFile(String srcPath, String dirPath, String fileName)
    {
        File src = new File(srcPath);
        File dir = new File(dirPath);
        if (!src.isFile() || (!dir.isDirectory() && !dir.mkdirs()))
        {
            return false;
        }
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(new File(dir, fileName)))
        {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
            {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e)
        {
            return false;
        }
    }

    public static boolean deleteFile(String path)
    {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file)
    {
        return file != null && file.delete();
    }
}
