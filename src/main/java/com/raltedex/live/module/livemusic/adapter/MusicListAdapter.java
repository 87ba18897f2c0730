/*
 * Binds each MusicModel to a music-list row: name, singer, a percentage with a circular bar, and a
 * formatted duration. It also picks which of three controls is visible from the model's state.
 * Taps on the download and select controls go to the Callback given to setCallback, and a long
 * press on the row goes through the adapter's item long-click path. The adapter keeps no per-row
 * state, so each bind must reset every view it touches, because rows are recycled.
 */
package com.raltedex.live.module.livemusic.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.sd.lib.adapter.FSimpleItemRecyclerAdapter;
import com.sd.lib.circularpgb.FCircularProgressBar;
import com.sd.lib.utils.FDateUtil;

public class MusicListAdapter extends FSimpleItemRecyclerAdapter<MusicModel>
{
    /**
     * Receives taps on a row's controls together with the model bound to that row; the click
     * listeners call it directly, so it must be set before any row can be tapped.
     */
    public interface Callback
    {
        void onDownload(MusicModel model);

        void onSelect(MusicModel model);
    }

    private Callback callback;

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    @Override
    public int getLayoutId(ViewGroup parent, int viewType)
    {
        return R.layout.lmusic_item_music_list;
    }

    @Override
    public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<MusicModel> holder, int position, final MusicModel model)
    {
        final TextView tv_music_name = holder.findViewById(R.id.tv_music_name);
        final TextView tv_music_singer = holder.findViewById(R.id.tv_music_singer);
        final TextView tv_time = holder.findViewById(R.id.tv_time);
        final TextView tv_download = holder.findViewById(R.id.tv_download);
        final TextView tv_select = holder.findViewById(R.id.tv_select);

        // 进度
        final View view_progress = holder.findViewById(R.id.view_progress);
        final FCircularProgressBar pgb_progress = holder.findViewById(R.id.pgb_progress);
        final TextView tv_progress = holder.findViewById(R.id.tv_progress);

        // Exactly one of the progress view, download button and select button is visible in a row,
        // and each branch sets all three so a recycled row keeps nothing from its last bind. State
        // 1 shows progress, state 2 shows select, and any other value, including 0, shows
        // download.
        switch (model.getState())
        {
            case 1:
                view_progress.setVisibility(View.VISIBLE);
                tv_download.setVisibility(View.INVISIBLE);
                tv_select.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_select.setVisibility(View.VISIBLE);
                tv_download.setVisibility(View.INVISIBLE);
                view_progress.setVisibility(View.INVISIBLE);
                break;
            default:
                tv_download.setVisibility(View.VISIBLE);
                view_progress.setVisibility(View.INVISIBLE);
                tv_select.setVisibility(View.INVISIBLE);
                break;
        }

        tv_music_name.setText(model.getAudio_name());
        tv_music_singer.setText(model.getArtist_name());
        // A progress of 45 shows the text "45%" and sets the circular bar to 45.
        tv_progress.setText(model.getProgress() + "%");
        pgb_progress.setProgress(model.getProgress());

        // The 1000L factor makes the product a long before it is formatted; a time_len of 185
        // becomes 185000.
        long timeLen = model.getTime_len() * 1000L;
        if (timeLen > 0)
        {
            String strTime = FDateUtil.formatDuring2mmss(timeLen);
            tv_time.setText(strTime);
        } else
        {
            // A zero or negative length clears the text, so a time left over from a recycled row
            // is not shown.
            tv_time.setText("");
        }

        tv_download.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onDownload(model);
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                callback.onSelect(model);
            }
        });

        // The long press returns what notifyItemLongClick returns, which is driven by the item
        // long-click callback the owner registered on the adapter.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View view)
            {
                return notifyItemLongClick(model, view);
            }
        });
    }
}
