/*
 * Shared state for every kind of effect: a type code from the TYPE_ constants, a name, an id, a
 * time span, an enabled flag, an order, and per-kind values that subclasses expose through their
 * own accessors. Identity rests on effectId alone, which drives both equals and hashCode. copyTo
 * moves the common settings from one effect into another.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

/**
 * 变换、贴纸、遮罩、滤镜、美颜、画面颜色调节等特效的基类
 */
@PublicApi
public class EffectBase {

    /**
     * 变换类型
     */
    protected final static int TYPE_TRANSFORM = 0;

    /**
     * 贴纸类型
     */
    protected final static int TYPE_STICKER = 1;

    /**
     * 遮罩类型
     */
    protected final static int TYPE_MASK = 2;

    /**
     * 滤镜类型
     */
    protected final static int TYPE_FILTER = 3;

    /**
     * 美颜类型
     */
    protected final static int TYPE_BEAUTY = 4;

    /**
     * 画面颜色调节类型
     */
    protected final static int TYPE_COLOR = 5;

    /**
     * 其他类型
     */
    protected final static int TYPE_OTHER = 6;

    /**
     * 效果器类型
     */
    protected int type;

    /**
     * 效果名字
     */
    protected String name;

    /**
     * 效果id，用于判断两个效果是否相同
     */
    protected int effectId;
    /**
     * Neither value has an accessor here; copyTo carries both.
     */
    protected int extraInt1;
    protected float extraFloat;
    /**
     * 开始位置
     */
    protected long startTime;
    /**
     * 结束位置
     */
    protected long endTime;
    /**
     * 是否启用
     */
    protected boolean enabled;

    /**
     * 优先级
     */
    protected int order;

    /**
     * 标志位A，由滤镜、美颜、画面颜色调节使用
     */
    protected boolean flagA;

    /**
     * 标志位B，由滤镜使用
     */
    protected boolean flagB;

    /**
     * 滤镜的强度
     */
    protected float intensity;

    /**
     * 美颜的磨皮程度
     */
    protected float smoothness;

    /**
     * 画面调节的强度
     */
    protected float strength;

    /**
     * 画面调节的半径
     */
    protected float radius;

    /**
     * 变换的X轴缩放
     */
    protected float scaleX;

    /**
     * 变换的Y轴缩放
     */
    protected float scaleY;

    /**
     * 遮罩区域
     */
    protected float maskX;

    /**
     * 遮罩区域
     */
    protected float maskY;

    /**
     * 遮罩区域
     */
    protected float maskWidth;

    /**
     * 遮罩区域
     */
    protected float maskHeight;

    /**
     * 贴纸x轴偏移
     */
    protected float stickerOffsetX;

    /**
     * 贴纸y轴偏移
     */
    protected float stickerOffsetY;

    protected int extraInt2;


    public int getType() {
        return this.type;
    }


    /**
     * Protected, so the kind can only be changed from subclasses and this package; the subclass
     * constructors assign type directly.
     */
    protected void setType(int value) {
        type = value;
    }


    public String getName() {
        return name;
    }


    public void setName(String value) {
        name = value;
    }


    public int getEffectId() {
        return effectId;
    }


    /**
     * Changing the id changes equals and hashCode, so an effect must not have its id changed while
     * it sits in a hash-based collection.
     */
    public void setEffectId(int value) {
        effectId = value;
    }


    public long getStartTime() {
        return startTime;
    }


    public void setStartTime(long value) {
        startTime = value;
    }


    public long getEndTime() {
        return endTime;
    }


    public void setEndTime(long value) {
        endTime = value;
    }


    public boolean isEnabled() {
        return enabled;
    }


    public void setEnabled(boolean value) {
        enabled = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EffectBase) {
            EffectBase other = (EffectBase) obj;
            return other.effectId == this.effectId;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return effectId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Copies this effect's settings into dest; subclasses add their own fields.
     */
    public void copyTo(EffectBase dest) {
        // Carries type, name, id, extraInt1, extraFloat, time span, enabled, order, both flags,
        // intensity and smoothness. Strength, radius, scale, mask area, sticker offsets and
        // extraInt2 keep dest's current values. Because type and effectId are copied, dest then
        // equals this effect even if it is a different subclass. dest must not be null.
        dest.type = type;
        dest.name = name;
        dest.effectId = effectId;
        dest.extraInt1 = extraInt1;
        dest.extraFloat = extraFloat;
        dest.startTime = startTime;
        dest.endTime = endTime;
        dest.enabled = enabled;
        dest.order = order;
        dest.flagA = flagA;
        dest.flagB = flagB;
        dest.intensity = intensity;
        dest.smoothness = smoothness;
    }
}
