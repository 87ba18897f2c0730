/*
 * Shows a pull-to-refresh list of users, bound to a FocusFollowAdapter, inside a state layout
 * whose empty view follows the adapter's contents. onCreate finds the list and refresh views
 * before init, because init then wires the state layout, user id, listeners and adapter in that
 * order. Every onResume calls refresh, which resets page to 1. A header pull also calls refresh,
 * while a footer pull calls loadMore; both paths end in requestData with a flag saying whether the
 * list is being extended. The model and page fields hold the paging state that loadMore reads, and
 * tapping a row opens that user's home page.
 */
package com.raltedex.live.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.FocusFollowAdapter;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_focus_follow_ActModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.common.model.UserModel;
import com.raltedex.module_common.e.UserCache;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.statelayout.empty.AdapterEmptyStrategy;
import com.sd.lib.title.FTitle;
import com.obtenor.tmui.common.toast.InteractionToast;

public class FocusFollowActivity extends CommonActivity {
    public static final String EXTRA_USER_ID = "extra_user_id";
    protected FTitle title;
    /**
     * Empty when no user is cached or when the intent names the cached user; otherwise it holds
     * the id passed in the intent.
     */
    protected String userId = "";
    protected ListView listView;
    protected FocusFollowAdapter adapter;
    protected FPullToRefreshView pullToRefreshView;

    /**
     * Last paged response. While it is null, loadMore falls back to refresh instead of asking for
     * a next page.
     */
    protected App_focus_follow_ActModel model;
    /**
     * One-based page number. refresh resets it to 1 and loadMore raises it only when the model
     * reports another page.
     */
    protected int page = 1;
    private FStateLayout stateLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_focus_follow);

        listView = (ListView) findViewById(R.id.list);
        pullToRefreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        init();
    }

    @Override
    protected View onCreateTitleView() {
        title = new FTitle(this);
        return title;
    }

    /**
     * initStateLayout must run before initAdapter, because initAdapter gives the state layout its
     * empty strategy and would dereference a null field otherwise.
     */
    protected void init() {
        initStateLayout();
        initUserId();
        initListeners();
        initAdapter();
    }

    private void initStateLayout() {
        stateLayout = (FStateLayout) findViewById(R.id.view_state_layout);
    }

    /**
     * Returns "" when the extra is absent, so callers compare against a non-null value in that
     * case.
     */
    protected String getExtraUserId() {
        if (getIntent().hasExtra(EXTRA_USER_ID)) {
            return getIntent().getStringExtra(EXTRA_USER_ID);
        }
        return "";
    }

    /**
     * Example: cached user "42" with extra "42" leaves userId as "", extra "7" gives "7", and with
     * no cached user userId stays "" whatever the extra holds.
     */
    private void initUserId() {
        final UserModel user = UserCache.getUser();
        if (user != null) {
            userId = getExtraUserId();
            if (user.getUser_id().equals(userId)) {
                userId = "";
            }
        }
    }

    private void initListeners() {
        pullToRefreshView.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback() {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view) {
                refresh();
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view) {
                loadMore();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks the row up by its id cast to int, not by position, and ignores a null
                // entry.
                final UserModel model = adapter.getDataHolder().get((int) id);
                if (model != null) {
                    LiveModuleHelper.openHomePage(FocusFollowActivity.this, model.getUser_id());
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new FocusFollowAdapter(this);
        listView.setAdapter(adapter);
        stateLayout.setEmptyStrategy(new AdapterEmptyStrategy(adapter));
    }

    protected void refresh() {
        page = 1;
        requestData(false);
    }

    /**
     * Example: on page 3 with has_next 1, page becomes 4 and requestData(true) runs. Any other
     * has_next shows a no-more-data toast and stops the footer spinner itself, because no request
     * will be made to stop it.
     */
    private void loadMore() {
        if (model != null) {
            if (model.getHas_next() == 1) {
                page = page + 1;
                requestData(true);
            } else {
                InteractionToast.showMessage("没有更多数据了");
                pullToRefreshView.stopRefreshing();
            }
        } else {
            refresh();
        }
    }

    protected void requestData(boolean isLoadMore) {

    }

    @Override
    protected void onResume() {
        // Reloads from page 1 each time the screen comes to the front, which includes the first
        // showing after onCreate.
        super.onResume();
        refresh();
    }
}
