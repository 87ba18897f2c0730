/*
 * Implements the recording SDK on top of a TXUGCRecord. init() binds a TXCloudVideoView and
 * creates the recorder, the parts helper and the music helper. Preview, camera, flash, beauty,
 * filter, speed and record calls are then passed on to that recorder. Camera, flash and record
 * states are kept here and announced on change through FStream proxies tagged with key. State
 * changes that depend on a recorder call are applied only when the recorder reports success.
 * Settings made through getConfig() go into a TXUGCCustomConfig that startPreview() hands to the
 * recorder, and init() calls release() first, so it can be repeated.
 */
package com.raltedex.live.module.smv.record.sdk.tencent;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.log.RecordSDKLogger;
import com.raltedex.live.module.smv.record.sdk.IRecordVideoSDK;
import com.raltedex.live.module.smv.record.sdk.IVideoSDK.VideoSpeed;
import com.raltedex.live.module.smv.record.sdk.RecordControl;
import com.raltedex.live.module.smv.record.sdk.model.RecordVideoResult;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon.ITXVideoRecordListener;
import com.tencent.ugc.TXRecordCommon.TXRecordResult;
import com.tencent.ugc.TXRecordCommon.TXUGCCustomConfig;
import com.tencent.ugc.TXUGCRecord;
import com.tencent.ugc.TXUGCRecord.VideoCustomProcessListener;

public class TcRecordVideoSDK implements IRecordVideoSDK
{
    /**
     * The tag given to every listener proxy built below.
     */
    private final String key;
    private TXCloudVideoView videoView;
    /**
     * Null before init() and after release(). Many methods below call it without a check, so
     * init() must come first.
     */
    private TXUGCRecord record;
    /**
     * Created on first use. RecordConfigImpl and setCameraState() write into it, and
     * startPreview() passes it to the recorder.
     */
    private TXUGCCustomConfig customConfig;

    private com.raltedex.live.module.smv.record.sdk.RecordParts parts;
    private RecordControl bgm;
    private RecordConfigImpl config;

    /**
     * Kept here so that startRecord() can apply it again. A speed set before init() is only
     * stored.
     */
    private VideoSpeed videoSpeed = VideoSpeed.Normal;
    private CameraState cameraState = CameraState.None;
    private RecordState recordState = RecordState.None;
    private FlashState flashState = FlashState.None;

    /**
     * Holds style 0-2, mapped from input types 1-3 in setBeautyType().
     */
    private int beautyType;
    /**
     * This depth and the two levels below are remembered, so each setBeautyType() call can resend
     * all three.
     */
    private int beautyDepth;
    private int beautyLevel4;
    private int beautyLevel5;

    public TcRecordVideoSDK(String key)
    {
        this.key = key;
    }

    private OnCameraStateListener getCameraStateListener()
    {
        // Builds a new proxy tagged with key on each call. Calling a method on it broadcasts the
        // event.
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(OnCameraStateListener.class);
    }

