/*
 * Abstract paged list of a user's review records, shown in a pull-to-refresh RecyclerView; tapping
 * a row opens playback for that record. Subclasses only supply getUserId. The constructor builds
 * the views and at once requests data through loadPage(false), and a footer pull requests more
 * through loadPage(true). A PageHolder picks the page number for each request and is updated from
 * has_next and the returned list. The list then goes to the adapter's data holder through one of
 * two calls, chosen by loadNext.
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.adapter.UserHomeLiveAdapter;
import com.raltedex.live.model.App_user_reviewActModel;
import com.raltedex.live.model.ItemApp_user_reviewModel;
import com.raltedex.live.model.JoinPlayBackData;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.views.FRecyclerView;

public abstract class ReviewListBaseView extends com.sd.libcore.view.FAppView
{
    public ReviewListBaseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
        // Called from the constructor, so a subclass's getUserId runs before that subclass's own
        // field initializers and constructor body; an override must not depend on its own fields.
        loadPage(false);
    }

    private FRecyclerView recyclerView;
    private FPullToRefreshView pullToRefresh;
    private UserHomeLiveAdapter adapter;

    private void initViews()
    {
        setContentView(R.layout.com_base_view_pull_recycler);
        setBackgroundResource(R.color.res_bg_activity);

        recyclerView = (FRecyclerView) findViewById(R.id.view_recycler);
        pullToRefresh = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);

        recyclerView.k(1, 2);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@org.jetbrains.annotations.NotNull Rect outRect, @org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.NotNull RecyclerView parent, @org.jetbrains.annotations.NotNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 1dp on all four sides, so neighbouring items are 2dp apart and
                // the list edges 1dp from the items.
                int space1 = FResUtil.dp2px(1.0F);
                outRect.set(space1, space1, space1, space1);
            }
        };
        recyclerView.addItemDecoration(itemDecoration);

        initRefresh();
        initAdapter();
    }

    private void initRefresh()
    {
        // Only footer pulls are enabled, but both callback methods are wired: a restarts paging
        // with loadPage(false), b continues it with loadPage(true).
        pullToRefresh.setMode(PullToRefreshView.Mode.PULL_FROM_FOOTER);
        pullToRefresh.setOnRefreshCallback(new PullToRefreshView.a()
        {
            @Override
            public void a(PullToRefreshView view)
            {
                loadPage(false);
            }

            @Override
            public void b(PullToRefreshView view)
            {
                loadPage(true);
            }
        });
    }

    private void initAdapter()
    {
        adapter = new UserHomeLiveAdapter();
        adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<ItemApp_user_reviewModel>()
        {
            @Override
            public void onItemClick(int position, ItemApp_user_reviewModel model, View view)
            {
                // The tapped record's id becomes the playback room id, and getActivity() is passed
                // as the activity to start from.
                JoinPlayBackData playBackData = new JoinPlayBackData();
                playBackData.setRoomId(model.getId());
                LiveModuleHelper.joinPlayBack(playBackData, getActivity());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public abstract String getUserId();

    private com.sd.lib.holder.page.PageHolder pageHolder = new com.sd.lib.holder.page.PageHolder();

    private void loadPage(final boolean loadNext)
    {
        // loadNext decides whether pageHolder hands out the following page or restarts paging.
        int p = pageHolder.getPageForRequest(loadNext);

        // -1: no sort type for this list
        CityListApi.requestUserReview(p, -1, getUserId(), new EncryptedResponseCallback<App_user_reviewActModel>()
        {
            @Override
            public void onFinish()
            {
                super.onFinish();
                // Called here rather than in onSuccess, so pullToRefresh.d() also runs when the
                // reply status is not 1.
                pullToRefresh.d();
            }

            @Override
            public void onSuccess()
            {
                // Status 1 is the only accepted reply; any other status leaves the paging state
                // and the adapter data unchanged.
                if (getActModel().getStatus() == 1)
                {
                    pageHolder.onSuccess(loadNext)
                            .a(getActModel().getHas_next() == 1)
                            .a(getActModel().getList())
                            .a();

                    // loadNext true passes the list to b(), false to a(), matching the kind of
                    // page requested above.
                    if (loadNext)
                    {
                        adapter.d().b(getActModel().getList());
                    } else
                    {
                        adapter.d().a(getActModel().getList());
                    }
                }
            }
        });
    }
}
