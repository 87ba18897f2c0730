/*
 * Shows a paged list of transaction messages fetched through MessageApi. onCreate binds the views
 * of the shared pull-to-refresh layout, sets up the refresh callback and the adapter, and then
 * loads the first page; requestData relies on all three being set first. Each request gets its
 * page number from pageHolder. A successful response nests both the list and the paging info under
 * its data object. The has-next flag and list go into pageHolder before the list reaches the
 * adapter.
 */
package com.raltedex.live.module.msg.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.msg.R;
import com.raltedex.live.module.msg.adapter.TradeAdapter;
import com.raltedex.live.module.msg.api.MessageApi;
import com.raltedex.live.module.msg.model.MsgGetListResponse;
import com.raltedex.live.module.msg.model.ShopMessageGetListDataListItemModel;
import com.sd.lib.holder.page.PageHolder;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FAutoEmptyStateLayout;
import com.sd.lib.title.FTitle;
import com.sd.lib.views.FRecyclerView;

import java.util.List;

/**
 * 交易消息
 */
public class MsgTransactionActivity extends CommonActivity
{
    /**
     * Opens this screen from the given activity with an explicit intent that carries no extras.
     */
    public static void start(Activity activity)
    {
        Intent intent = new Intent(activity, MsgTransactionActivity.class);
        activity.startActivity(intent);
    }

    private FPullToRefreshView refreshView;
    private FAutoEmptyStateLayout stateLayout;
    private FRecyclerView recyclerView;

    private TradeAdapter adapter;

    /**
     * Kept for the screen's whole life, so page numbers carry over between refreshes and load-more
     * requests.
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

        // Passing false requests the first page.
        requestData(false);
    }

    @Override
    protected View onCreateTitleView()
    {
        final FTitle title = new FTitle(this);
        title.getItemMiddle().a().a(getResources().getString(R.string.msg_transaction));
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
        // Method a of the callback restarts from the first page, and method b asks for the next
        // page.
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
        adapter = new TradeAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Public, unlike the system screen's version, so other code holding this activity can start a
     * reload or a page load.
     */
    public void requestData(final boolean loadMore)
    {
        // The page number comes from pageHolder according to whether this is a load-more request.
        MessageApi.requestMessageList(pageHolder.getPageForRequest(loadMore), new EncryptedResponseCallback<MsgGetListResponse>()
        {
            @Override
            public void onFinish()
            {
                // The refresh view is notified outside the isOk check below, so a rejected
                // response still reaches it.
                super.onFinish();
                refreshView.d();
            }

            @Override
            public void onSuccess()
            {
                // When the response is not OK, nothing in the list, paging or state layout
                // changes.
                if (getActModel().isOk())
                {
                    final List<ShopMessageGetListDataListItemModel> list = getActModel().getData().getList();
                    // Paging info sits under data.page, and only has_next equal to 1 means another
                    // page exists. For example, a value of 0 stops further loads.
                    pageHolder.onSuccess(loadMore).a(getActModel().getData().getPage().getHas_next() == 1).a(list).a();
                    // Load-more lists go through the data holder's b call and first-page lists
                    // through its a call.
                    if (loadMore)
                    {
                        adapter.getDataHolder().b(list);
                    } else
                    {
                        adapter.getDataHolder().a(list);
                    }
                    // Runs only after the adapter has received the list.
                    stateLayout.a();
                }
            }
        });
    }
}
