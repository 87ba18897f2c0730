/*
 * Voice message type 21, which carries a duration and a local file path and turns them into a
 * TIMSoundElem when sent. For received messages, fillData works out a cache file named from the
 * sound element's uuid. If that file is already on disk, it sets the path at once. Otherwise it
 * keeps a VoiceFillDataTask, which downloads the sound into that file and records the path. The
 * bubble width and duration label are derived from the duration and cached on first use.
 */
package com.raltedex.live.module.chat.msg;

import android.text.TextUtils;

import com.raltedex.live.module.im.msg.CustomMsg;
import com.raltedex.live.module.imsdk.impl.MessageElements;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.recorder.FMediaRecorder;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.encrypt.FMD5Util;
import com.sd.lib.utils.FMathUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;

/**
 * 私信语音消息
 */
@com.sd.lib.im.annotation.MsgType(type = 21)
public class CustomMsgPrivateVoice extends CustomMsg implements ConversationDescribable
{
    /**
     * Cached pixel width; 0 or less means it has not been computed yet.
     */
    private int viewWidth; //消息条长度
    private String durationFormat; //时长格式化
    private long duration; //时长（毫秒）
    private String path; //语音路径
    //----------fill data----------
    private TIMMessage mTIMMessage;
    /**
     * Pending download task; stays null when the file already exists or no cache location can be
     * found.
     */
    private FIMMsgData.b mFillDataTask;

    @Override
    public TIMMessage parseToSDKMsg()
    {
        // Returns null unchanged when the base message cannot be built; otherwise the sound
        // element uses the current path and duration, so setPath and setDuration must come first.
        TIMMessage timMessage = super.parseToSDKMsg();
        if (timMessage != null)
        {
            TIMSoundElem timSoundElem = new TIMSoundElem();
            timSoundElem.setPath(path);
            timSoundElem.setDuration(duration);
            timMessage.addElement(timSoundElem);
        }
        return timMessage;
    }

    public int getViewWidth()
    {
        // Computed once: the 40dp minimum is always added, so after the first call the value is
        // positive and later duration changes are ignored.
        if (viewWidth <= 0)
        {
            // 按分钟数换算长度，再加上固定的最小长度
            if (duration > 0)
            {
                // Scales 200dp by minutes, e.g. 30000 ms is 0.5 minutes, giving half of 200dp plus
                // 40dp; a duration of 0 or less gives just 40dp.
                viewWidth = (int) (FMathUtil.divide(duration, 60 * 1000.0, 1) * FResUtil.dp2px(200f));
            }
            viewWidth += FResUtil.dp2px(40f);
        }
        return viewWidth;
    }

    public String getDurationFormat()
    {
        if (TextUtils.isEmpty(durationFormat))
        {
            // Seconds to one decimal place followed by a double quote, e.g. 2500 ms gives 2.5".
            // The label is cached until setDurationFormat clears it.
            durationFormat = String.valueOf(FMathUtil.divide(duration, 1000.0, 1)) + "\"";
        }
        return durationFormat;
    }

    public void setDurationFormat(String durationFormat)
    {
        this.durationFormat = durationFormat;
    }

    public long getDuration()
    {
        return duration;
    }

    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    /**
     * 获取语音文件
     */
    private File getVoiceFile(TIMMessage timMessage)
    {
        // Returns null at each step that cannot proceed: no message, no sound element, an empty
        // uuid, no directory, or a directory that cannot be created.
        if (timMessage == null)
        {
            return null;
        }

        MessageElements messageElements = new MessageElements(timMessage);
        if (messageElements.soundElem == null)
        {
            return null;
        }

        // 未被格式化的语音名称
        final String voiceUnformatName = messageElements.soundElem.getUuid();
        if (TextUtils.isEmpty(voiceUnformatName))
        {
            return null;
        }

        // 语音文件存放目录
        File dir = FMediaRecorder.b(com.sd.lib.context.FContext.get());
        if (dir == null)
        {
            return null;
        }

        // 创建文件
        if (com.sd.lib.utils.FFileUtil.mkdirs(dir) == null)
        {
            return null;
        }

        // Hashing the uuid gives each message a stable file name, so a sound downloaded once is
        // found again by later fills.
        final String voiceName = FMD5Util.MD5(voiceUnformatName);
        return new File(dir, voiceName);
    }

