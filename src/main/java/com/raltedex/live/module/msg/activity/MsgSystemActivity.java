/*
 * Shows a paged list of system messages fetched through MessageApi. onCreate binds the three views
 * of the shared pull-to-refresh layout, wires the refresh callback and the adapter, and then
 * requests the first page. Those init steps must come first because requestData and its callback
 * use refreshView, adapter and stateLayout. Every request goes through requestData, which gets the
 * page number from pageHolder. On an OK response it records the has-next flag and list in
 * pageHolder and then hands the list to the adapter's data holder.
 */
package com.raltedex.live.module.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.adapter.SystemAdapter;
import com.raltedex.live.module.msg.api.MessageApi;
import com.raltedex.live.module.msg.model.MsgSystemMessageResponse;
import com.raltedex.live.module.msg.model.SystemMessageModel;
import com.sd.lib.holder.page.PageHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

/**
 * 系统消息
 */
public class MsgSystemActivity extends CommonActivity
{
    /**
     * Opens this screen from the given activity with an explicit intent that carries no extras.
     */
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, MsgSystemActivity.class);
        activity.startActivity(intent);
    }

    private FPullToRefreshView refreshView;
    private FAutoEmptyStateLayout stateLayout;
    private FRecyclerView recyclerView;

    private SystemAdapter adapter;

    /**
     * Final, so the same paging state lasts for the whole life of the screen and is shared by
     * refreshes and load-more requests.
     */
    private final PageHolder pageHolder = new PageHolder();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_base_view_pull_recycler);

        initViews();
        initRefresh();
        initAdapter();

        // Passing false asks for the first page rather than the next one.
        requestData(false);
    }

    @Override
    protected View onCreateTitleView()
    {
        final FTitle title = new FTitle(this);
        title.getItemMiddle().a().a(getResources().getString(R.string.msg_system));
        return title;
    }

    private void initViews()
    {
        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        stateLayout = (FAutoEmptyStateLayout) findViewById(R.id.view_state_layout);
        recyclerView = (FRecyclerView) findViewById(R.id.view_recycler);
    }

    private void initRefresh()
    {
        // Callback method a reloads from the first page, and method b asks for the following page.
        refreshView.setOnRefreshCallback(new PullToRefreshView.a()
        {
            @Override
            public void a(PullToRefreshView view)
            {
                requestData(false);
            }

            @Override
            public void b(PullToRefreshView view)
            {
                requestData(true);
            }
        });
    }

    private void initAdapter()
    {
        adapter = new SystemAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void requestData(final boolean loadMore)
    {
        // pageHolder picks the page number from the loadMore flag, so callers never pass a page
        // themselves.
        MessageApi.requestSystemMessage(pageHolder.getPageForRequest(loadMore), new EncryptedResponseCallback<MsgSystemMessageResponse>()
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
                refreshView.d();
            }

            @Override
            public void onSuccess()
            {
                // A response that is not OK leaves pageHolder, the adapter and the state layout
                // untouched.
                if (getActModel().isOk())
                {
                    final List<SystemMessageModel> list = getActModel().getList();
                    // Only a has_next of exactly 1 counts as more pages, so 0 or any other number
                    // marks the last page. pageHolder is updated before the adapter so that its
                    // paging state matches the page just shown.
                    pageHolder.onSuccess(loadMore).a(getActModel().getHas_next() == 1).a(list).a();

                    // A load-more result goes through the data holder's b call and a first-page
                    // result through its a call, so a refresh and a page load are handled
                    // differently.
                    if (loadMore)
                    {
                        adapter.getDataHolder().b(list);
                    } else
                    {
                        adapter.getDataHolder().a(list);
                    }

                    // The state layout is updated only after the adapter holds the new data.
                    stateLayout.a();
                }
            }
        });
    }
}
