/*
 * Static helpers for the image loader: dp-to-pixel conversion from system density, creating and
 * emptying cache directories, summing file sizes and spotting web URIs. clearDirectory and
 * deleteRecursive call each other to remove nested folders.
 */
package com.lorvelia.supreme.sdk.imageloader.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

public class LoaderUtils {

    public static int dpToPx(int dp) {
        // Truncates toward zero, e.g. 3 dp at density 2.75 gives 8.25 and returns 8.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * 创建目录并返回本地路径
     *
     * @param context 上下文
     * @return 目录本地路径
     */
    public static String createCacheDir(Context context, String dirName) {
        // The directory path is returned whether or not mkdirs succeeded.
        File cacheDir = new File(context.getCacheDir() + File.separator + dirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir.getPath();
    }

    /**
     * 清空指定目录
     *
     * @param dir 目录
     */
    public static boolean clearDirectory(String dir) {
        // Becomes true only when at least one subdirectory was removed; deleting plain files alone
        // leaves it false, as do a missing path or a non-directory.
        boolean flag = false;
        File file = new File(dir);
        if (!file.exists()) {
            return flag;
        }
        if (!file.isDirectory()) {
            return flag;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            if (dir.endsWith(File.separator)) {
                temp = new File(dir + tempList[i]);
            } else {
                temp = new File(dir + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                // The subdirectory is emptied first because File.delete only removes empty
                // directories; deleteRecursive then clears it again and deletes it.
                clearDirectory(dir + "/" + tempList[i]);// 先删除文件夹里面的文件
                deleteRecursive(dir + "/" + tempList[i]);// 再删除空文件夹
                flag = true;
            }
        }
        return flag;
    }

    private static void deleteRecursive(String path) {
        try {
            clearDirectory(path);
            String filePath = path.toString();
            File myFilePath = new File(filePath);
            myFilePath.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取文件大小（递归）
     *
     * @param file 文件或文件夹
     * @return 文件大小
     */
    public static long getFileSize(File file) {
        // A path that is neither a file nor a listable directory yields 0.
        if (file.isFile())
            return file.length();
        long size = 0;
        File[] filelist = file.listFiles();
        if (filelist != null) {
            for (File value : filelist) {
                size += getFileSize(value);
            }
        }
        return size;
    }

    /**
     * 判断是否是远程url
     *
     * @param uri 资源定位符
     * @return 是否是url
     */
    public static boolean isRemoteUri(Uri uri) {
        if (uri != null) {
            String url = uri.toString();
            // Prefix test on the whole string: any URI beginning with "http", https included,
            // counts as remote, and null returns false.
            return url.startsWith("http") || url.startsWith("https");
        }
        return false;
    }
}
