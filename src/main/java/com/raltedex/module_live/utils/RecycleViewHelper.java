/*
 * Adds item decorations that fade one edge of a RecyclerView by masking. Each decoration opens an
 * offscreen layer in onDraw, before the children are drawn. In onDrawOver it paints a gradient
 * rect with DST_IN, which keeps the drawn pixels scaled by the gradient's alpha, then restores the
 * layer to composite it. The two callbacks must stay paired, because the layerId saved in onDraw
 * is the one restored in onDrawOver.
 */
package com.raltedex.module_live.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewHelper {

    /**
     * 添加最右边渐变效果到RecyclerView
     */
    public static void doRightLinearGradient(RecyclerView mRecycleView) {
        if (mRecycleView == null) {
            return;
        }
        final Paint mPaint = new Paint();
        final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(xfermode);
        mRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // The cached gradient, plus the parent width and first-child width it was built for.
            private LinearGradient linearGradient = null;
            private int layerId;
            private int preWidth = 0;
            private int preLength = 0;

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Everything drawn after this, including the children, goes into the layer so it
                // can be masked.
                layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                View child = parent.getChildAt(0);
                // With no children there is nothing to fade, but the saved layer must still be
                // restored to balance onDraw.
                if (child == null) {
                    c.restoreToCount(layerId);
                    return;
                }
                int gdLenght = child.getWidth();
                // Rebuilt only when the list width or the first child's width changes, so the fade
                // tracks resizes without allocating a gradient each frame.
                if (linearGradient == null || preWidth != parent.getWidth() || preLength != gdLenght) {
                    // The fade covers the last half of the first child's width. With a 1000 px
                    // list and 200 px items it runs from opaque at x=900 to transparent at x=1000,
                    // and CLAMP keeps everything left of 900 opaque.
                    linearGradient = new LinearGradient(parent.getWidth() - gdLenght / 2, 0, parent.getWidth(), 0, new int[]{Color.BLACK, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP);
                    preWidth = parent.getWidth();
                    preLength = gdLenght;
                }
                // The transfer mode is set again before each use because it is cleared after
                // drawing.
                mPaint.setXfermode(xfermode);
                mPaint.setShader(linearGradient);
                c.drawRect(0, 0, parent.getRight(), parent.getBottom(), mPaint);
                mPaint.setXfermode(null);
                c.restoreToCount(layerId);
            }
        });
    }

    /**
     * 添加渐变效果到RecyclerView
     */
    public static void doTopLinearGradient(RecyclerView mRecyclerView) {
        if (mRecyclerView == null) {
            return;
        }
        final Paint mPaint = new Paint();
        final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        mPaint.setXfermode(xfermode);

        // The gradient runs from transparent at y=0 to black at y=100, and CLAMP keeps it black
        // below that, so only the top 100 px fade.
        final LinearGradient linearGradient = new LinearGradient(0, 0, 0, 100, new int[]{Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int layerId;

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // 保存一个新的透明背景图像，离屏缓冲, 立即生效
                layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                mPaint.setXfermode(xfermode); // 设置图层模式 模式
                mPaint.setShader(linearGradient);
                // The mask covers only the top 200 px. Rows 100–200 get full alpha from the
                // gradient, and everything below is not masked at all.
                c.drawRect(0, 0, parent.getRight(), 200, mPaint);
                mPaint.setXfermode(null);
                c.restoreToCount(layerId);// 离屏缓冲融合, 立即生效前面绘图
            }
        });
    }

}
