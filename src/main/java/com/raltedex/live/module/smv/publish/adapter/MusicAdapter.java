/*
 * Binds music list rows and shows each track's state from the default download manager. A
 * downloaded track shows the playing view and the use button when the select manager accepts it,
 * and a track still downloading shows a loading animation. Row clicks go to the adapter's item
 * click. The use button posts a PublishMusicEvent with the track and the start time read from the
 * playing view.
 */
package com.raltedex.live.module.smv.publish.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.appview.SmvPlayingMusicAppView;
import com.raltedex.live.module.smv.publish.event.PublishMusicEvent;
import com.raltedex.live.module.smv.publish.model.SmvMusicModel;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;
import com.sd.lib.dldmgr.FDefaultDownloadManager;
import com.sd.lib.selectmanager.SelectManager;

public class MusicAdapter extends FSimpleItemRecyclerAdapter<SmvMusicModel>
{

    private SelectManager<SmvMusicModel> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public MusicAdapter()
    {
        // SINGLE mode is set here before any bind uses the manager, and getSelectManager hands the
        // same instance to outside code.
        selectManager.a(SelectManager.Mode.SINGLE);
    }

    public SelectManager<SmvMusicModel> getSelectManager()
    {
        return selectManager;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.smv_item_select_music;
    }


    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<SmvMusicModel> holder, int position, final SmvMusicModel smvMusicModel)
    {
        TextView tv_music_name = (TextView) holder.findViewById(R.id.tv_music_name);
        TextView tv_sub_music_name = (TextView) holder.findViewById(R.id.tv_sub_music_name);
        TextView tv_music_time = (TextView) holder.findViewById(R.id.tv_music_time);

        tv_music_name.setText(smvMusicModel.getAudio_name());
        tv_sub_music_name.setText(smvMusicModel.getArtist_name());
        // The length is multiplied by 1000 as a long before formatting, so 95 becomes 95000; the
        // long multiply keeps large lengths from overflowing int.
        tv_music_time.setText(com.sd.lib.utils.FDateUtil.formatDuring2mmss(smvMusicModel.getTime_len() * 1000L));

        final LottieAnimationView gif_iv = (LottieAnimationView) holder.findViewById(R.id.gif_iv);
        final TextView tv_use_music = (TextView) holder.findViewById(R.id.tv_use_music);
        final SmvPlayingMusicAppView smv_playing_music_app_view = (SmvPlayingMusicAppView) holder.findViewById(R.id.view_playing_music);
        // Rows are recycled, so every optional view is hidden first and only the views this
        // track's state calls for are shown again below.
        gif_iv.setVisibility(View.GONE);
        tv_use_music.setVisibility(View.GONE);
        smv_playing_music_app_view.setVisibility(View.GONE);

        final LottieAnimationView gif_iv_loading = (LottieAnimationView) holder.findViewById(R.id.gif_iv_loading);
        gif_iv_loading.setVisibility(View.GONE);

        // A non-null downloaded file for the audio link counts as a finished download; the
        // branches below depend only on this and on the select manager.
        boolean taskSuccess = FDefaultDownloadManager.getDefault().getDownloadFile(smvMusicModel.getAudio_link()) != null ? true : false;
        if (taskSuccess)
        {
            //下载成功
            if (getSelectManager().a(smvMusicModel))
            {
                gif_iv.setVisibility(View.VISIBLE);

                // The animation call is queued with post, so it runs on the UI thread after the
                // current bind returns rather than inside it.
                gif_iv.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        gif_iv.d();
                    }
                });

                tv_use_music.setVisibility(View.VISIBLE);
                smv_playing_music_app_view.setVisibility(View.VISIBLE);
                smv_playing_music_app_view.setData(smvMusicModel);
            } else
            {
                // Downloaded rows that are not accepted clear the playing view's track, so a
                // recycled view does not keep a previous row's data.
                smv_playing_music_app_view.clearTrack();
            }

        } else
        {
            com.sd.lib.dldmgr.DownloadInfo task = FDefaultDownloadManager.getDefault().getDownloadInfo(smvMusicModel.getAudio_link());
            // With no file yet, the loading animation shows only when download info exists and its
            // state is not completed; with no info at all nothing extra is shown.
            if (task != null && !task.getState().isCompleted())
            {
                gif_iv_loading.setVisibility(View.VISIBLE);

                gif_iv_loading.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        gif_iv_loading.d();
                    }
                });
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                notifyItemClick(smvMusicModel, v);
            }
        });

        tv_use_music.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The start time is read at click time from this row's playing view and is carried
                // in the event's type field.
                int startTime = smv_playing_music_app_view.getStartTime();

                PublishMusicEvent event = new PublishMusicEvent();
                event.music = smvMusicModel;
                event.type = startTime;
                com.sd.lib.eventbus.FEventBus.getDefault().post(event);
            }
        });
    }
}
