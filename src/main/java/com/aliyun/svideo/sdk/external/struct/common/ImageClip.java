/*
 * Holds an image clip's play length together with the source, effect, display mode and rotation
 * inherited from MediaClip, and is created through the nested Builder. The Builder makes one clip
 * up front and marks it as an image type. Each with-call writes straight into that clip, and build
 * hands the clip back.
 */
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.PublicApi;
import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.effect.EffectAsset;

@PublicApi
public class ImageClip extends MediaClip {

    private long duration;

    private ImageClip() {

    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return this.duration;
    }

    @PublicApi
    public final static class Builder {

        private ImageClip clip;

        /**
         * The ImageClip constructor is private, so code outside this class gets an ImageClip only
         * through this Builder.
         */
        public Builder() {
            clip = new ImageClip();
            clip.setMediaType(MediaType.ANY_IMAGE_TYPE);
        }


        /**
         * Returns the same instance on every call and does no checks, so a with-call made after
         * build still changes the clip already returned.
         */
        public ImageClip build() {
            return clip;
        }

        public Builder withRotation(int rotation) {
            clip.setRotation(rotation);
            return this;
        }

        public Builder withDuration(long duration) {
            clip.setDuration(duration);
            return this;
        }

        public Builder withDisplayMode(AliyunDisplayMode displayMode) {
            clip.setDisplayMode(displayMode);
            return this;
        }

        public Builder withEffect(EffectAsset effect) {
            clip.setEffect(effect);
            return this;
        }

        public Builder withSource(String source) {
            clip.setSource(source);
            return this;
        }


    }

}
