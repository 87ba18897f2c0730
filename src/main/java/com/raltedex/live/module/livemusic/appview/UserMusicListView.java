/*
 * Shows the user's own music list, loading the first page each time the view is attached and
 * paging when the list is pulled in either direction. A long press opens a one-item menu; once the
 * server accepts the delete, the row, its download task and the saved music and lyric files are
 * removed. While attached, the view also listens to MusicDownloader: a model reporting state 1 at
 * progress 0 is posted with addMusic, and a successful add reloads the first page. That way a
 * download started from another music list shows up here.
 */
package com.raltedex.live.module.livemusic.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.common.MusicApi;
import com.raltedex.live.module.livemusic.common.MusicDownloader;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.livemusic.model.Music_user_musicResponse;
import com.sd.lib.dialogview.impl.TipoffDialog;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.FFileUtil;
import com.sd.libcore.utils.PageModel;
import com.sd.libcore.utils.LogUtil;
import com.sd.libcore.view.FAppView;

public class UserMusicListView extends FAppView
{
    public interface Callback
    {
        void onPlay(MusicModel model);

        void onDelete(MusicModel model);
    }

    private Callback callback;

    /**
     * Tracks the page to request next and whether a further page exists; it is updated only after
     * an ok response.
     */
    private final PageModel paging = new PageModel();

    private MusicListView musicListView;

    public UserMusicListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.lmusic_view_user_music_list);

        musicListView = findViewById(R.id.view_music_list);
        bindListeners();
    }

    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }

    private void bindListeners()
    {
        musicListView.getPullToRefreshView().setMode(PullToRefreshView.Mode.PULL_BOTH);
        // Method a reloads page one (loadMore false); b fetches the next page (loadMore true).
        musicListView.getPullToRefreshView().setOnRefreshCallback(new PullToRefreshView.a()
        {
            @Override
            public void a(PullToRefreshView view)
            {
                loadMusic(false);
            }

            @Override
            public void b(PullToRefreshView view)
            {
                loadMusic(true);
            }
        });

        musicListView.setCallback(new MusicListView.Callback()
        {
            @Override
            public void onPlay(MusicModel model)
            {
                callback.onDelete(model);
            }

            @Override
            public void onDelete(MusicModel model)
            {
                confirmDelete(model);
            }

            @Override
            public void onAdd(MusicModel model)
            {
                callback.onPlay(model);
            }
        });
    }

    /**
     * 所有音乐
     */
    public void loadMusic(final boolean loadMore)
    {
        // The page comes from paging.getPageForRequest(loadMore). Unlike the search view, no earlier request is
        // cancelled here.
        int page = paging.getPageForRequest(loadMore);
        MusicApi.getUserMusic(page, new EncryptedResponseCallback<Music_user_musicResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // A has_next of 1 marks a further page, and updatePageOnSuccess records it
                    // together with whether this load appended.
                    paging.updatePageOnSuccess(loadMore, getActModel().getHas_next() == 1);
                    if (loadMore)
                    {
                        musicListView.appendData(getActModel().getList());
                    } else
                    {
                        musicListView.setData(getActModel().getList());
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                musicListView.getPullToRefreshView().d();
            }
        });
    }

    /**
     * 确定删除
     */
    private void confirmDelete(final MusicModel model)
    {
        // The menu has a single item, so any item click confirms the delete and the index is not
        // checked.
        TipoffDialog tipoff = new TipoffDialog(getActivity());
        tipoff.setItems(new Object[]{"删除"});
        tipoff.setCallback(new com.sd.lib.dialogview.FDialogMenuView.Callback()
        {
            @Override
            public void onClickItem(View view, int index, com.sd.lib.dialogview.FDialogMenuView dialog)
            {
                super.onClickItem(view, index, dialog);
                deleteMusic(model);
            }
        });
        tipoff.getDialoger().showDialog();
    }

    /**
     * 删除音乐
     */
    private void deleteMusic(final MusicModel model)
    {
        final String audioId = model.getAudio_id();

        MusicApi.deleteMusic(audioId, new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // removeData runs before the files are deleted, so the row and its download
                    // task go first. The music and lyric paths both come from MusicDownloader,
                    // keyed by the same audio id.
                    musicListView.removeData(model);
                    // 删除文件
                    FFileUtil.deleteFileOrDir(MusicDownloader.getInstance().getMusicFile(audioId));
                    FFileUtil.deleteFileOrDir(MusicDownloader.getInstance().getLrcFile(audioId));
                }
            }
        });
    }

    /**
     * 添加音乐
     */
    private void requestAddMusic(final MusicModel model)
    {
        LogUtil.i("requestAddMusic:" + model.getAudio_name());
        MusicApi.addMusic(model, new EncryptedResponseCallback<BaseResponse>()
        {
            @Override
            public void onStart()
            {
                super.onStart();
                // This request starts from a downloader report rather than a user action, and the
                // showResponseMsg flag is cleared before any response arrives.
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // Reloading from page one rather than appending puts the added music wherever
                    // the server lists it.
                    loadMusic(false);
                }
            }
        });
    }

    private final MusicDownloader.Callback taskListener = new MusicDownloader.Callback()
    {
        @Override
        public void onModelChanged(MusicModel model)
        {
            // Each report with state 1 and progress 0 sends an addMusic request; reports with
            // progress 10, 50 and so on send nothing.
            if (model.getState() == 1 && model.getProgress() == 0)
            {
                requestAddMusic(model);
            }
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Each attach reloads page one before the listener is registered, so returning to this
        // view refreshes the list.
        loadMusic(false);
        MusicDownloader.getInstance().addCallback(taskListener);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        MusicDownloader.getInstance().removeCallback(taskListener);
    }
}
