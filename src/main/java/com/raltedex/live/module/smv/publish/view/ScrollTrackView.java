package com.raltedex.live.module.smv.publish.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 音乐的滚动音轨：音轨宽度对应音乐时长，横向拖动选择开始时间（毫秒），拖动时回调该时间。
 */
public class ScrollTrackView extends HorizontalScrollView
{
    /**
     * 每秒音乐对应的音轨宽度（像素）
     */
    private static final int PIXELS_PER_SECOND = 20;

    private final View trackView;
    private OnProgressRunListener listener;
    /**
     * 是否循环播放选中的片段
     */
    private boolean loopRun;
    private int duration;
    private int startTime;

    public interface OnProgressRunListener
    {
        void onProgress(int time);

        void onStop(int time);

        void onStart();
    }

    public ScrollTrackView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        trackView = new View(context);
        trackView.setBackgroundColor(Color.WHITE);
        addView(trackView, new LayoutParams(0, LayoutParams.MATCH_PARENT));
    }

    public void setLoopRun(boolean loopRun)
    {
        this.loopRun = loopRun;
    }

    public void setDuration(int duration)
    {
        this.duration = duration;
        trackView.setLayoutParams(new LayoutParams(duration / 1000 * PIXELS_PER_SECOND, LayoutParams.MATCH_PARENT));
    }

    public void setOnProgressRunListener(OnProgressRunListener listener)
    {
        this.listener = listener;
    }

    public void start()
    {
        if (listener != null)
        {
            listener.onStart();
        }
    }

    public void release()
    {
        if (listener != null)
        {
            listener.onStop(startTime);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        startTime = Math.min(duration, l * 1000 / PIXELS_PER_SECOND);
        if (listener != null)
        {
            listener.onProgress(startTime);
        }
    }
}
