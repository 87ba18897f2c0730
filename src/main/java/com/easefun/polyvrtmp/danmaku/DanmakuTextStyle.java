package com.easefun.polyvrtmp.danmaku;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Draws each danmaku on a rounded background of the given colour and corner radius, the box
 * widened by paddingX and paddingY around the text.
 */
public class DanmakuTextStyle extends BaseCacheStuffer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float paddingX;
    private final float paddingY;

    public DanmakuTextStyle(int color, float radius, float paddingX, float paddingY) {
        paint.setColor(color);
        this.radius = radius;
        this.paddingX = paddingX;
        this.paddingY = paddingY;
    }

    @Override
    public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
        Paint text = new Paint();
        text.setTextSize(danmaku.textSize);
        float width = danmaku.text == null ? 0 : text.measureText(danmaku.text, 0, danmaku.text.length());
        RectF box = new RectF(left, top, left + width + 2 * paddingX, top + danmaku.textSize + 2 * paddingY);
        canvas.drawRoundRect(box, radius, radius, paint);
    }
}
