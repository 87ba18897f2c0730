/*
 * Singleton that downloads song audio through the shared default download manager. On success it
 * moves the file into a cache folder and writes the song's lyric text into a second folder.
 * addTask records each accepted model twice, by download url and by audio id, and the listener
 * registered in the constructor matches manager events back to models by url. Each progress,
 * success or failure sets the model's state (1 downloading, 2 done, -1 failed) and is pushed to
 * every registered Callback. Both stored files are named by the MD5 of the audio id.
 */
package com.raltedex.live.module.livemusic.common;

import android.text.TextUtils;

import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.log.MusicDownloadLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.dldmgr.FDownloadManagerApi;
import com.sd.lib.dldmgr.FDefaultDownloadManager;
import com.sd.lib.utils.FIOUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MusicDownloader
{

    /**
     * 音乐下载回调类
     */
    public interface Callback
    {
        /**
         * 音乐模型改变
         */
        void onModelChanged(MusicModel model);
    }

    /**
     * Created on the first getInstance call, inside a lock on the class.
     */
    private static MusicDownloader sInstance;

    /**
     * 获得实例对象
     */
    public static MusicDownloader getInstance()
    {
        if (sInstance == null)
        {
            synchronized (MusicDownloader.class)
            {
                if (sInstance == null)
                {
                    sInstance = new MusicDownloader();
                }
            }
        }
        return sInstance;
    }

    private File musicDir; // 音乐文件存储目录
    private File lrcDir; // 歌词文件存储目录

    /**
     * Written and cleared together with modelsByAudioId: addTask puts into both maps and
     * removeModel removes from both.
     */
    private final Map<String, MusicModel> downloadingModels = new ConcurrentHashMap<>(); // 正在下载的音乐模型，key-下载url，value-音乐模型
    private final Map<String, MusicModel> modelsByAudioId = new ConcurrentHashMap<>(); // 正在下载的音乐模型，key-audio_id，value-音乐模型
    /**
     * Used as a concurrent set of listeners; the value is always an empty string and only the keys
     * matter.
     */
    private final Map<Callback, String> callbacks = new ConcurrentHashMap<>();

    private MusicDownloader()
    {
        // Nothing in this class removes the listener again; it also gets events for downloads
        // started elsewhere, which the url lookup filters out.
        FDefaultDownloadManager.getDefault().addCallback(downloadListener);
    }

    private final FDownloadManagerApi.DownloadCallback downloadListener = new FDownloadManagerApi.DownloadCallback()
    {
        @Override
        public void onPrepare(com.sd.lib.dldmgr.DownloadInfo task)
        {

        }

        @Override
        public void onProgress(com.sd.lib.dldmgr.DownloadInfo task)
        {
            // Urls not submitted through addTask are ignored.
            MusicModel model = downloadingModels.get(task.getUrl());
            if (model == null)
            {
                return;
            }

            // 下载中
            model.setState(1);
            model.setProgress(task.getTransmitParam().d());
            notifyCallbacks(model);
        }

        @Override
        public void onSuccess(com.sd.lib.dldmgr.DownloadInfo task, File file)
        {
            // The model is taken out of both maps before any file work, so a failure below still
            // ends tracking for this url.
            MusicModel model = removeModel(task.getUrl());
            if (model == null)
            {
                return;
            }

            final String audioId = model.getAudio_id();

            final File savedFile = getMusicFile(audioId);
            final File savedLrc = getLrcFile(audioId);

            // A null file here means an empty id, an empty hash, or a folder that could not be
            // created.
            if (savedFile == null || savedLrc == null)
            {
                // 下载失败
                model.setState(-1);
                notifyCallbacks(model);
                FLogger.get(MusicDownloadLogger.class).severe("onSuccess but error get save file id:" + audioId);
            } else
            {
                // 重命名下载音乐
                if (!file.renameTo(savedFile))
                {
                    model.setState(-1);
                    notifyCallbacks(model);
                    FLogger.get(MusicDownloadLogger.class).severe("onSuccess but error rename file id:" + audioId);
                    return;
                }

                // 保存歌词
                if (!FIOUtil.writeString(model.getLrc_content(), savedLrc))
                {
                    model.setState(-1);
                    notifyCallbacks(model);
                    FLogger.get(MusicDownloadLogger.class).severe("onSuccess but error save lrc id:" + audioId);
                    return;
                }

                //下载成功
                model.setState(2);
                notifyCallbacks(model);
                FLogger.get(MusicDownloadLogger.class).info("onSuccess id:" + audioId + "\r\n music:" + savedFile.getAbsolutePath() + "\r\n lrc:" + savedLrc.getAbsolutePath());
            }
        }

        @Override
        public void onError(com.sd.lib.dldmgr.DownloadInfo task)
        {
            // Errors for unknown urls are ignored; otherwise tracking ends and the state becomes
            // -1.
            MusicModel model = removeModel(task.getUrl());
            if (model == null)
            {
                return;
            }

            // 下载失败
            model.setState(-1);
            notifyCallbacks(model);

            FLogger.get(MusicDownloadLogger.class).severe("onError:" + model.getAudio_id() + " error:" + task);
        }
    };

    /**
     * 返回音乐文件存储目录
     */
    private synchronized File getMusicDir()
    {
        // The folder is resolved once and reused, but its existence is checked on every call, so a
        // deleted folder is recreated; if mkdirs fails, null is returned and the next call tries
        // again.
        if (musicDir == null)
        {
            musicDir = com.sd.lib.utils.FFileUtil.getCacheDir("live_music", com.sd.lib.context.FContext.get());
        }
        if (musicDir.exists())
        {
            //目录存在
        } else
        {
            //目录不存在，创建目录
            if (!musicDir.mkdirs())
            {
                return null;
            }
        }
        return musicDir;
    }

    /**
     * 返回歌词文件存储目录
     */
    private synchronized File getLrcDir()
    {
        // Same lookup as getMusicDir but in its own cache folder, so the audio and lyric files can
        // share one hashed name.
        if (lrcDir == null)
        {
            lrcDir = com.sd.lib.utils.FFileUtil.getCacheDir("live_music_lrc", com.sd.lib.context.FContext.get());
        }
        if (lrcDir.exists())
        {
            //目录存在
        } else
        {
            //目录不存在，创建目录
            if (!lrcDir.mkdirs())
            {
                return null;
            }
        }

        return lrcDir;
    }

    /**
     * 返回音乐文件，id为空或者目录无法创建，返回null
     */
    public File getMusicFile(String id)
    {
        if (TextUtils.isEmpty(id))
        {
            return null;
        }

        // The file name is the MD5 of the id, so one id always gives the same path.
        String fileName = com.sd.lib.utils.encrypt.FMD5Util.MD5(id);
        if (TextUtils.isEmpty(fileName))
        {
            return null;
        }

        File dir = getMusicDir();
        if (dir == null)
        {
            return null;
        } else
        {
            return new File(dir, fileName);
        }
    }

    /**
     * 返回歌词文件，id为空或者目录无法创建，返回null
     */
    public File getLrcFile(String id)
    {
        if (TextUtils.isEmpty(id))
        {
            return null;
        }

        String fileName = com.sd.lib.utils.encrypt.FMD5Util.MD5(id);
        if (TextUtils.isEmpty(fileName))
        {
            return null;
        }

        File dir = getLrcDir();
        if (dir == null)
        {
            return null;
        } else
        {
            return new File(dir, fileName);
        }
    }

    /**
     * Returns a model only while its download is tracked: null before addTask and after success or
     * error.
     */
    public MusicModel getModelById(String id)
    {
        return modelsByAudioId.get(id);
    }

    /**
     * 添加下载音乐事件回调
     */
    public synchronized void addCallback(Callback callback)
    {
        // Null and already added listeners are ignored, so each listener gets each event once.
        if (callback == null)
        {
            return;
        }

        if (callbacks.containsKey(callback))
        {
            return;
        }

        callbacks.put(callback, "");
        FLogger.get(MusicDownloadLogger.class).info("addCallback:" + callback);
    }

    /**
     * 移除下载音乐事件回调
     */
    public synchronized void removeCallback(Callback callback)
    {
        if (callback == null)
        {
            return;
        }

        // Only logs when the listener was actually registered.
        if (callbacks.remove(callback) != null)
        {
            FLogger.get(MusicDownloadLogger.class).info("removeCallback:" + callback);
        }
    }

    /**
     * 添加下载音乐任务
     */
    public synchronized void addTask(MusicModel model)
    {
        if (model == null)
        {
            return;
        }

        final String id = model.getAudio_id();
        if (TextUtils.isEmpty(id))
        {
            FLogger.get(MusicDownloadLogger.class).severe("addTask failed because id is empty " + model.getAudio_name());
            return;
        }

        final String url = model.getAudio_link();
        if (TextUtils.isEmpty(url))
        {
            FLogger.get(MusicDownloadLogger.class).severe("addTask failed because url is empty " + model.getAudio_name());
            return;
        }

        // A url already being downloaded is not submitted again, even under another audio id.
        if (downloadingModels.containsKey(url))
        {
            FLogger.get(MusicDownloadLogger.class).info("addTask cancelled because url is already submitted " + model.getAudio_name());
            return;
        }

        // The maps and the state change only if the manager accepts the task; a rejected url
        // leaves no entry and sends no callback.
        if (FDefaultDownloadManager.getDefault().addTask(url))
        {
            downloadingModels.put(url, model);
            modelsByAudioId.put(id, model);

            // 下载中
            model.setState(1);
            notifyCallbacks(model);
            FLogger.get(MusicDownloadLogger.class).info("addTask id:" + id + " url:" + model.getAudio_link() + " size:" + downloadingModels.size() + "," + modelsByAudioId.size());
        }
    }

    /**
     * 移除音乐下载任务
     */
    public synchronized void removeTask(String audioId)
    {
        if (TextUtils.isEmpty(audioId))
        {
            return;
        }

        // Only tracked downloads can be cancelled.
        MusicModel model = modelsByAudioId.get(audioId);
        if (model == null)
        {
            return;
        }

        String url = model.getAudio_link();
        if (TextUtils.isEmpty(url))
        {
            return;
        }

        FLogger.get(MusicDownloadLogger.class).info("removeTask id:" + audioId);
        // Cancels in the manager only; the maps are not changed here, since entries leave only
        // through removeModel.
        boolean result = FDefaultDownloadManager.getDefault().cancelTask(url);
        FLogger.get(MusicDownloadLogger.class).info("removeTask id:" + audioId + " result:" + result);
    }

    /**
     * 删除下载列表中的音乐
     */
    private synchronized MusicModel removeModel(String url)
    {
        if (TextUtils.isEmpty(url))
        {
            return null;
        }

        // Removing by url and then by that model's id keeps the two maps matching.
        MusicModel model = downloadingModels.remove(url);
        if (model == null)
        {
            return null;
        }

        String id = model.getAudio_id();

        modelsByAudioId.remove(id);
        FLogger.get(MusicDownloadLogger.class).info("removeModel id:" + id + " size:" + downloadingModels.size() + "," + modelsByAudioId.size());
        return model;
    }

    /**
     * 回调给所有监听器
     */
    private void notifyCallbacks(MusicModel model)
    {
        if (model == null)
        {
            return;
        }

        // Iterating a ConcurrentHashMap key set does not throw if listeners are added or removed
        // during the loop; listeners run on the calling thread, either the download manager's
        // callback thread or the addTask caller.
        for (Callback item : callbacks.keySet())
        {
            item.onModelChanged(model);
        }
    }
}
