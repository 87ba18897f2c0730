/*
 * Plain holder that describes one paster image in a collection: its position in the array, a name
 * meant to be unique within the collection, canvas size information and an optional bitmap. Every
 * setter stores the value as given with no checks, so keeping the name unique and the index in
 * range is up to the caller.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import android.graphics.Bitmap;

import com.aliyun.PublicApi;
import com.aliyun.svideo.sdk.external.struct.CanvasInfo;

@PublicApi
public class EffectPasterInfo {

    private int index;
    /**
     * The bitmap is held by reference; this class neither copies nor recycles it.
     */
    private Bitmap bitmap;
    private CanvasInfo canvasInfo;
    /**
     * 唯一识别符
     */
    private String name;

    /**
     * @return 素材在数组中的顺序
     */
    public int getIndex() {
        return index;
    }

    /**
     * @param index 素材在数组中的顺序
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * @param bitmap 贴纸图片
     */
    @Deprecated
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * @param canvasInfo 贴纸画布大小信息
     */
    public void setCanvasInfo(CanvasInfo canvasInfo) {
        this.canvasInfo = canvasInfo;
    }

    /**
     * @param name 集合内唯一识别符
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 获取贴纸位图
     *
     * @return 贴纸位图
     */
    @Deprecated
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * @return 集合内唯一识别符
     */
    public String getName() {
        return this.name;
    }

    public CanvasInfo getCanvasInfo() {
        return this.canvasInfo;
    }

}
