/*
 * Displays the creator's music controls: song name, play and pause icon, current and total time,
 * and a lyrics view. The owner pushes state in through the setters and reads the LrcView through
 * getLrcView. Taps on the four control views come back through MusicPlayerCallback, which must be
 * set before any tap, since onClick calls it without a null check.
 */
package com.raltedex.live.module.roomui.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.roomui.R;
import com.raltedex.live.module.roomui.view.lrc.LrcView;

public class MusicPlayerView extends com.sd.libcore.view.FControlView
{
    private View playControlView; //播放控制
    private ImageView playControlIcon; //播放控制图标
    private View selectMusicView; //选择音乐
    private TextView musicNameView; //音乐名称
    private TextView timeCurrentView; //当前时间
    private TextView timeTotalView; //总时间
    private LrcView lrcView;
    private View effectView; //音效
    private View closeMusicView; //关闭音乐

    /**
     * Receives the four tap actions. Only onClick reads this field, and nothing here checks it for
     * null.
     */
    private MusicPlayerCallback callback;

    public MusicPlayerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.room_view_room_creator_music);

        playControlView = findViewById(R.id.view_play_control);
        playControlIcon = (ImageView) findViewById(R.id.iv_play_control);
        selectMusicView = findViewById(R.id.ll_select_music);
        musicNameView = (TextView) findViewById(R.id.tv_music_name);
        timeCurrentView = (TextView) findViewById(R.id.tv_time_current);
        timeTotalView = (TextView) findViewById(R.id.tv_time_total);
        lrcView = (LrcView) findViewById(R.id.view_lrc);
        effectView = findViewById(R.id.tv_music_effect);
        closeMusicView = findViewById(R.id.tv_close_music);

        playControlView.setOnClickListener(this);
        selectMusicView.setOnClickListener(this);
        effectView.setOnClickListener(this);
        closeMusicView.setOnClickListener(this);
    }

    public void setCallback(MusicPlayerCallback callback)
    {
        this.callback = callback;
    }

    /**
     * 设置音乐名称
     */
    public void setTextMusicName(String name)
    {
        musicNameView.setText(name);
    }

    /**
     * 设置音乐状态
     *
     * @param isPlaying true-正在播放
     */
    public void setMusicState(boolean isPlaying)
    {
        // Shows the pause icon while playing and the play icon otherwise, so the icon always
        // offers the opposite action.
        if (isPlaying)
        {
            playControlIcon.setImageResource(R.drawable.room_ic_pause_music);
        } else
        {
            playControlIcon.setImageResource(R.drawable.room_ic_play_music);
        }
    }

    /**
     * 设置播放时间
     */
    public void setTimeCurrent(long timeCurrent)
    {
        // The value is formatted by FDateUtil.formatDuring2mmss, so it must be in the unit that
        // method expects; setTimeTotal formats its value the same way.
        final String formatTime = com.sd.lib.utils.FDateUtil.formatDuring2mmss(timeCurrent);
        timeCurrentView.setText(formatTime);
    }

    /**
     * 设置音乐总时长
     */
    public void setTimeTotal(long timeTotal)
    {
        final String formatTime = com.sd.lib.utils.FDateUtil.formatDuring2mmss(timeTotal);
        timeTotalView.setText(formatTime);
    }

    /**
     * 返回歌词控件
     */
    public LrcView getLrcView()
    {
        // Returned so the owner can drive the lyrics directly; this class only looks it up and
        // never changes it.
        return lrcView;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        // Each of the four listened views maps to exactly one callback method; clicks on anything
        // else only reach super.onClick.
        if (v == playControlView)
        {
            callback.onPlayControl();
        } else if (v == selectMusicView)
        {
            callback.onSelectMusic();
        } else if (v == effectView)
        {
            callback.onMusicEffect();
        } else if (v == closeMusicView)
        {
            callback.onCloseMusic();
        }
    }

    public interface MusicPlayerCallback
    {
        void onSelectMusic();    // 选择音乐

        void onPlayControl();          // 播放控制

        void onMusicEffect();          // 音效

        void onCloseMusic();          // 关闭音乐
    }
}
