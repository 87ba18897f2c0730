/*
 * Base model for a downloadable sticker: display fields, a download link and file name, and a
 * download state with progress. getState() refreshes the stored state from the subclass cache
 * check and the default download manager before returning it. setState(STATE_CACHED) records a
 * disk cache tag keyed by runtime class name and file name. Subclasses decide how the archive is
 * saved, deleted and detected as cached.
 */
package com.raltedex.live.module.bty.model;

import android.text.TextUtils;

import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.cache.FCache;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.FDefaultDownloadManager;

import java.io.File;

/**
 * 贴纸基类
 */
public abstract class BeautyStickerModel
{
    /**
     * States follow the download flow: idle, downloading, archive being processed, stored locally.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_UNZIP = 2;
    public static final int STATE_CACHED = 3;

    private String name = "";
    private String image = "";
    private String download_link = "";
    private String file_name = "";
    /**
     * 下载状态
     */
    private volatile int state = STATE_NONE;
    /**
     * 下载进度
     */
    private int progress;

    public boolean isReset()
    {
        // A sticker with both link and file name empty stands for the reset entry;
        // StickerDownloader refuses such stickers.
        return TextUtils.isEmpty(getDownload_link()) && TextUtils.isEmpty(getFile_name());
    }

    public int getState()
    {
        // Cached wins over downloading: a cached sticker that also has an incomplete task reports
        // CACHED. If neither check is true, the last state set is returned unchanged, for example
        // UNZIP while saving.
        if (isCached())
        {
            // Writes back into the field, so getState() has a side effect and later reads of the
            // field see the refreshed value.
            state = STATE_CACHED;
        } else if (isDownloading())
        {
            state = STATE_DOWNLOADING;
        }
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
        if (state == STATE_CACHED)
        {
            // The runtime class is used, so the same file name under two subclasses gets two
            // separate tags.
            setCachedTag(getClass(), file_name);
        }
    }

    public int getProgress()
    {
        return progress;
    }

    public void setProgress(int progress)
    {
        this.progress = progress;
    }

    private boolean isDownloading()
    {
        // No task for this link means nothing is downloading.
        final DownloadInfo task = FDefaultDownloadManager.getDefault().getDownloadInfo(download_link);
        if (task == null)
        {
            return false;
        }

        final boolean downloading = !task.getState().isCompleted();
        if (downloading)
        {
            // While the task is incomplete, progress is refreshed from it, so getProgress() called
            // after getState() follows the manager.
            progress = task.getTransmitParam().d();
        }
        return downloading;
    }

    protected abstract boolean isCached();

    /**
     * 保存贴纸文件
     */
    public abstract boolean saveStickerFile(File zipFile);

    /**
     * 删除贴纸文件
     */
    public abstract void deleteStickerFile();

    /**
     * 设置缓存标记
     */
    protected static <T extends BeautyStickerModel> void setCachedTag(Class<T> clazz, String fileName)
    {
        // The key is the class name, '#', then the file name; for example, class
        // com.example.Sticker with file name heart gives "com.example.Sticker#heart".
        final String tagKey = clazz.getName() + "#" + fileName;
        // The boolean from the cache call is only logged; setCachedTag returns nothing to its
        // callers.
        final boolean result = FCache.disk().cacheString().a(tagKey, "cached");
        com.sd.lib.log.FLogger.get(BeautyLogger.class).info("sticker cache to local tag:" + fileName + " result:" + result);
    }

    /**
     * 是否已经缓存到本地的标记
     */
    protected static <T extends BeautyStickerModel> boolean isCachedTag(Class<T> clazz, String key)
    {
        // Builds the same key as setCachedTag, so both must keep the same format for a tag to be
        // found.
        final String tagKey = clazz.getName() + "#" + key;
        return FCache.disk().cacheString().b(tagKey);
    }

    protected static <T extends BeautyStickerModel> void deleteCachedTag(Class<T> clazz, String key)
    {
        // Same key format as setCachedTag and isCachedTag.
        final String tagKey = clazz.getName() + "#" + key;
        FCache.disk().cacheString().a(tagKey);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getDownload_link()
    {
        return download_link;
    }

    public void setDownload_link(String download_link)
    {
        this.download_link = download_link;
    }

    public String getFile_name()
    {
        return file_name;
    }

    public void setFile_name(String file_name)
    {
        this.file_name = file_name;
    }
}
