/*
 * Downloads one sticker's archive through the shared default download manager and moves the
 * sticker through its states. The path on success is NONE → DOWNLOADING → UNZIP → CACHED; a
 * download error, or a save result of false, returns it to NONE. Every change is announced by
 * posting the same StickerHolder on the default event bus. The callback is registered in start()
 * and removed on success, on error, or when addTask returns false. After success, a background
 * SaveTask hands the file to the sticker and posts the final state from the UI thread.
 */
package com.raltedex.live.module.bty.download;

import com.raltedex.live.module.bty.event.StickerHolder;
import com.raltedex.live.module.bty.model.BeautyStickerModel;
import com.raltedex.live.module.log.BeautyLogger;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.FDownloadManagerApi;
import com.sd.lib.dldmgr.FDefaultDownloadManager;

import java.io.File;

public class StickerDownloader
{
    private final BeautyStickerModel sticker;
    /**
     * One holder is reused for every post, so each event carries the same instance pointing at
     * this sticker.
     */
    private final StickerHolder holder = new StickerHolder();

    public StickerDownloader(BeautyStickerModel sticker)
    {
        // Rejects null stickers and reset stickers, which have neither a link nor a file name and
        // so have nothing to download.
        if (sticker == null || sticker.isReset())
        {
            throw new IllegalArgumentException();
        }
        this.sticker = sticker;
    }

    /**
     * This callback is registered with the shared manager, which can be running other downloads.
     * Each method therefore first compares the task URL with this sticker's link and ignores any
     * other task.
     */
    private final FDownloadManagerApi.DownloadCallback listener = new FDownloadManagerApi.DownloadCallback()
    {
        @Override
        public void onPrepare(DownloadInfo task)
        {
            if (task.getUrl().equals(sticker.getDownload_link()))
            {
                com.sd.lib.log.FLogger.get(BeautyLogger.class).info("sticker download onPrepare name:" + sticker.getFile_name());
                sticker.setState(BeautyStickerModel.STATE_DOWNLOADING);
                // Progress is reset on prepare, so a restarted download does not show the previous
                // attempt's value.
                sticker.setProgress(0);
                postChange();
            }
        }

        @Override
        public void onProgress(DownloadInfo task)
        {
            if (task.getUrl().equals(sticker.getDownload_link()))
            {
                sticker.setState(BeautyStickerModel.STATE_DOWNLOADING);
                sticker.setProgress(task.getTransmitParam().d());
                postChange();
            }
        }

        @Override
        public void onSuccess(DownloadInfo task, File file)
        {
            if (task.getUrl().equals(sticker.getDownload_link()))
            {
                com.sd.lib.log.FLogger.get(BeautyLogger.class).info("sticker download onSuccess name:" + sticker.getFile_name());
                // The callback is removed before saving, so no further manager events reach this
                // downloader. The UNZIP state is posted while the archive is being processed.
                FDefaultDownloadManager.getDefault().removeCallback(listener);
                sticker.setState(BeautyStickerModel.STATE_UNZIP);
                postChange();

                new SaveTask(file).submit();
            }
        }

        @Override
        public void onError(DownloadInfo task)
        {
            if (task.getUrl().equals(sticker.getDownload_link()))
            {
                com.sd.lib.log.FLogger.get(BeautyLogger.class).severe("sticker download onError name:" + sticker.getFile_name() + " error:" + task.getState());
                FDefaultDownloadManager.getDefault().removeCallback(listener);
                // Returning to NONE lets a later start() call pass its state check and try again.
                sticker.setState(BeautyStickerModel.STATE_NONE);
                postChange();
            }
        }
    };

    public void start()
    {
        // getState() can report CACHED from the subclass check, or DOWNLOADING from an incomplete
        // task for this link. start() therefore does nothing unless the sticker is idle, which
        // avoids adding a second task for the same link.
        if (sticker.getState() == BeautyStickerModel.STATE_NONE)
        {
            final String link = sticker.getDownload_link();
            FDefaultDownloadManager.getDefault().addCallback(listener);
            // When addTask returns false, the callback just added is removed again so it does not
            // stay registered.
            if (!FDefaultDownloadManager.getDefault().addTask(link))
            {
                FDefaultDownloadManager.getDefault().removeCallback(listener);
            }
        }
    }

    private void postChange()
    {
        holder.sticker = sticker;
        com.sd.lib.eventbus.FEventBus.getDefault().post(holder);
    }

    private final class SaveTask extends com.sd.lib.f.FLoggedTask
    {
        private final File file;

        public SaveTask(File file)
        {
            this.file = file;
        }

        @Override
        protected void runInBackground() throws Exception
        {
            // Runs off the UI thread. setState(STATE_CACHED) also writes the disk cache tag; a
            // false result returns the sticker to NONE.
            final boolean result = sticker.saveStickerFile(file);
            com.sd.lib.log.FLogger.get(BeautyLogger.class).info("sticker save file name:" + sticker.getFile_name() + " result:" + result);
            if (result)
            {
                sticker.setState(BeautyStickerModel.STATE_CACHED);
            } else
            {
                sticker.setState(BeautyStickerModel.STATE_NONE);
            }

            // The final event is posted from the UI thread instead of the background thread.
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    postChange();
                }
            });
        }
    }
}
