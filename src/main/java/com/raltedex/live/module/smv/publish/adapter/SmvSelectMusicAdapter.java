/*
 * Binds a list of music tracks. Each row shows the track name, the artist and a length formatted
 * as minutes and seconds. Extra controls depend on download and selection state. A track that is
 * downloaded and selected gets a playing animation, a "use" button and a playing view fed with the
 * model. A track with a download still in progress gets a loading animation. A row click goes to
 * the adapter's item-click callback. The "use" button posts a SmvEUseMusic event on the event bus,
 * carrying the model and the playing view's start time.
 */
package com.raltedex.live.module.smv.publish.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.raltedex.live.module.smv.R;
import com.raltedex.live.module.smv.publish.appview.SmvPlayingMusicAppView;
import com.raltedex.live.module.smv.publish.event.SmvEUseMusic;
import com.raltedex.live.module.smv.publish.model.SmvMusicModel;
import com.sd.lib.adapter.FSimpleRecyclerAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.FDownloadManager;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.FDateUtil;

public class SmvSelectMusicAdapter extends FSimpleRecyclerAdapter<SmvMusicModel> {
    /**
     * Single-selection state, exposed through getSelectManager so code outside the adapter can
     * read it and change it.
     */
    private SelectManager<SmvMusicModel> mSelectManager = new FAdapterSelectManager<>(this);

    public SmvSelectMusicAdapter() {
        mSelectManager.setMode(SelectManager.Mode.SINGLE);
    }

    public SelectManager<SmvMusicModel> getSelectManager() {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType) {
        return R.layout.smv_item_select_music;
    }

    @Override
    public void onBindData(FRecyclerViewHolder<SmvMusicModel> holder, int position, final SmvMusicModel model) {
        TextView tv_music_name = holder.findViewById(R.id.tv_music_name);
        TextView tv_sub_music_name = holder.findViewById(R.id.tv_sub_music_name);
        TextView tv_music_time = holder.findViewById(R.id.tv_music_time);
        tv_music_name.setText(model.getAudio_name());
        tv_sub_music_name.setText(model.getArtist_name());
        // time_len is multiplied by 1000 to turn it into milliseconds, so 75 becomes 75000 before
        // formatting.
        tv_music_time.setText(FDateUtil.formatDuring2mmss(model.getTime_len() * 1000L));
        final LottieAnimationView gif_iv = holder.findViewById(R.id.gif_iv);
        final TextView tv_use_music = holder.findViewById(R.id.tv_use_music);
        final SmvPlayingMusicAppView view_playing_music = holder.findViewById(R.id.view_playing_music);
        // Every optional view is hidden first because a recycled holder may still show views set
        // for another row.
        gif_iv.setVisibility(View.GONE);
        tv_use_music.setVisibility(View.GONE);
        view_playing_music.setVisibility(View.GONE);

        final LottieAnimationView gif_iv_loading = holder.findViewById(R.id.gif_iv_loading);
        gif_iv_loading.setVisibility(View.GONE);
        //音乐已下载
        if (FDownloadManager.getDefault().getDownloadFile(model.getAudio_link()) != null) {
            if (getSelectManager().isSelected(model)) {
                gif_iv.setVisibility(View.VISIBLE);
                // The animation is started through post, so it runs after the view has just been
                // made visible.
                gif_iv.post(new Runnable() {
                    @Override
                    public void run() {
                        gif_iv.playAnimation();
                    }
                });
                tv_use_music.setVisibility(View.VISIBLE);
                view_playing_music.setVisibility(View.VISIBLE);
                view_playing_music.setData(model);
            }else {
                // A downloaded track that is not selected has its playing view cleared with
                // removeTrackView.
                view_playing_music.removeTrackView();
            }
        } else {
            // For a track that is not downloaded, the loading animation shows only when download
            // info exists and is not completed; with no info the row shows no extra views.
            DownloadInfo temp = FDownloadManager.getDefault().getDownloadInfo(model.getAudio_link());
            if (temp != null && !temp.getState().isCompleted()) {
                gif_iv_loading.setVisibility(View.VISIBLE);
                gif_iv_loading.post(new Runnable() {
                    @Override
                    public void run() {
                        gif_iv_loading.playAnimation();
                    }
                });
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClickCallback(model, v);
            }
        });
        tv_use_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start time is read when the button is tapped, not at bind time, so it
                // reflects the playing view's current state.
                int start_time = view_playing_music.getStartTime();
                SmvEUseMusic eUseMusic = new SmvEUseMusic();
                eUseMusic.model = model;
                eUseMusic.start_time = start_time;
                FEventBus.getDefault().post(eUseMusic);
            }
        });


    }

}