    @Override
    public void fillData(TIMMessage timMessage)
    {
        super.fillData(timMessage);
        // Same instance means it was already handled; returning keeps any existing task and its
        // state.
        if (mTIMMessage == timMessage)
        {
            return;
        }

        mTIMMessage = timMessage;
        // Drops the task belonging to a previous message before deciding whether this one needs
        // one.
        mFillDataTask = null;

        File file = getVoiceFile(timMessage);
        if (file == null)
        {
            return;
        }

        if (file.exists())
        {
            // 语音已经存在
            setPath(file.getAbsolutePath());
        } else
        {
            // 创建任务
            mFillDataTask = new VoiceFillDataTask(timMessage);
        }
    }

    @Override
    public FIMMsgData.b getFillDataTask()
    {
        return mFillDataTask;
    }

    @Override
    public String getConversationDesc()
    {
        return getConversationDescription();
    }

    @Override
    public String getConversationDescription()
    {
        return "[语音]";
    }

    /**
     * 填充语音消息数据，获取语音文件
     */
    private class VoiceFillDataTask implements FIMMsgData.b
    {
        /**
         * Non-null, enforced by the constructor, because getVoiceFile and the sound element are
         * read from it on every run.
         */
        private final TIMMessage timMessage;
        private FIMMsgData.FillDataState fillState = FIMMsgData.FillDataState.None;

        public VoiceFillDataTask(TIMMessage timMessage)
        {
            if (timMessage == null)
            {
                throw new IllegalArgumentException("message is null when create " + getClass().getName());
            }
            this.timMessage = timMessage;
        }

        @Override
        public FIMMsgData.FillDataState a()
        {
            return fillState;
        }

        /**
         * Synchronized with the callbacks' state updates, so a second call during a download sees
         * Executing and returns without calling its callback.
         */
        @Override
        public synchronized void a(final FIMMsgData.a callback)
        {
            if (a() == FIMMsgData.FillDataState.Executing)
            {
                return;
            }

            final File file = getVoiceFile(timMessage);
            // The early return on a missing location leaves the callback uncalled.
            if (file == null)
            {
                fillState = FIMMsgData.FillDataState.Error;
                return;
            }

            // A finished earlier download, or any rerun after Success, ends here immediately.
            if (file.exists())
            {
                // 语音已经存在
                fillState = FIMMsgData.FillDataState.Success;
                setPath(file.getAbsolutePath());
                if (callback != null)
                {
                    callback.a();
                }
                return;
            }

            fillState = FIMMsgData.FillDataState.Executing;

            final String path = file.getAbsolutePath();
            // soundElem is non-null here because getVoiceFile just returned a file for this same
            // message.
            final MessageElements messageElements = new MessageElements(timMessage);
            messageElements.soundElem.getSoundToFile(path, new TIMCallBack()
            {
                @Override
                public void onError(int code, String desc)
                {
                    // Only the state change is locked; setPath and the callback run outside the
                    // lock.
                    synchronized (VoiceFillDataTask.this)
                    {
                        fillState = FIMMsgData.FillDataState.Error;
                    }

                    if (callback != null)
                    {
                        callback.a(code, desc);
                    }
                }

                @Override
                public void onSuccess()
                {
                    synchronized (VoiceFillDataTask.this)
                    {
                        fillState = FIMMsgData.FillDataState.Success;
                    }

                    setPath(path);

                    if (callback != null)
                    {
                        callback.a();
                    }
                }
            });
        }
    }
}
