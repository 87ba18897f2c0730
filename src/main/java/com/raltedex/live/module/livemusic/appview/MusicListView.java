/*
 * Hosts a pull-to-refresh music list whose rows follow MusicDownloader progress. Each bind records
 * the row position in positionMap by audio id, and taskListener, registered with the downloader
 * only while attached, uses that map to push changed models into the matching row. A tap on a
 * row's download control fetches the download URL, copies the link, lyrics and length into the
 * row's model, and then queues it with MusicDownloader. setData and removeData clear the map
 * because positions shift; appendData keeps it because existing rows stay put.
 */
package com.raltedex.live.module.livemusic.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.adapter.MusicListAdapter;
import com.raltedex.live.module.livemusic.common.MusicApi;
import com.raltedex.live.module.livemusic.common.MusicDownloader;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.livemusic.model.Music_downurlResponse;
import com.sd.lib.adapter.callback.ItemLongClickCallback;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.extend.FSyncMap;
import com.sd.lib.views.FRecyclerView;
import com.sd.libcore.utils.LogUtil;
import com.sd.libcore.view.FAppView;

import java.util.List;

public class MusicListView extends FAppView
{
    private FPullToRefreshView pullToRefreshView;
    private FRecyclerView recyclerView;

    public interface Callback
    {
        void onPlay(MusicModel model);

        void onDelete(MusicModel model);

        void onAdd(MusicModel model);
    }

    private Callback callback;

    /**
     * Maps an audio id to the adapter position where that model was last bound. Only rows bound
     * since the last clear receive downloader updates; a row with no entry is skipped until it is
     * bound again.
     */
    private final FSyncMap<String, Integer> positionMap = new FSyncMap<>();

    public MusicListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.lmusic_view_music_list);

        pullToRefreshView = findViewById(R.id.view_pull_to_refresh);
        recyclerView = findViewById(R.id.rv_content);
        //解决item刷新闪烁的问题
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * The search and user list views set this view's mode and refresh callback through this
     * getter.
     */
    public FPullToRefreshView getPullToRefreshView()
    {
        if (pullToRefreshView == null)
        {
            pullToRefreshView = findViewById(R.id.view_pull_to_refresh);
            pullToRefreshView.setMode(PullToRefreshView.Mode.PULL_DISABLE);
        }
        return pullToRefreshView;
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    private MusicListAdapter adapter;

    /**
     * Builds the adapter once, on first use, and attaches it to the recycler view then, so the
     * first setData or appendData call is what puts it in place.
     */
    private MusicListAdapter getAdapter()
    {
        if (adapter == null)
        {
            adapter = new MusicListAdapter()
            {
                @Override
                public void onBindData(com.sd.lib.adapter.e.FItemViewHolder<MusicModel> holder, int position, MusicModel model)
                {
                    // Recording the position before the normal bind keeps the map current for
                    // every row the recycler view shows; a null model records nothing.
                    if (model != null)
                    {
                        positionMap.put(model.getAudio_id(), position);
                    }
                    super.onBindData(holder, position, model);
                }
            };

            adapter.setItemLongClickCallback(new ItemLongClickCallback<MusicModel>()
            {
                @Override
                public boolean onItemLongClick(int position, MusicModel model, View v)
                {
                    callback.onDelete(model);
                    return false;
                }
            });

            // onDownload starts the URL request and calls onAdd right away, before that request
            // returns.
            adapter.setCallback(new MusicListAdapter.Callback()
            {
                @Override
                public void onDownload(MusicModel model)
                {
                    downloadMusic(model);
                    callback.onAdd(model);
                }

                @Override
                public void onSelect(MusicModel model)
                {
                    callback.onPlay(model);
                }
            });
            recyclerView.setAdapter(adapter);
        }
        return adapter;
    }

    /**
     * 下载歌曲
     */
    private void downloadMusic(final MusicModel model)
    {
        // The progress dialog spans the whole request: it is shown in onStart and dismissed in
        // onFinish.
        MusicApi.getDownloadUrl(model.getAudio_id(), new EncryptedResponseCallback<Music_downurlResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                MusicListView.this.showProgressDialog("");
            }

            @Override
            public void onSuccess()
            {
                // Only an ok response fills in the model. The link, lyrics and length are set on
                // the row's own model before it is queued, so the task is added with the link
                // already in place.
                if (getActModel().isOk())
                {
                    MusicModel downloadMusic = getActModel().getAudio();
                    model.setAudio_link(downloadMusic.getAudio_link());
                    model.setLrc_content(downloadMusic.getLrc_content());
                    model.setTime_len(downloadMusic.getTime_len());

                    LogUtil.i("addTask " + model.getAudio_id() + " " + MusicListView.this);
                    MusicDownloader.getInstance().addTask(model);
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                MusicListView.this.dismissProgressDialog();
            }
        });
    }


    public void setData(List<MusicModel> dataList)
    {
        LogUtil.i("setData " + this);
        // Clearing first drops positions from the old list. For example, if id "x" sat at position
        // 3 and the new list puts another model there, an update for "x" would otherwise be
        // written into that other row.
        positionMap.clear();
        getAdapter().getDataHolder().a(dataList);
    }

    public void appendData(List<MusicModel> dataList)
    {
        LogUtil.i("appendData " + this);
        // New rows go after the existing ones, so recorded positions stay valid and the map is not
        // cleared.
        getAdapter().getDataHolder().b(dataList);
    }

    /**
     * 移除数据
     */
    public void removeData(MusicModel model)
    {
        LogUtil.i("removeData id:" + model.getAudio_id() + " " + this);

        // Order: the position map, then this id's download task, then the row. The downloader
        // then holds nothing for a row that is gone, and rebinding records positions afresh.
        positionMap.clear();

        MusicDownloader.getInstance().removeTask(model.getAudio_id());

        getAdapter().getDataHolder().b(model);
    }

    private final MusicDownloader.Callback taskListener = new MusicDownloader.Callback()
    {
        @Override
        public void onModelChanged(MusicModel model)
        {
            String audioId = model.getAudio_id();
            // If id "a" was last bound at position 4, a progress change for "a" updates row 4; an
            // id that is absent from the map is ignored.
            Integer position = positionMap.get(audioId);

            if (position != null)
            {
                int progress = model.getProgress();
                // Only the report at zero progress is logged, so the steady stream of progress
                // reports adds no log lines.
                if (progress == 0)
                {
                    LogUtil.i("onUpdate " + model.getAudio_id() + " position:" + position + " progress:" + progress + " " + MusicListView.this);
                }
                getAdapter().getDataHolder().updateData(position, model);
            }
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Registering on attach and removing on detach keeps the downloader singleton from holding
        // this view, through taskListener, after the view leaves the window.
        MusicDownloader.getInstance().addCallback(taskListener);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        MusicDownloader.getInstance().removeCallback(taskListener);
    }
}
