/*
 * Runs keyword searches through MusicApi and shows the pages in an embedded MusicListView with
 * pulling enabled in both directions. search stores the keyword and loads the first page; a pull
 * either reloads the first page or fetches the next one, and PageModel picks the page number and
 * records whether more pages exist. At most one request is held in request: each load cancels the
 * previous one, and detaching cancels whatever is in flight.
 */
package com.raltedex.live.module.livemusic.appview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.livemusic.R;
import com.raltedex.live.module.livemusic.common.MusicApi;
import com.raltedex.live.module.livemusic.model.MusicModel;
import com.raltedex.live.module.livemusic.model.Music_searchResponse;
import com.sd.lib.http.HttpTask;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.libcore.utils.PageModel;
import com.sd.libcore.view.FAppView;

public class SearchMusicListView extends FAppView
{
    public interface Callback
    {
        void onPlay(MusicModel model);

        void onDownload(MusicModel model);
    }

    private Callback callback;

    private final PageModel paging = new PageModel();
    private String keyword;
    private HttpTask request;

    private MusicListView musicListView;

    public SearchMusicListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setContentView(R.layout.lmusic_view_search_music_list);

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
        // Method a reloads from the first page (loadMore false); b requests the following page
        // (loadMore true).
        musicListView.getPullToRefreshView().setOnRefreshCallback(new PullToRefreshView.a()
        {
            @Override
            public void a(PullToRefreshView view)
            {
                loadSearch(false);
            }

            @Override
            public void b(PullToRefreshView view)
            {
                loadSearch(true);
            }
        });

        musicListView.setCallback(new MusicListView.Callback()
        {
            @Override
            public void onPlay(MusicModel model)
            {
                callback.onDownload(model);
            }

            @Override
            public void onDelete(MusicModel model)
            {
            }

            @Override
            public void onAdd(MusicModel model)
            {
                callback.onPlay(model);
            }
        });
    }

    /**
     * 搜索歌曲
     */
    public void search(String keyword)
    {
        // An empty or null keyword empties the list, forgets the keyword and cancels any request,
        // so entering that same keyword again later starts a fresh search.
        if (TextUtils.isEmpty(keyword))
        {
            musicListView.setData(null);
            this.keyword = null;
            cancelRequest();
            return;
        }

        // Repeating the current keyword, such as "rain" twice in a row, sends no new request.
        if (keyword.equals(this.keyword))
            return;

        this.keyword = keyword;

        paging.hasNextPage();
        loadSearch(false);
    }

    private void loadSearch(final boolean loadMore)
    {
        // With no keyword, a pull is finished at once and no request is sent.
        if (TextUtils.isEmpty(keyword))
        {
            musicListView.getPullToRefreshView().d();
            return;
        }

        // Cancelling first leaves the newest request as the only one held in request.
        cancelRequest();

        int page = paging.getPageForRequest(loadMore);
        request = MusicApi.searchMusic(keyword, page, new EncryptedResponseCallback<Music_searchResponse>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    // A has_next of 1 means another page exists; any other value is treated as the
                    // last page.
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
                // The pull view is handled in onFinish, whether or not the response was ok.
                super.onFinish();
                musicListView.getPullToRefreshView().d();
            }
        });
    }

    private void cancelRequest()
    {
        if (request != null)
        {
            request.cancel();
            request = null;
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        cancelRequest();
    }
}
