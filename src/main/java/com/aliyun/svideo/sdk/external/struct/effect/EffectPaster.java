/*
 * A paster effect: a timed, positioned overlay that adds frame and timing lists, pixel geometry
 * and ratio geometry to the EffectBase state. copyTo moves every instance field declared here onto
 * another EffectPaster after the base copy. Equality and hashing rest only on getStartTime, so two
 * pasters that begin at the same time count as the same in sets and maps, whatever else differs.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;
import com.aliyun.svideo.sdk.internal.project.Frame;
import com.aliyun.svideo.sdk.internal.project.FrameTime;

import java.util.List;

@PublicApi
public class EffectPaster extends EffectBase {

    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public static final int MODE_THIRD = 2;

    /**
     * 是否可用
     */
    private boolean pasterReady;
    private float xRatio;
    private float yRatio;
    private float widthRatio;
    private float heightRatio;
    public String name;
    public int width;
    public int height;
    public long start;
    public long end;
    public int y;
    public int x;
    public float rotation;
    public long duration;
    @Deprecated
    public int kernelFrame;
    public List<Frame> frameArray;
    public List<FrameTime> timeArray;
    public boolean mirror;
    /**
     * 轨道贴纸，默认为true
     */
    public boolean isTrack = true;


    public EffectPaster(String name) {
        super();
        // The name goes to the setName inherited from EffectBase; this constructor does not assign
        // the public name field directly.
        setName(name);
    }

    public void setXRatio(float xRatio) {
        this.xRatio = xRatio;
    }

    @Override
    public void copyTo(EffectBase dest) {
        // Base fields are copied first. If dest is not an EffectPaster, only that base part is
        // transferred.
        super.copyTo(dest);
        if (dest instanceof EffectPaster) {
            EffectPaster paster = (EffectPaster) dest;
            paster.name = this.name;
            paster.duration = this.duration;
            paster.rotation = this.rotation;
            paster.x = this.x;
            paster.y = this.y;
            paster.start = this.start;
            paster.end = this.end;
            // The two lists are shared by reference, so later changes to a list's contents show in
            // both pasters.
            paster.frameArray = this.frameArray;
            paster.timeArray = this.timeArray;
            paster.width = this.width;
            paster.height = this.height;
            paster.pasterReady = this.pasterReady;
            paster.isTrack = this.isTrack;
            paster.kernelFrame = this.kernelFrame;
            paster.widthRatio = this.widthRatio;
            paster.heightRatio = this.heightRatio;
            paster.mirror = this.mirror;
            paster.xRatio = this.xRatio;
            paster.yRatio = this.yRatio;
        }
    }

    public void setYRatio(float yRatio) {
        this.yRatio = yRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    public int getType() {
        // Returns 0 for every paster; no per-instance type is stored here.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof EffectPaster) {
            // Only start times are compared, through getStartTime rather than the start field, so
            // pasters that differ in name, position or frames still compare equal.
            if (this.getStartTime() == ((EffectPaster) obj).getStartTime()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit start time into an int the way Long.hashCode does, which keeps it
        // consistent with equals. For example, 0x100000002 becomes (0x100000002 ^ 0x1) cast to
        // int, which is 3.
        return (int) (getStartTime() ^ (getStartTime() >>> 32));
    }

    /**
     * @return 素材是否可用，true标示可以使用，false标示不可用
     */
    @Deprecated
    public boolean isPasterReady() {
        return pasterReady;
    }

    public float getXRatio() {
        return xRatio;
    }

    public float getYRatio() {
        return yRatio;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public float getHeightRatio() {
        return heightRatio;
    }

    @Override
    public String toString() {
        return "EffectPaster{" +
                "isPasterReady=" + pasterReady +
                ", name='" + name + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", start=" + start +
                ", end=" + end +
                ", y=" + y +
                ", x=" + x +
                ", rotation=" + rotation +
                ", duration=" + duration +
                ", kernelFrame=" + kernelFrame +
                ", frameArry=" + frameArray +
                ", timeArry=" + timeArray +
                ", mXRatio=" + xRatio +
                ", mYRatio=" + yRatio +
                ", mWidthRatio=" + widthRatio +
                ", mHeightRatio=" + heightRatio +
                ", mirror=" + mirror +
                ", isTrack=" + isTrack +
                '}';
    }
}
