package com.aliyun.common.utils;

import java.io.File;

/*
 * Stand-in for the video SDK's file helper (shrunk name as the app calls it): d(path) deletes a
 * file.
 */
public class FileUtils {
    public static boolean d(String path) {
        return path != null && new File(path).delete();
    }
}
