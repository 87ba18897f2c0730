/*
 * Picks file names and removes files. One method finds a name under a folder that is not yet
 * taken, and the other deletes a file or a whole folder tree; a null argument gives null or true
 * instead of an error.
 */
package com.sd.lib.recorder;

import java.io.File;

class FileUtils2
{
    public static File createUniqueFile(File parentDir, String suffix)
    {
        if (parentDir == null)
            return null;

        try
        {
            if (suffix == null)
                suffix = "";

            File file;
            // Names begin at the current time in milliseconds and count up by one until one is
            // free, e.g. 1000.txt taken gives 1001.txt.
            long time = System.currentTimeMillis();
            while (true)
            {
                file = new File(parentDir, time + suffix);
                if (file.exists())
                {
                    time++;
                } else
                {
                    return file;
                }
            }
        } catch (Exception e)
        {
            return null;
        }
    }

    public static boolean deleteRecursively(File fileOrDirectory)
    {
        if (fileOrDirectory == null || !fileOrDirectory.exists())
        {
            // A missing path counts as already deleted.
            return true;
        } else if (fileOrDirectory.isFile())
        {
            return fileOrDirectory.delete();
        } else
        {
            File[] files = fileOrDirectory.listFiles();
            if (files != null)
            {
                for (File file : files)
                {
                    // Children go first because a folder delete works only when it is empty; their
                    // results are ignored, so only the final delete reports failure.
                    deleteRecursively(file);
                }
            }

            return fileOrDirectory.delete();
        }
    }
}
