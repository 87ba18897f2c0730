/*
 * Shows two seek bars, one for music volume and one for microphone volume, plus reset and close
 * buttons, and reports changes through SoundEffectsCallback. Each seek listener writes the new
 * percent into its text view and forwards it to the callback. The callback is read only through
 * getCallback, which installs a do-nothing callback when none is set, so seek changes and clicks
 * that come before setCallback are dropped instead of failing. A later setCallback replaces that
 * do-nothing callback.
 */
package com.raltedex.live.module.roomui.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.roomui.R;
import com.sd.lib.progress.seek.FSeekLayout;
import com.sd.lib.progress.seek.SeekLayout;

/**
 * 音效布局
 */
public class SoundEffectsView extends com.sd.libcore.view.FControlView
{
    private FSeekLayout musicSeek; // 背景音量调节
    private FSeekLayout micSeek; // 音量调节
    private TextView musicProgressText; //值
    private TextView micProgressText; //值
    private View resetView; // 重置
    private View closeView; // 关闭

    private SoundEffectsCallback callback;

    public SoundEffectsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.room_view_sound_effects);

        musicSeek = (FSeekLayout) findViewById(R.id.view_seek_music);
        micSeek = (FSeekLayout) findViewById(R.id.view_seek_mic);

        musicProgressText = (TextView) findViewById(R.id.tv_progress_music);
        micProgressText = (TextView) findViewById(R.id.tv_progress_mic);

        resetView = findViewById(R.id.view_reset);
        closeView = findViewById(R.id.view_close);

        resetView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        initSeekListeners();
    }

    private void initSeekListeners()
    {
        // Both listeners copy percent into their text view and forward it; the init argument is
        // not consulted, so every call reaches the callback.
        musicSeek.setOnProgressChangeCallback(new SeekLayout.a()
        {
            @Override
            public void a(SeekLayout view, int percent, boolean init)
            {
                musicProgressText.setText(String.valueOf(percent));
                getCallback().onMusicProgressChanged(percent);
            }
        });

        micSeek.setOnProgressChangeCallback(new SeekLayout.a()
        {
            @Override
            public void a(SeekLayout view, int percent, boolean init)
            {
                micProgressText.setText(String.valueOf(percent));
                getCallback().onMicProgressChanged(percent);
            }
        });
    }

    public void setCallback(SoundEffectsCallback callback)
    {
        this.callback = callback;
    }

    public void setMusicProgress(int progress)
    {
        // Passes progress to musicSeek with no range check in this class; setMicProgress does the
        // same for micSeek.
        musicSeek.c(progress);
    }

    public void setMicProgress(int progress)
    {
        micSeek.c(progress);
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        // Reset and close only notify the callback; the seek values and the visibility of this
        // view are left for the owner to change.
        if (v == resetView)
        {
            getCallback().onReset();

        } else if (v == closeView)
        {
            getCallback().onClose();
        }
    }

    private SoundEffectsCallback getCallback()
    {
        // Lazily fills callback with empty methods, so a call made before setCallback stores this
        // stub in the field until setCallback overwrites it.
        if (callback == null)
        {
            callback = new SoundEffectsCallback()
            {
                @Override
                public void onReset()
                {
                }

                @Override
                public void onMusicProgressChanged(int progress)
                {

                }

                @Override
                public void onClose()
                {
                }

                @Override
                public void onMicProgressChanged(int progress)
                {
                }
            };
        }
        return callback;
    }

    public interface SoundEffectsCallback
    {
        void onReset(); // 重置

        void onMusicProgressChanged(int progress); // 音乐进度发生变化

        void onClose(); // 关闭

        void onMicProgressChanged(int progress); // 话筒进度发生变化
    }
}
