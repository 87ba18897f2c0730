/*
 * Wraps a NativeMixComposer created with the object and forwards the mixing calls to it. Callers
 * set output parameters, create layout tracks that share the same native composer, then start with
 * a callback; pause, resume and cancel pass straight through. The stored output param only lets
 * start refuse to run before one is set, and release drops the native reference.
 */
package com.aliyun.mix.impl;

import com.aliyun.common.log.Logger;
import com.aliyun.mix.IMixComposer;
import com.aliyun.mix.MixCallback;
import com.aliyun.mix.MixOutputParam;
import com.aliyun.mix.MixTrack;
import com.aliyun.mix.MixTrackLayoutParam;
import com.aliyun.mix.NativeMixComposer;

public class MixComposer implements IMixComposer {

    private NativeMixComposer nativeComposer = new NativeMixComposer(false, 0L);

    private MixOutputParam outputParam;

    @Override
    public int cancel() {
        return this.nativeComposer.cancel();
    }

    /**
     * Track ids default to 0 when the output lacks a video or audio track. Quality is sent as its
     * enum ordinal, so reordering that enum changes the value native code gets. The param is
     * stored before the native call, even if that call then fails.
     */
    @Override
    public int setOutputParam(MixOutputParam param) {
        if (param == null) {
            Logger.error("AliYunLog", "AliyunMixOutputParam is null!");
            return -20003002;
        }
        this.outputParam = param;
        int i = 0;
        int i2 = 0;
        MixTrack videoTrack = param.getVideoTrack();
        MixTrack audioTrack = param.getAudioTrack();
        if (videoTrack != null) {
            i = videoTrack.getId();
        }
        if (audioTrack != null) {
            i2 = audioTrack.getId();
        }
        return this.nativeComposer.setOutputParam(param.getOutputPath(), i, i2, param.getOutputWidth(), param.getOutputHeight(), param.getFps(), param.getGop(), param.getQuality().ordinal(), param.getBitrate(), param.getCrf());
    }

    @Override
    public MixTrack createTrack(MixTrackLayoutParam layoutParam) {
        if (layoutParam == null) {
            Logger.error("AliYunLog", "Invalid layoutParam!");
            return null;
        }
        return new MixTrack(this.nativeComposer.createTrack(layoutParam.getX(), layoutParam.getY(), layoutParam.getWidth(), layoutParam.getHeight(), false), this.nativeComposer);
    }

    @Override
    public int start(MixCallback callback) {
        // Mixing needs an output param set beforehand
        if (this.outputParam == null) {
            Logger.error("AliYunLog", "There's no outputParam!Start mixing failed!");
            return -4;
        }
        return this.nativeComposer.start(callback);
    }

    @Override
    public int pause() {
        return this.nativeComposer.pause();
    }

    @Override
    public int resume() {
        return this.nativeComposer.resume();
    }

    /**
     * A second call finds the reference null and returns 0 without reaching native code.
     */
    @Override
    public int release() {
        int i = 0;
        if (this.nativeComposer != null) {
            i = this.nativeComposer.release();
            this.nativeComposer = null;
        }
        return i;
    }
}
