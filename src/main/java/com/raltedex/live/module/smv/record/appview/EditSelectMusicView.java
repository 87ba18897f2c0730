/*
 * Music panel for the edit screen, with video and music volume sliders, a choice between no music
 * and has music, and a bottom close bar. A SelectManager holds which of the two choice views is
 * selected and mirrors that onto each view's selected state. A SelectedStateListener watches the
 * no-music view and greys out and locks the music slider while it is selected. Taps on the two
 * choices only notify MusicCallback. The host then calls resetMusicState or updateMusicState to
 * change the selection, and setVideoVolume or setMusicVolume to position the sliders. The callback
 * is called without a null check, so it must be set before any interaction.
 */
package com.raltedex.live.module.smv.record.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.module.smv.record.R;
import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.progress.seek.FSeekLayout;
import com.sd.lib.progress.seek.SeekLayout;
import com.sd.lib.selectmanager.DefaultSelectManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.view.listener.state.SelectedStateListener;
import com.sd.libcore.view.BaseView;

public class EditSelectMusicView extends BaseView
{
    private View videoViewTarget;

    private FSeekLayout videoSeekLayout;
    private FSeekLayout musicSeekLayout;
    private FProgressBar videoProgressBar;
    private FProgressBar musicProgressBar;
    private ImageView musicThumb;

    private TextView musicNameText;
    private View noMusicView;
    private View hasMusicView;
    private SelectManager<View> selectManager;
    private SMVBottomCloseBar closeBar;

    private MusicCallback callback;

    public EditSelectMusicView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.smv_view_edit_select_music);

        videoViewTarget = findViewById(R.id.fl_music_video_view_target);
        videoSeekLayout = findViewById(R.id.view_seek_video);
        musicSeekLayout = findViewById(R.id.view_seek_music);
        videoProgressBar = findViewById(R.id.view_pgb_video);
        musicProgressBar = findViewById(R.id.view_pgb_music);
        musicThumb = findViewById(R.id.iv_seek_music_thumb);

        musicNameText = findViewById(R.id.tv_music_name);
        noMusicView = findViewById(R.id.ll_no_music);
        hasMusicView = findViewById(R.id.ll_has_music);
        closeBar = findViewById(R.id.view_close_bar_music);

        closeBar.setTextCenter(getResources().getString(R.string.smv_edit_menu_music_1));
        noMusicView.setOnClickListener(this);
        hasMusicView.setOnClickListener(this);

        initListeners();
    }

    private void initListeners()
    {
        videoSeekLayout.setOnProgressChangeCallback(new SeekLayout.OnProgressChangeCallback()
        {
            @Override
            public void onProgressChanged(SeekLayout view, int progress, boolean fromUser)
            {
                // Forwards every progress change, including ones caused by setVideoVolume, to the
                // callback.
                callback.onVideoVolumeChanged(progress);
            }
        });

        musicSeekLayout.setOnProgressChangeCallback(new SeekLayout.OnProgressChangeCallback()
        {
            @Override
            public void onProgressChanged(SeekLayout view, int progress, boolean fromUser)
            {
                callback.onMusicVolumeChanged(progress);
            }
        });

        closeBar.setCallback(new SMVBottomCloseBar.CloseBarCallback()
        {
            @Override
            public void onCloseClick()
            {
                callback.onCancel();
            }

            @Override
            public void onDoneClick()
            {
                callback.onConfirm();
            }
        });

        // Registers both choice views so that selecting one goes through the same manager and its
        // callback.
        getSelectManager().setItems(new View[]{noMusicView, hasMusicView});
    }

    /**
     * Created lazily. The callback copies the manager's selected flag onto the view, which is what
     * selectStateListener then observes.
     */
    private SelectManager<View> getSelectManager()
    {
        if (selectManager == null)
        {
            selectManager = new DefaultSelectManager<>();
            selectManager.addCallback(new SelectManager.Callback<View>()
            {
                @Override
                public void onSelectedChanged(boolean select, View item)
                {
                    item.setSelected(select);
                }
            });
        }
        return selectManager;
    }

    /**
     * 选中无音乐
     */
    public void resetMusicState()
    {
        getSelectManager().setSelected(noMusicView, true);
    }

    /**
     * 选中有音乐
     */
    public void updateMusicState()
    {
        // Selecting the has-music view makes the no-music view unselected, so the music slider is
        // enabled again.
        getSelectManager().setSelected(hasMusicView, true);
    }

    public void setCallback(MusicCallback callback)
    {
        this.callback = callback;
    }

    public void setVideoVolume(int progress)
    {
        videoSeekLayout.setProgress(progress);
    }

    public void setMusicVolume(int progress)
    {
        musicSeekLayout.setProgress(progress);
    }

    public void setMusicName(String name)
    {
        if (TextUtils.isEmpty(name))
        {
            // An empty or null name falls back to a generic has-music label.
            musicNameText.setText(getResources().getString(R.string.smv_edit_has_music));
        } else
        {
            musicNameText.setText(name);
        }
    }

    public View getVideoViewTarget()
    {
        return videoViewTarget;
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        if (v == noMusicView)
        {
            // The selection is not changed here; the host decides and calls resetMusicState or
            // updateMusicState.
            callback.onNoMusicClick();
        } else if (v == hasMusicView)
        {
            callback.onHasMusicClick();
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The state listener tracks the no-music view only while this view is attached.
        // notifyCurrentState applies the current state at once, so the slider matches the
        // selection on attach.
        selectStateListener.setView(noMusicView);
        selectStateListener.notifyCurrentState();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Detaching the view from the listener stops updates while this view is off-window.
        selectStateListener.setView(null);
    }

    private final SelectedStateListener<View> selectStateListener = new SelectedStateListener<View>()
    {
        @Override
        protected void onStateChanged(View item, Boolean oldState, Boolean newState)
        {
            // When no music is selected, the music bar gets the background color, a disabled thumb
            // and no touch input. Otherwise the progress drawable, the normal thumb and touch
            // input are restored.
            if (newState)
            {
                musicProgressBar.setProgressColor(getResources().getColor(R.color.res_progress_bar_background));
                musicThumb.setImageResource(R.drawable.res_seek_bar_thumb_disabled);
                musicSeekLayout.setTouchable(false);
            } else
            {
                musicProgressBar.setProgressImage(R.drawable.res_progress_bar_progress);
                musicThumb.setImageResource(R.drawable.res_seek_bar_thumb);
                musicSeekLayout.setTouchable(true);
            }
        }
    };

    public interface MusicCallback
    {

        void onHasMusicClick();

        void onVideoVolumeChanged(int progress);

        void onNoMusicClick();

        void onMusicVolumeChanged(int progress);

        void onCancel();

        void onConfirm();
    }
}
