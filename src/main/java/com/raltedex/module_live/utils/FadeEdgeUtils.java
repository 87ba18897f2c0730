/*
 * Adds fade-out masks to a RecyclerView through item decorations. Each decoration opens an
 * offscreen layer in onDraw, which RecyclerView calls before it draws its children. Then, in
 * onDrawOver, which runs after the children, it paints a gradient with DST_IN and restores the
 * layer. As a result the children keep only as much alpha as the gradient has at each point.
 * addRightFadeEdge fades the right side over half the first child's width, and addTopFadeEdge
 * fades the top 100 pixels.
 */
package com.raltedex.module_live.utils;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FadeEdgeUtils
{
    /**
     * 渐隐边
     */
    public static void addRightFadeEdge(RecyclerView rv)
    {
        if (rv == null)
        {
            return;
        }
        // This paint and xfermode are shared by every draw of this decoration. The xfermode is set
        // again before each use because onDrawOver clears it afterwards.
        final Paint paint = new Paint();
        final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        paint.setXfermode(xfermode);

        // The layer saved in onDraw() is the one restored in onDrawOver(), so the mask applies only to what was
        // drawn between them.
        rv.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            // These are the list and child widths the current gradient was built for. A change in
            // either one rebuilds the gradient on the next frame.
            private int lastWidth = 0;
            private int lastChildWidth = 0;
            LinearGradient gradient = null;
            private int savedLayer;

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
            {
                super.onDrawOver(c, parent, state);
                //多少个item都只用第一个的宽度

                View childAt = parent.getChildAt(0);
                // With no child there is nothing to measure, but the layer opened in onDraw must
                // still be restored so the canvas save stack stays balanced.
                if (childAt == null)
                {
                    c.restoreToCount(savedLayer);
                    return;
                }
                //线性渐变
                if (gradient == null || lastWidth != parent.getWidth() || lastChildWidth != childAt.getWidth())
                {
                    //从x轴起始位置到终点颜色逐渐变化
                    gradient = new LinearGradient(parent.getWidth() - childAt.getWidth() / 2, 0, parent.getWidth(), 0, new int[]{
                            0xFF000000, 0x00000000}, null, Shader.TileMode.CLAMP);
                    // Records the sizes just used. Example: a 1080px-wide list whose first child
                    // is 200px wide gets a gradient from x=980, fully kept, to x=1080, fully
                    // erased. To the left of 980, CLAMP keeps everything opaque.
                    lastWidth = parent.getWidth();
                    lastChildWidth = childAt.getWidth();
                }

                paint.setXfermode(xfermode);
                // DST_IN multiplies the alpha of what the children drew into the layer by the
                // shader's alpha. Opaque black keeps those pixels and transparent removes them.
                paint.setShader(gradient);
                //绘制渐变框
                //这里的width和height和最外层的ViewGroup一样就可以
                c.drawRect(0, 0, parent.getRight(), parent.getBottom(), paint);
                //还原xfermode
                paint.setXfermode(null);
                //还原到图层，即居RecyclerView原点为(0,0)
                c.restoreToCount(savedLayer);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
            {
                // After super, a layer covering the whole list is opened. Its save count is stored
                // so that onDrawOver restores exactly this layer and anything saved above it.
                super.onDraw(c, parent, state);
                //每次都重新设置图层，所以最终是在顶部
                savedLayer = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            }
        });
    }

    /**
     * 从上到下渐显
     */
    public static void addTopFadeEdge(RecyclerView rv)
    {
        if (rv == null)
        {
            return;
        }
        final Paint paint = new Paint();
        final Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        paint.setXfermode(xfermode);
        // The gradient is built once: its alpha runs from 0 at y=0 to full at y=100, so the first
        // 100 pixels fade in from the top.
        final LinearGradient gradient =
                new LinearGradient(0, 0, 0, 100, new int[]{0x00000000, 0xFF000000}, null, Shader.TileMode.CLAMP);
        rv.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            private int savedLayer;

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
            {
                super.onDrawOver(c, parent, state);

                paint.setXfermode(xfermode);
                paint.setShader(gradient);
                // The 200px-tall rect reaches past the end of the gradient. CLAMP keeps rows 100
                // to 200 fully opaque, and rows below 200 are not masked at all.
                c.drawRect( 0, 0, parent.getRight(), 200, paint);
                //还原xfermode
                paint.setXfermode(null);
                //还原到图层，即居RecyclerView原点为(0,0)
                c.restoreToCount(savedLayer);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
            {
                super.onDraw(c, parent, state);
                //每次都重新设置图层，所以最终是在顶部
                savedLayer = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null, Canvas.ALL_SAVE_FLAG);
            }

            // Adds nothing beyond the default offsets, so the fade does not shift the item layout.
            @Override
            public void getItemOffsets(Rect outRect,View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
    }
}
