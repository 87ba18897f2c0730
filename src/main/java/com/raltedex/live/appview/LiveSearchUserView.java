/*
 * Searches users by keyword and shows the results page by page in a pull-to-refresh list. search
 * and a header pull both request the first page, and a footer pull requests the next. Each of
 * these first cancels the request held in `request`, then stores the new one there. The callback
 * updates the shared PageModel, either replaces or appends the adapter's data, and stops the
 * refresh indicator in onFinish.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.FocusFollowAdapter;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.App_focus_follow_ActModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.http.HttpTask;
import com.sd.lib.http.Request;
import com.sd.lib.http.RequestManager;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.libcore.utils.PageModel;

public class LiveSearchUserView extends LegacyView
{
    public LiveSearchUserView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    /**
     * The adapter is created in initView from the constructor, so this can be called right after
     * construction.
     */
    public void setOnItemClickListener(FocusFollowAdapter.ItemClickListener listener)
    {
        adapter.setOnItemClickListener(listener);
    }

    private ListView listView;
    private FPullToRefreshView refreshView;

    private HttpTask request;
    private final PageModel paging = new PageModel();

    private FocusFollowAdapter adapter;

    /**
     * Header and footer pulls reuse the last keyword set here or through search; the initial value
     * is an empty string.
     */
    public String keyword = "";

    private void initView()
    {
        setContentView(R.layout.view_live_search_user);

        listView = (ListView) findViewById(R.id.lv_search_result);
        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        adapter = new FocusFollowAdapter(getActivity());
        listView.setAdapter(adapter);

        refreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                // The running request is canceled before a new one replaces it in the field, so an
                // older page cannot arrive after the new one.
                if (request != null)
                {
                    request.cancel();
                }
                request = requestUsers(false);

            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                if (request != null)
                {
                    request.cancel();
                }
                request = requestUsers(true);
            }
        });

    }

    private HttpTask requestUsers(final boolean isLoadMore)
    {
        // The page number comes from paging, which is told whether this is a load-more and is
        // updated only in onSuccess.
        return CityListApi.requestSearchUser(paging.getPageForRequest(isLoadMore), keyword, new EncryptedResponseCallback<App_focus_follow_ActModel>()
        {
            @Override
            public void onPrepare(Request httpRequest)
            {
                super.onPrepare(httpRequest);
                // Each prepared request is also registered with the shared RequestManager.
                RequestManager.getInstance().addRequest(httpRequest);
            }

            @Override
            public void onSuccess()
            {
                // A reply that is not ok leaves paging and the list unchanged, while onFinish
                // still stops the refresh.
                if (!getActModel().isOk())
                {
                    return;
                }

                // has_next equal to 1 counts as more pages; any other value counts as the end.
                paging.updatePageOnSuccess(isLoadMore, getActModel().getHas_next() == 1);
                if (isLoadMore)
                {
                    // Load-more appends the page, and a refresh replaces the whole list.
                    adapter.getDataHolder().appendData(getActModel().getList());
                } else
                {
                    adapter.getDataHolder().setData(getActModel().getList());
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                refreshView.stopRefreshing();
            }
        });
    }

    public void search(String keyword)
    {
        // Storing the keyword makes later pull-to-refresh and load-more requests search for the
        // same text.
        this.keyword = keyword;

        if (request != null)
        {
            request.cancel();
        }

        request = requestUsers(false);
    }
}
