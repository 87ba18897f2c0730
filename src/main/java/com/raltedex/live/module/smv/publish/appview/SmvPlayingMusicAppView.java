/*
 * Shows the chosen music's scrolling track and keeps a start-time label and the player position in
 * step with it. setData clears any earlier track, inflates a new ScrollTrackView that loops over
 * the music's length and adds it to the container. Each progress tick formats the time into the
 * label, stores the raw value in the label's tag and seeks the player. getStartTime reads that tag
 * back.
 */
package com.raltedex.live.module.smv.publish.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.model.SmvMusicModel;
import com.raltedex.live.module.smv.publish.view.ScrollTrackView;
import com.sd.lib.player.FMediaPlayer;

/**
 * 视频配乐底部播放中的音乐view
 */
public class SmvPlayingMusicAppView extends com.sd.libcore.view.FViewGroup {

    private FrameLayout trackViewContainer;
    private ScrollTrackView scrollTrackView;
    private TextView startTimeView;

    public SmvPlayingMusicAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(R.layout.smv_appview_playing_music);
        findViews();
    }


    private void findViews() {
        trackViewContainer = (FrameLayout) findViewById(R.id.fl_track_view);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
    }

    public void setData(SmvMusicModel music) {
        clearTrack();

        scrollTrackView = (ScrollTrackView) LayoutInflater.from(getContext())
                .inflate(R.layout.smv_view_inflater_scrolltrack, (ViewGroup) findViewById(R.id.view_scroll_track));
        scrollTrackView.setLoopRun(true);
        // Time_len is cast to int and then multiplied, so a value of 95 gives 95000. That matches
        // the seconds that LocalMusicAppView derives from milliseconds.
        scrollTrackView.setDuration((int) music.getTime_len() * 1000);
        scrollTrackView.start();
        scrollTrackView.setOnProgressRunListener(new ScrollTrackView.OnProgressRunListener() {
            @Override
            public void onProgress(int time) {
                String showTime = com.sd.lib.utils.FDateUtil.formatDuring2mmss(time);
                // Keeps the raw int in the tag so that getStartTime can return it without parsing
                // the formatted text.
                startTimeView.setTag(time);
                startTimeView.setText(showTime);
                FMediaPlayer.a().a(time); // 移动滚动条，播放位置必须跟随而动
            }

            @Override
            public void onStop(int time) {

            }

            @Override
            public void onStart() {

            }
        });

        trackViewContainer.addView(scrollTrackView);
    }

    public int getStartTime() {
        // A missing tag means no progress has been reported yet, so 0 is returned.
        if (startTimeView.getTag() == null) {
            return 0;
        }
        return (int) startTimeView.getTag();
    }

    public void clearTrack() {
        if (scrollTrackView != null) {
            // The listener is removed before release, so the old track can no longer update the
            // label or seek the player.
            scrollTrackView.setOnProgressRunListener(null);
            scrollTrackView.release();
        }
        trackViewContainer.removeAllViews();
    }
}
