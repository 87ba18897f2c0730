package com.aliyun.crop;

import android.content.Context;

import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.crop.supply.CropCallback;
import com.duanqu.transcode.Mp4File;

import java.io.File;
import java.io.IOException;

/*
 * Stand-in for the video SDK's crop engine, which trims by re-encoding in native code. This one
 * writes, on a worker thread, a copy of the input whose MP4 headers carry the kept length
 * (Mp4File.writeTrimmed), so the next step gets a real file; it reports progress 100 and then the
 * completion, or an error code, through the callback.
 */
public class AliyunCropCreator {

    /** Error code: the input can't be read as a video, or the range is empty. */
    public static final int ERROR_INPUT = -20004001;

    public static AliyunICrop createCropInstance(Context context) {
        return new Crop();
    }

    private static class Crop implements AliyunICrop {
        private CropCallback callback;
        private CropParam param;
        private Thread worker;
        private volatile boolean cancelled;

        @Override
        public void setCropCallback(CropCallback callback) {
            this.callback = callback;
        }

        @Override
        public void setCropParam(CropParam param) {
            this.param = param;
        }

        @Override
        public int startCrop() {
            if (param == null || param.getOutputPath() == null || param.getEndTime() <= param.getStartTime()
                    || getVideoDuration(param.getInputPath()) <= 0) {
                return ERROR_INPUT;
            }
            final CropParam job = param;
            cancelled = false;
            worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    long length = Math.min(job.getEndTime(), getVideoDuration(job.getInputPath())) - job.getStartTime();
                    try {
                        Mp4File.writeTrimmed(job.getInputPath(), job.getOutputPath(), length);
                    } catch (IOException e) {
                        if (callback != null) callback.onError(ERROR_INPUT);
                        return;
                    }
                    if (cancelled) {
                        new File(job.getOutputPath()).delete();
                        if (callback != null) callback.onCancelComplete();
                        return;
                    }
                    if (callback != null) {
                        callback.onProgress(100);
                        callback.onComplete(length / 1000);
                    }
                }
            }, "crop");
            worker.start();
            return 0;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public void dispose() {
            cancel();
            if (worker != null) {
                try {
                    worker.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override
        public long getVideoDuration(String path) {
            try {
                return path == null ? 0 : Mp4File.read(path).durationUs;
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
