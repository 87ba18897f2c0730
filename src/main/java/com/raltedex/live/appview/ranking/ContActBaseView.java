package com.raltedex.live.appview.ranking;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.adapter.RankAdapter;
import com.raltedex.live.binding.FragContListBinding;
import com.raltedex.live.model.App_ContActModel;
import com.raltedex.module_common.b.LegacyView;
import com.sd.lib.pulltorefresh.PullToRefreshView;

/**
 * A contribution ranking of a user, page by page with pull to refresh; the subclasses say which
 * ranking they request (requestData) and hand the pages to bindData.
 */
public abstract class ContActBaseView extends LegacyView
{
    private final FragContListBinding binding;
    private final RankAdapter adapter;
    private String user_id;
    /** The page that requestData asks for. */
    protected int page = 1;

    public ContActBaseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        binding = FragContListBinding.inflate(android.view.LayoutInflater.from(context), this, true);
        adapter = new RankAdapter(getActivity());
        binding.list.setAdapter(adapter);
        binding.viewPullToRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                page = 1;
                requestData(true);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                requestData(false);
            }
        });
    }

    public String getUser_id()
    {
        return user_id;
    }

    /** The user whose ranking is shown; the first page is requested. */
    public void setUser_id(String user_id)
    {
        this.user_id = user_id;
        page = 1;
        requestData(true);
    }

    public abstract void requestData(boolean isRefresh);

    /** Shows a page: the first replaces the list, a later one is added to it. */
    protected void bindData(App_ContActModel model, boolean isRefresh)
    {
        if (isRefresh)
        {
            adapter.getDataHolder().setData(model.getList());
        } else
        {
            adapter.getDataHolder().appendData(model.getList());
        }
        if (model.getHas_next() == 1)
        {
            page++;
        }
    }

    protected void stopRefreshing()
    {
        binding.viewPullToRefresh.stopRefreshing();
    }
}
