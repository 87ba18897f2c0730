/*
 * Recording-screen menu bar with countdown, beauty and music entries whose taps go to a
 * RecordMenuCallback. The host can hide or disable the countdown and music entries, and disabled
 * entries are dimmed. setMusicName switches the music entry between a default label (unselected)
 * and the chosen track name (selected).
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raltedex.live.module.smv.record.R;
import com.sd.libcore.view.BaseView;

public class RecordMenuBar extends BaseView
{
    private View countDownView;
    private View beautyView;
    private View musicView;
    private TextView musicNameText;

    private RecordMenuCallback callback;

    public RecordMenuBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_record_menu_bar);

        countDownView = findViewById(R.id.view_menu_count_down);
        beautyView = findViewById(R.id.view_menu_beauty);
        musicView = findViewById(R.id.view_menu_music);
        musicNameText = findViewById(R.id.tv_music_name);

        countDownView.setOnClickListener(this);
        beautyView.setOnClickListener(this);
        musicView.setOnClickListener(this);
    }

    public void setCallback(RecordMenuCallback callback)
    {
        this.callback = callback;
    }

    public void setCountDownEnable(boolean enable)
    {
        countDownView.setEnabled(enable);
        // The alpha is set from the view's enabled state right after that state is changed.
        setEnableAlpha(countDownView);
    }

    public void setCountDownVisibility(int visibility)
    {
        countDownView.setVisibility(visibility);
    }

    public void setMusicEnable(boolean enable)
    {
        musicView.setEnabled(enable);
        setEnableAlpha(musicView);
    }

    public void setMusicVisibility(int visibility)
    {
        musicView.setVisibility(visibility);
    }

    public void setMusicName(String name)
    {
        if (TextUtils.isEmpty(name))
        {
            // An empty or null name shows the default music label and clears the selected state,
            // so the entry looks as if no track is chosen.
            name = getResources().getString(R.string.smv_record_menu_music);
            musicView.setSelected(false);
        } else
        {
            musicView.setSelected(true);
        }
        musicNameText.setText(name);
    }

    /**
     * Enabled views are drawn at full opacity and disabled ones at 40%.
     */
    private void setEnableAlpha(View view)
    {
        if (view.isEnabled())
        {
            view.setAlpha(1.0f);
        } else
        {
            view.setAlpha(0.4f);
        }
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Taps are ignored until a callback is set. A disabled entry does not deliver clicks, so
        // it never reaches these branches.
        if (callback != null)
        {
            if (v == countDownView)
            {
                callback.onCountDownClick();
            } else if (v == beautyView)
            {
                callback.onBeautyClick();
            } else if (v == musicView)
            {
                callback.onMusicClick();
            }
        }
    }

    public interface RecordMenuCallback
    {
        void onCountDownClick();

        void onBeautyClick();

        void onMusicClick();
    }
}
