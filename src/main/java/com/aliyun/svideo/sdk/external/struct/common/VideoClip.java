/*
 * Describes a video clip that adds duration, trim length and layer to MediaClip's fields, and is
 * created through the nested Builder. The Builder fills one clip through with-calls. build then
 * checks the source and, when no duration was given, reads it from the file's metadata before
 * returning the clip or null.
 */
package com.aliyun.svideo.sdk.external.struct.common;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.PublicApi;
import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.effect.EffectAsset;

@PublicApi
public class VideoClip extends MediaClip {

    private long duration;
    private long trimLength = 0;
    private int layer = -1;

    private VideoClip() {

    }


    public void setTrimLength(long trimLength) {
        this.trimLength = trimLength;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getTrimLength() {
        return trimLength;
    }

    public long getDuration() {
        return duration;
    }

    public int getLayer() {
        return layer;
    }

    @PublicApi
    public final static class Builder {

        private VideoClip video;

        public Builder() {
            video = new VideoClip();
            video.setMediaType(MediaType.ANY_VIDEO_TYPE);
        }


        /**
         * Three outcomes: an empty or null source is logged and gives null; a zero duration
         * triggers a metadata probe; any other duration, negative included, is accepted as given
         * without opening the file.
         */
        public VideoClip build() {
            if (TextUtils.isEmpty(video.getSource())) {
                Log.e("AliYunLog", "Source is null!");
                return null;
            } else if (video.getDuration() == 0) {
                // Set true only once the duration has been parsed and stored; the finally block
                // must not change it.
                boolean ret = false;
                MediaMetadataRetriever retriever = null;
                try {
                    retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(video.getSource());
                    // Android reports the duration as a decimal string of milliseconds, so "12345"
                    // becomes 12345. A missing key gives null, which parseLong rejects, and the
                    // catch turns that into a null result.
                    String duration = retriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_DURATION);
                    video.setDuration(Long.parseLong(duration));
                    ret = true;
                } catch (Exception e) {
                    Log.e("AliYunLog", "Invalid source[" + video.getSource() + "]");
                    ret = false;
                } finally {
                    // Release runs whether probing succeeded or not, so the retriever is freed. A
                    // failed release is only logged and does not change the result.
                    if (retriever != null) {
                        try {
                            retriever.release();
                        } catch (java.io.IOException e) {
                            Log.e("AliYunLog", "release failed", e);
                        }
                    }
                }
                // After a failed probe the duration is still 0 and the builder keeps the clip, so
                // calling build again repeats the probe.
                return ret ? video : null;
            } else {
                return video;
            }
        }

        public Builder withLayer(int layer) {
            video.setLayer(layer);
            return this;
        }

        public Builder withRotation(int rotation) {
            video.setRotation(rotation);
            return this;
        }

        public Builder withDuration(long duration) {
            video.setDuration(duration);
            return this;
        }

        public Builder withTrimLength(long trimLength) {
            video.setTrimLength(trimLength);
            return this;
        }

        public Builder withDisplayMode(AliyunDisplayMode displayMode) {
            video.setDisplayMode(displayMode);
            return this;
        }

        public Builder withEffect(EffectAsset effect) {
            video.setEffect(effect);
            return this;
        }

        public Builder withSource(String source) {
            video.setSource(source);
            return this;
        }


    }

}
