/*
 * Sidebar music badge: a disc icon that turns once every 15 seconds, plus two note views that
 * float out, the second starting 1.5 s after the first. start and stop are guarded by playing, so
 * repeated calls do nothing. On API 19 and up, stop pauses the rotation so the next start resumes
 * from the same angle.
 */
package com.raltedex.module_small_video.appview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raltedex.live.R;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.utils.MainHandler;

public class SMVSideBarAudioView extends LegacyView
{
    private ImageView icon;

    private RelativeLayout musicContainer;
    private SMVMusicNoteView noteView1;
    private SMVMusicNoteView noteView2;

    private ObjectAnimator rotateAnimator;

    private boolean playing;

    public SMVSideBarAudioView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_sidebar_audio);
        findViews();
        initAnimator();
    }

    private void findViews()
    {
        icon = (ImageView) findViewById(R.id.smv_iv_audio);
        musicContainer = (RelativeLayout) findViewById(R.id.rl_music_note);
        noteView1 = (SMVMusicNoteView) findViewById(R.id.smv_iv_music_note_1);
        noteView2 = (SMVMusicNoteView) findViewById(R.id.smv_iv_music_note_2);
        // The second note uses a different drawable, which setBitmap decodes.
        noteView2.setBitmap(R.drawable.smv_sidebar_music_note_2);
    }

    private void initAnimator()
    {
        rotateAnimator = ObjectAnimator.ofFloat(icon, "rotation", 0f, 360f);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(15 * 1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    public void start()
    {
        if (playing)
        {
            return;
        }

        // pause and isPaused exist only from KITKAT. Older versions restart the rotation from 0
        // degrees.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && rotateAnimator.isPaused())
        {
            rotateAnimator.resume();
        } else
        {
            rotateAnimator.start();
        }

        // Re-decodes the note bitmaps, because the previous stop recycled them.
        noteView1.init();
        noteView2.init();
        noteView1.start();
        // stopRunnable starts the second note after 1500 ms, so the two notes are staggered along
        // the same looping path.
        MainHandler.get().postDelayed(stopRunnable, 1500);

        playing = true;
    }

    public void stop()
    {
        if (!playing)
        {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            rotateAnimator.pause();
        } else
        {
            rotateAnimator.end();
        }
        noteView1.stop();

        noteView2.stop();

        playing = false;

        // Removes the pending delayed start so the second note does not appear after stop.
        MainHandler.get().removeCallbacks(stopRunnable);
    }


    private Runnable stopRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            noteView2.start();
        }
    };
}
