/*
 * Base for gift views driven by a GifConfigModel: it stores the config and sizes the gift to fit a
 * container according to the config's show style. Subclasses report the gift's natural size, apply
 * a size to their own image view, and may shrink the container, as both shown subclasses do for
 * the height. fitGift returns false while either size is zero, which lets callers retry later.
 */
package com.raltedex.module_live.appview.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.raltedex.module_live.appview.notice.BaseNoticeView;
import com.raltedex.module_live.model.GifConfigModel;
import com.sd.lib.utils.extend.FScaleFit;

public abstract class GiftAnimatorBase extends BaseNoticeView
{
    /**
     * One scaler is reused by every fitGift call, always with the FitMax type.
     */
    private final FScaleFit scaler = new FScaleFit(FScaleFit.Type.FitMax);

    /**
     * Null until setConfig; fitGift and the subclasses read it without a null check, so setConfig
     * must be called first.
     */
    private GifConfigModel config;

    public GiftAnimatorBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 获取动画配置
     */
    public final GifConfigModel getConfig()
    {
        return config;
    }

    /**
     * 设置动画配置
     */
    public void setConfig(GifConfigModel config)
    {
        this.config = config;
    }

    /**
     * 调整礼物大小
     */
    protected final boolean fitGift()
    {
        final int containerWidth = getContainerWidth();
        final int containerHeight = getContainerHeight();
        if (containerWidth == 0 || containerHeight == 0)
        {
            return false;
        }

        final int giftWidth = getGiftWidth();
        final int giftHeight = getGiftHeight();
        if (giftWidth == 0 || giftHeight == 0)
        {
            return false;
        }

        switch (getConfig().getGif_gift_show_style())
        {
            // Style 0 keeps the natural size when it fits. For example, a 500x500 gift in a
            // 1080x1800 container stays 500x500, while a 1200x600 gift exceeds the width and is
            // passed to the scaler with the container size.
            case 0:
                //原尺寸
                if (giftWidth > containerWidth || giftHeight > containerHeight)
                {
                    scaler.a(containerWidth, containerHeight);
                    scaler.b(giftWidth, giftHeight);
                    setGiftSize(scaler.b(), scaler.c());
                } else
                {
                    setGiftSize(giftWidth, giftHeight);
                }
                break;
            // Style 1 ignores both sizes and asks the image to fill its parent.
            case 1:
                //铺满屏幕
                setGiftSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            // Style 2 always passes the container and gift sizes to the scaler, even when the gift
            // already fits.
            case 2:
                //自适应
                scaler.a(containerWidth, containerHeight);
                scaler.b(giftWidth, giftHeight);
                setGiftSize(scaler.b(), scaler.c());
                break;
        }
        return true;
    }

    /**
     * 显示区域宽度
     */
    protected int getContainerWidth()
    {
        return getWidth();
    }

    /**
     * 显示区域高度
     */
    protected int getContainerHeight()
    {
        return getHeight();
    }

    /**
     * 设置礼物的大小
     */
    protected abstract void setGiftSize(int width, int height);

    /**
     * 获得礼物的高度
     */
    protected abstract int getGiftHeight();

    /**
     * 获得礼物的宽度
     */
    protected abstract int getGiftWidth();

    /**
     * 设置动画上面的文字
     */
    public abstract void setTextTop(String text);
}