    private OnRecordStateListener getRecordStateListener()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(OnRecordStateListener.class);
    }

    private OnRecordProgressListener getRecordListener()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(OnRecordProgressListener.class);
    }

    private OnFlashStateListener getFlashStateListener()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(OnFlashStateListener.class);
    }

    private OnInfoListener getCameraErrorListener()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(OnInfoListener.class);
    }

    private OnWarningListener getRecordErrorListener()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(OnWarningListener.class);
    }

    private OnErrorListener getCompleteErrorListener()
    {
        return new com.sd.lib.stream.FStream.ProxyBuilder().setTag(key).build(OnErrorListener.class);
    }

    @Override
    public void init(View view)
    {
        // Any other view, including null, falls through to the exception below.
        if (view instanceof TXCloudVideoView)
        {
            // Frees any recorder and view bound by an earlier init() before new ones are taken.
            release();

            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("TCRecordVideoSDK init: " + view);

            videoView = (TXCloudVideoView) view;
            record = TXUGCRecord.getInstance(view.getContext().getApplicationContext());
            record.setVideoRecordListener(recordListener);
            // Written into customConfig, which startPreview() reads when it opens the preview. A
            // later setVideoResolution() call takes effect only on the next preview start.
            getConfig().setVideoResolution(VideoResolution.High); // 设置一个默认的分辨率

            parts = new RecordPartsImpl(record);
            bgm = new RecordBgm(record);
            // Full music volume: 100 becomes 1.0f in RecordBgm.
            bgm.setBgmVolume(100);

            return;
        }
        throw new IllegalArgumentException("view must be instance of " + TXCloudVideoView.class.getName());
    }

    @Override
    public CameraState getCameraState()
    {
        return cameraState;
    }

    @Override
    public FlashState getFlashState()
    {
        return flashState;
    }

    @Override
    public RecordState getRecordState()
    {
        return recordState;
    }

    @Override
    public RecordConfig getConfig()
    {
        // Works before init() because it only writes customConfig, never the recorder.
        if (config == null)
        {
            config = new RecordConfigImpl();
        }
        return config;
    }

    @Override
    public int getDuration()
    {
        final com.raltedex.live.module.smv.record.sdk.RecordParts p = parts;
        // 0 until init() has created the parts.
        return p == null ? 0 : p.getDuration2();
    }

    private TXUGCCustomConfig getCustomConfig()
    {
        if (customConfig == null)
        {
            customConfig = new TXUGCCustomConfig();
        }
        return customConfig;
    }

    @Override
    public void startPreview()
    {
        if (cameraState == CameraState.None)
        {
            // A return of 0 means success. Any other code leaves the camera state at None and goes
            // to the info listener.
            int ret = record.startCameraCustomPreview(getCustomConfig(), videoView);
            if (ret == 0)
            {
                com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("startCamera");
                // isFront was written by setBackCamera() or by the last camera change, so the
                // preview reopens on that side.
                setCameraState(getCustomConfig().isFront ? CameraState.Front : CameraState.Back);
            } else
            {
                com.sd.lib.log.FLogger.get(RecordSDKLogger.class).severe("startCamera error:" + ret);
                getCameraErrorListener().onInfo(ret, "startCamera error");
            }
        }
    }

    @Override
    public void stopPreview()
    {
        // Without an open preview, the recorder is not called and no state event is sent.
        if (cameraState != CameraState.None)
        {
            record.stopCameraPreview();

            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("stopCamera");

            setCameraState(CameraState.None);
        }
    }

    @Override
    public void switchCamera()
    {
        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("switchCamera");

        // With no preview open, a switch starts the preview instead. A switch the recorder rejects
        // leaves the state and the flash unchanged.
        if (cameraState == CameraState.None)
        {
            startPreview();
        } else if (cameraState == CameraState.Front)
        {
            if (record.switchCamera(false))
            {
                setCameraState(CameraState.Back);
            }
        } else if (cameraState == CameraState.Back)
        {
            if (record.switchCamera(true))
            {
                setCameraState(CameraState.Front);
            }
        }
    }

    private void setCameraState(CameraState cameraState)
    {
        // A null state throws, and the same state as now does nothing and sends no event.
        if (cameraState == null)
        {
            throw new IllegalArgumentException();
        }

        final CameraState preState = this.cameraState;
        if (preState != cameraState)
        {
            this.cameraState = cameraState;

            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setCameraState: " + cameraState);

            // Turns the torch off on every camera change. The flash state set just below is then
            // rebuilt from the new camera.
            record.toggleTorch(false);

            if (cameraState == CameraState.Front)
            {
                getCustomConfig().isFront = true;
                setFlashState(FlashState.None);
            } else if (cameraState == CameraState.Back)
            {
                getCustomConfig().isFront = false;
                // Only the back camera gets Close, the state from which switchFlash() can turn the
                // torch on. Front and None get None.
                setFlashState(FlashState.Close);
            } else if (cameraState == CameraState.None)
            {
                setFlashState(FlashState.None);
            }

            // Listeners get both the old and the new state.
            getCameraStateListener().onCameraStateChanged(preState, this.cameraState);
        }
    }

    @Override
    public void switchFlash()
    {
        // Ignored unless the back camera is active. Front or no camera sends nothing to the
        // recorder.
        if (cameraState == CameraState.Back)
        {
            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("toggleFlash");

            // Close turns the torch on, and any other state turns it off. The state changes only
            // when toggleTorch() returns true.
            if (flashState == FlashState.Close)
            {
                if (record.toggleTorch(true))
                {
                    setFlashState(FlashState.Open);
                }
            } else
            {
                if (record.toggleTorch(false))
                {
                    setFlashState(FlashState.Close);
                }
            }
        }
    }

    @Override
    public void setAspectRatio(int zoom)
    {
        record.setAspectRatio(zoom);
    }

    private void setFlashState(FlashState flashState)
    {
        // Notifies only on a real change, so calling twice with the same state sends one event.
        if (this.flashState != flashState)
        {
            this.flashState = flashState;

            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setFlashState: " + flashState);
            getFlashStateListener().onFlashStateChanged(flashState);
        }
    }

    @Override
    public void setFilterBitmap(Bitmap bitmap)
    {
        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setBeautyFilter:" + bitmap);
        record.setFilter(bitmap);
    }

    @Override
    public void setFilterProgress(int progress)
    {
        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setBeautyFilterProgress: " + progress);
        // For example, 40 becomes 0.4f.
        float process = progress / 100f;
        record.setSpecialRatio(process);
    }

    @Override
    public void setWatermark(Bitmap watermark, int watermarkX, Bitmap lookupFilter, int lookupProgress, float lookupScale)
    {
        // watermarkX and lookupProgress are divided by 100 as floats, so 25 becomes 0.25f.
        // lookupScale is passed unchanged.
        record.setFilter(watermark, watermarkX / 100f, lookupFilter, lookupProgress / 100f, lookupScale);
    }

    @Override
    public void setBeautyType(int beautyType, int progress)
    {
        // Types of 0 or below return before logging. Types above 5 are logged, then dropped by the
        // default branch.
        if (beautyType <= 0)
        {
            return;
        }
        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setBeautyTypeProgress type:" + beautyType + " progress:" + progress);

        // Types 1-3 pick style 0-2 and share one depth, while types 4 and 5 set the two other
        // levels. For example, calling (2, 70) and then (4, 30) sends style 1 with levels 7, 3 and
        // 0.
        switch (beautyType)
        {
            case 1:
                this.beautyType = 0;
                beautyDepth = progress;
                break;
            case 2:
                this.beautyType = 1;
                beautyDepth = progress;
                break;
            case 3:
                this.beautyType = 2;
                beautyDepth = progress;
                break;
            case 4:
                beautyLevel4 = progress;
                break;
            case 5:
                beautyLevel5 = progress;
                break;
            default:
                return;
        }

        record.setBeautyDepth(this.beautyType, scaleBeautyProgress(beautyDepth), scaleBeautyProgress(beautyLevel4), scaleBeautyProgress(beautyLevel5));
    }

    // 0-100 的进度换算为 0-10 的级别
    private static int scaleBeautyProgress(int progress)
    {
        // Truncates rather than rounds. For example, 55 becomes 5.5f and then 5.
        return (int) ((float) progress / 100 * 10);
    }

    @Override
    public void setCustomProcessListener(VideoCustomProcessListener listener)
    {
        // release() calls this with null.
        record.setVideoProcessListener(listener);

        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setVideoProcessListener: " + listener);
    }

    @Override
    public void setFollowMode(boolean followMode)
    {
        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setMute: " + followMode);

        // 跟拍时不录制声音
        record.setMute(followMode);
    }

    @Override
    public void setRenderMode(RenderMode renderMode)
    {
        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setRenderMode: " + renderMode);

        // Fill sends 0 and Fit sends 1. Any other mode sends nothing.
        switch (renderMode)
        {
            case Fill:
                record.setVideoRenderMode(0);
                break;
            case Fit:
                record.setVideoRenderMode(1);
                break;
        }
    }

    @Override
    public void setRecordSpeed(VideoSpeed recordSpeed)
    {
        if (recordSpeed == null)
        {
            throw new IllegalArgumentException("recordSpeed is null");
        }

        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setRecordSpeed: " + recordSpeed);

        // Stored before it is applied, so with no recorder the speed is still used by the next
        // startRecord().
        this.videoSpeed = recordSpeed;

        applyRecordSpeed();
    }

    private void applyRecordSpeed()
    {
        if (record == null)
        {
            return;
        }

        // Slowest to Fastest map to 0 to 4.
        switch (videoSpeed)
        {
            case Slowest:
                record.setRecordSpeed(0);
                break;
            case Slow:
                record.setRecordSpeed(1);
                break;
            case Normal:
                record.setRecordSpeed(2);
                break;
            case Fast:
                record.setRecordSpeed(3);
                break;
            case Fastest:
                record.setRecordSpeed(4);
                break;
        }
    }

    @Override
    public RecordControl getRecordControl()
    {
        // The music helper. It is null before init() and after release().
        return bgm;
    }

    @Override
    public boolean startRecord()
    {
        // Starts only from None, so a Recording or Paused state returns false without a recorder
        // call. The stored speed is applied again before every start.
        if (recordState == RecordState.None)
        {
            applyRecordSpeed();

            final int ret = record.startRecord();

            // On a nonzero code the state stays None, the warning listener gets the code, and
            // false is returned.
            if (ret == 0)
            {
                com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("startRecord");
                setRecordState(RecordState.Recording);
                return true;
            } else
            {
                com.sd.lib.log.FLogger.get(RecordSDKLogger.class).severe("startRecord error: " + ret);
                getRecordErrorListener().onWarning(ret, "startRecord error");
            }
        }
        return false;
    }

    @Override
    public boolean pauseRecord()
    {
        // Pauses only while Recording, and the state becomes Paused only when the recorder returns
        // 0.
        if (recordState == RecordState.Recording)
        {
            int ret = record.pauseRecord();

            if (ret == 0)
            {
                com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("pauseRecord");

                setRecordState(RecordState.Paused);
                return true;
            } else
            {
                com.sd.lib.log.FLogger.get(RecordSDKLogger.class).severe("pauseRecord error: " + ret);
                getRecordErrorListener().onWarning(ret, "pauseRecord error");
            }
        }
        return false;
    }

    @Override
    public boolean resumeRecord()
    {
        // Resumes only from Paused. Success returns the state to Recording.
        if (recordState == RecordState.Paused)
        {
            int ret = record.resumeRecord();

            if (ret == 0)
            {
                com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("resumeRecord");

                setRecordState(RecordState.Recording);
                return true;
            } else
            {
                com.sd.lib.log.FLogger.get(RecordSDKLogger.class).severe("resumeRecord error: " + ret);
                getRecordErrorListener().onWarning(ret, "resumeRecord error");
            }
        }
        return false;
    }

    @Override
    public void reset()
    {
        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("stopRecord RecordState: " + recordState);

        // Every branch ends in None with all parts deleted. A running take is paused first.
        // Because the state is None afterwards, a completion callback that arrives later is
        // dropped.
        switch (recordState)
        {
            case Recording:
                pauseRecord();
                setRecordState(RecordState.None);
                getPartManager().deleteLastPart2();
                break;
            case Paused:
                getPartManager().deleteLastPart2();
                setRecordState(RecordState.None);
                break;
            case None:
                getPartManager().deleteLastPart2();
                break;
        }
    }

    @Override
    public boolean stopRecord()
    {
        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("completeRecord RecordState: " + recordState);

        // Runs from Recording or Paused. The state is not changed here, since onRecordComplete
        // moves it to Paused on success. True means only that the recorder accepted the stop.
        if (recordState != RecordState.None)
        {
            int ret = record.stopRecord();

            if (ret != 0)
            {
                com.sd.lib.log.FLogger.get(RecordSDKLogger.class).severe("completeRecord error: " + ret);
                getRecordErrorListener().onWarning(ret, "complete record error");
            } else
            {
                com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("completeRecord");
                return true;
            }
        }
        return false;
    }

    @Override
    public com.raltedex.live.module.smv.record.sdk.RecordParts getPartManager()
    {
        // Null before init(). It keeps its previous object after release().
        return parts;
    }

    private void setRecordState(RecordState recordState)
    {
        // Sends an event only when the state actually changes.
        if (this.recordState != recordState)
        {
            this.recordState = recordState;

            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setRecordState: " + recordState);

            getRecordStateListener().onRecordStateChanged(recordState);
        }
    }

    @Override
    public void release()
    {
        // Without a recorder there is nothing to free, so a second release() does nothing.
        if (record == null)
        {
            return;
        }

        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("TCRecordVideoSDK destroy: " + videoView);

        // Preview stop and reset run while record is still set, because both call it. After them
        // the music stops, the recorder is released and the view is destroyed.
        stopPreview();
        reset();
        setCustomProcessListener(null);

        if (bgm != null)
        {
            bgm.stopBgm();
            bgm = null;
        }

        if (record != null)
        {
            record.release();
            record = null;
        }

        if (videoView != null)
        {
            videoView.onDestroy();
            videoView = null;
        }
    }

    /**
     * Installed on the recorder by init(). Its callbacks read this object's recordState and
     * record.
     */
    private final ITXVideoRecordListener recordListener = new ITXVideoRecordListener()
    {
        @Override
        public void onRecordEvent(int event, Bundle bundle)
        {
            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("onRecordEvent: " + event);
        }

        @Override
        public void onRecordProgress(long milliSecond)
        {
            // Progress is passed on only while Recording. Callbacks in Paused or None are dropped.
            if (recordState == RecordState.Recording)
            {
                getRecordListener().onProgress(milliSecond);
            }
        }

        @Override
        public void onRecordComplete(TXRecordResult result)
        {
            final int retCode = result.retCode;
            final String descMsg = result.descMsg;
            final String videoPath = result.videoPath;

            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("onRecordComplete code:" + retCode + " desc:" + descMsg + " path:" + videoPath + " state:" + recordState + " mRecord:" + record);

            // Drops completions that arrive after release() or after reset() reset the
            // state to None.
            if (record == null || recordState == RecordState.None)
            {
                return;
            }

            // 0、1、2 都视为录制成功
            if (retCode == 0
                    || retCode == 1
                    || retCode == 2)
            {
                // On success the state becomes Paused, not None. The parts are kept, and
                // reset() can still discard them.
                setRecordState(RecordState.Paused);

                final RecordVideoResult recordVideoResult = new RecordVideoResult(result.videoPath, result.coverPath);
                getRecordListener().onFinish(recordVideoResult);
            } else
            {
                // Other codes go to the error listener, and the record state is left as it was.
                getCompleteErrorListener().onError(retCode, descMsg);
            }
        }
    };

    /**
     * Inner class, so its setters write into the same lazily created customConfig that
     * startPreview() reads. The getters read the two duration fields back from it.
     */
    private final class RecordConfigImpl implements RecordConfig
    {
        @Override
        public void setMinDuration(int minDuration)
        {
            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("Config setMinDuration: " + minDuration);
            getCustomConfig().minDuration = minDuration;
        }

        @Override
        public void setMaxDuration(int maxDuration)
        {
            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("Config setMaxDuration: " + maxDuration);
            getCustomConfig().maxDuration = maxDuration;
        }

        @Override
        public void setVideoResolution(VideoResolution videoResolution)
        {
            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("Config setVideoResolution: " + videoResolution);

            // Standard to Full map to 0 to 3. This takes effect the next time startPreview() opens
            // the preview.
            switch (videoResolution)
            {
                case Standard:
                    getCustomConfig().videoResolution = 0;
                    break;
                case High:
                    getCustomConfig().videoResolution = 1;
                    break;
                case Super:
                    getCustomConfig().videoResolution = 2;
                    break;
                case Full:
                    getCustomConfig().videoResolution = 3;
                    break;
            }
        }

        @Override
        public void setFps(int fps)
        {
            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("Config setVideoFps: " + fps);
            getCustomConfig().videoFps = fps;
        }

        @Override
        public void setBackCamera(boolean back)
        {
            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("Config setBackCamera: " + back);
            // Read by startPreview() when it opens the camera.
            getCustomConfig().isFront = !back;
        }

        @Override
        public void setAudioSampleRate(int audioSampleRate)
        {
            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("Config setAudioSampleRate: " + audioSampleRate);
            getCustomConfig().audioSampleRate = audioSampleRate;
        }

        @Override
        public void setFrontMirror(boolean frontMirror)
        {
            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("Config setNeedEdit: " + frontMirror);
            // Writes the config's needEdit field, as the log line names it.
            getCustomConfig().needEdit = frontMirror;
        }

        @Override
        public int getMinDuration()
        {
            return getCustomConfig().minDuration;
        }

        @Override
        public int getMaxDuration()
        {
            return getCustomConfig().maxDuration;
        }
    }
}
