/*
 * Keeps sticker content in the directory reported by TiSDK.getStickerPath. Each sticker lives at
 * that directory plus its file_name. saveStickerFile unpacks a downloaded archive into the
 * directory. deleteStickerFile removes one sticker and its cached tag. removeBeautyStickerIfNeed
 * prunes sticker folders that no model in a given list names. isCached reports true only when the
 * sticker path exists and the cached tag is set. The three methods that change files lock on the
 * class object, so they cannot interleave with one another.
 */
package com.raltedex.live.module.bty.ti.model;

import android.text.TextUtils;

import cn.tillusory.sdk.TiSDK;
import cn.tillusory.sdk.common.TiUtils;

import com.raltedex.live.module.bty.model.BeautyStickerModel;
import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.provider.ObjectProvider;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.utils.FileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TiBeautyStickerModel extends BeautyStickerModel
{
    @Override
    public boolean saveStickerFile(File file)
    {
        if (file == null || !file.exists())
        {
            return false;
        }

        // Without a file name there is no target path to clear, so the archive is left untouched
        // and false is returned.
        String file_name = getFile_name();
        if (TextUtils.isEmpty(file_name))
        {
            return false;
        }

        // This is the same class-wide lock used by deleteStickerFile and
        // removeBeautyStickerIfNeed, so unpacking never overlaps a delete or a prune.
        synchronized (TiBeautyStickerModel.class)
        {
            String dirPath = TiSDK.getStickerPath(ContextHolder.getContext());
            if (TextUtils.isEmpty(dirPath))
            {
                return false;
            }

            File targetFile = new File(dirPath, file_name);
            if (file.exists())
            {
                FileUtil.delete(targetFile);
            }

            // The archive is unpacked into the sticker directory itself, not into targetFile.
            // After that the downloaded archive is deleted.
            TiUtils.unzip(file, new File(dirPath));
            FileUtil.delete(file);
            // Removes the __MACOSX folder that macOS archivers add to zip files, so that it is not
            // left among the sticker folders.
            FileUtil.delete(new File(dirPath, "__MACOSX"));
            return true;
        }
    }

    @Override
    public void deleteStickerFile()
    {
        synchronized (TiBeautyStickerModel.class)
        {
            String filePath = getStickerFilePath();
            if (TextUtils.isEmpty(filePath))
            {
                return;
            }

            File file = new File(filePath);
            if (!file.exists())
            {
                return;
            }

            FileUtil.delete(file);
            // Clearing the tag after the files are gone makes isCached report false for this
            // sticker from now on.
            deleteCachedTag(getClass(), getFile_name());
            ObjectProvider.get(BeautyLogger.class).info("delete sticker name:" + getFile_name());
        }
    }

    @Override
    protected boolean isCached()
    {
        // A missing name or directory gives a null path, which counts as not cached.
        String filePath = getStickerFilePath();
        if (TextUtils.isEmpty(filePath))
        {
            return false;
        }

        File file = new File(filePath);
        if (!file.exists())
        {
            return false;
        }

        // The file on disk is not enough on its own. The cached tag for this class and file_name
        // must also be set.
        return isCachedTag(getClass(), getFile_name());
    }

    /**
     * 删除不在集合中的贴纸
     */
    public static void removeBeautyStickerIfNeed(List<TiBeautyStickerModel> list)
    {
        if (list == null || list.isEmpty())
        {
            return;
        }

        synchronized (TiBeautyStickerModel.class)
        {
            File[] array = getAllStickerFile();
            if (array == null || array.length < 0)
            {
                return;
            }

            // The map is keyed by file_name for lookup. Only its keys are read, so models sharing
            // a name collapse into one key without effect.
            Map<String, TiBeautyStickerModel> map = new HashMap<>();
            for (TiBeautyStickerModel item : list)
            {
                map.put(item.getFile_name(), item);
            }

            for (File item : array)
            {
                // Only directory entries are candidates for removal. Plain files in the sticker
                // directory are left alone.
                if (!item.isFile())
                {
                    String name = item.getName();
                    if (!map.containsKey(name))
                    {
                        FileUtil.delete(item);
                        deleteCachedTag(TiBeautyStickerModel.class, name);
                        ObjectProvider.get(BeautyLogger.class).info("delete sticker not in list name:" + name);
                    }
                }
            }
        }
    }

    private String getStickerFilePath()
    {
        String file_name = getFile_name();
        if (TextUtils.isEmpty(file_name))
        {
            return null;
        }

        String dirPath = TiSDK.getStickerPath(ContextHolder.getContext());
        if (TextUtils.isEmpty(dirPath))
        {
            return null;
        }

        File stickerFile = new File(dirPath, file_name);
        String stickerFilePath = stickerFile.getAbsolutePath();
        return stickerFilePath;
    }

    private static File[] getAllStickerFile()
    {
        String dirPath = TiSDK.getStickerPath(ContextHolder.getContext());
        if (TextUtils.isEmpty(dirPath))
        {
            return null;
        }

        File dirFile = new File(dirPath);
        if (!dirFile.exists())
        {
            return null;
        }

        return dirFile.listFiles();
    }
}
