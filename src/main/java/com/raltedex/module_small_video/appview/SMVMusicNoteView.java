/*
 * Draws one music-note bitmap that travels along a curved path while growing, fading in and then
 * fading out, and loops every 3 seconds. A ValueAnimator running from 0 to 2 sets progress (0..1)
 * and alpha, then invalidates. onDraw finds the point at that fraction of the path's length and
 * draws the bitmap there, scaled by progress. The path is rebuilt from the current size on measure
 * and on size change. stop recycles the bitmap, so init must run again before the next start, as
 * SMVSideBarAudioView does.
 */
package com.raltedex.module_small_video.appview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.raltedex.live.R;

public class SMVMusicNoteView extends View
{

    //小音符bitmap
    private Bitmap noteBitmap;
    /**
     * Recreated on every frame from noteBitmap at the current size.
     */
    private Bitmap scaledBitmap;

    /**
     * Resource decoded by init. setBitmap changes it and re-runs init.
     */
    private int noteRes = R.drawable.smv_sidebar_music_note_1;

    private Paint paint;

    //创建 path，画贝塞尔曲线
    private Path path;
    // 因为中心点 position 和 方向 tangent 都是二维的，所以 float[] 长度为 2
    private float[] position;
    /**
     * Filled by getPosTan in onDraw. position gives the bitmap's top-left corner.
     */
    private float[] tangent;

    /**
     * 进度
     */
    private float progress;

    //路径长度
    private float pathLength;

    private PathMeasure pathMeasure;

    private ValueAnimator animator;

    public SMVMusicNoteView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public void init()
    {
        noteBitmap = BitmapFactory.decodeResource(getResources(), noteRes);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);

        // The value runs 0..2 over 3 s. progress is value/2, and alpha rises from 0 to 1 and then
        // falls back to 0. Example: value 1.5 gives progress 0.75 and alpha 0.5.
        animator = ValueAnimator.ofFloat(0f, 2.0f);
        animator.setDuration(3000);  //3秒
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                float value = (float) animation.getAnimatedValue();
                progress = value / 2;
                if (value > 1)
                {
                    setAlpha(Math.abs(value - 2));
                } else
                {
                    setAlpha(value);
                }

                invalidate();
            }
        });

        // Also built here so onDraw has a path before the first layout, even though width and
        // height are still 0 at construction.
        resetPath();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec)
        );
        // getWidth may still return the previous size here. onSizeChanged rebuilds the path with
        // the new size.
        resetPath();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        resetPath();
    }


    /**
     * Re-decodes through init. Because init also builds a new animator, later start and stop calls
     * act on that new one.
     */
    public void setBitmap(int resId)
    {
        noteRes = resId;
        if (!noteBitmap.isRecycled())
        {
            noteBitmap.recycle();
            noteBitmap = null;
        }
        init();
    }

    private void resetPath()
    {
        position = new float[2];
        tangent = new float[2];

        //创建 path，画贝塞尔曲线
        path = new Path();
        // Quadratic curve that starts on the right edge near the bottom (y = h - w/6), is pulled
        // toward the bottom-left corner, and ends on the top edge at a quarter of the width.
        // Example: a 60x120 view gives start (60, 110), control (0, 120) and end (15, 0).
        path.moveTo(getWidth(), getHeight() - (getWidth() / 6.0f));
        path.quadTo(0, getHeight(), getWidth() / 4.0f, 0);

        pathMeasure = new PathMeasure(path, false);

        // 获取路径总长度
        pathLength = pathMeasure.getLength();
    }

    public void start()
    {
        animator.start();
        setVisibility(VISIBLE);
    }

    public void stop()
    {
        // end jumps the animator to its final value, then the view is hidden.
        animator.end();
        setVisibility(INVISIBLE);


        if (!noteBitmap.isRecycled())
        {
            noteBitmap.recycle();
            noteBitmap = null;
        }


    }

    private int measureWidth(int widthMeasureSpec)
    {
        int result = 0;
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int specMode = MeasureSpec.getMode(widthMeasureSpec);

        // EXACTLY and UNSPECIFIED use the spec size. AT_MOST falls back to
        // getSuggestedMinimumWidth, which is the larger of minWidth and the background's minimum
        // width.
        if (specMode == MeasureSpec.EXACTLY)
        {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST)
        {
            //wrap_content.
            result = getSuggestedMinimumWidth();
        } else
        {
            result = specSize;
        }

        return result;
    }

    private int measureHeight(int heightMeasureSpec)
    {
        int result = 0;
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int specMode = MeasureSpec.getMode(heightMeasureSpec);

        if (specMode == MeasureSpec.EXACTLY)
        {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST)
        {
            //wrap_content.
            result = getSuggestedMinimumHeight();
        } else
        {
            result = specSize;
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        /**
         * 当我们不断从 0 到 2 增大的时候，我们的 progress 就会从 0 增大到 1
         * 这个时候的 pathLength * progress 就会获取从 0 开始到 pathLength
         * 之间的一个值，从而实现动画和贝塞尔效果
         */
        pathMeasure.getPosTan(pathLength * progress, position, tangent);
        // The side length is getWidth()/5 (integer division) times progress, plus 4, so it never
        // drops below 4 px. Example: width 60 and progress 0.5 give 12 * 0.5 + 4 = 10.
        scaledBitmap = Bitmap.createScaledBitmap(noteBitmap, (int) (getWidth() / 5 * progress) + 4, (int) (getWidth() / 5 * progress) + 4, true);
        canvas.drawBitmap(scaledBitmap, position[0], position[1], paint);
    }
}
