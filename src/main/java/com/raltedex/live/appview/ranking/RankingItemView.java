package com.raltedex.live.appview.ranking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.raltedex.live.adapter.RankingListAdapter;
import com.raltedex.live.binding.FragLiveRankingList;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_RankActModel;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.pulltorefresh.PullToRefreshView;

/**
 * One page of the contribution ranking: the users of a period ("day", "month", "all"), page by
 * page with pull to refresh.
 */
public class RankingItemView extends RankingBaseView
{
    private final FragLiveRankingList binding;
    private final RankingListAdapter adapter;
    private String rankName;
    private int page = 1;

    public RankingItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        binding = FragLiveRankingList.inflate(LayoutInflater.from(context), this, true);
        adapter = new RankingListAdapter(getActivity());
        adapter.setTicketName(LiveModuleHelper.getTicketName());
        binding.lvContent.setAdapter(adapter);
        binding.viewPullToRefresh.setOnRefreshCallback(new PullToRefreshView.OnRefreshCallback()
        {
            @Override
            public void onRefreshingFromHeader(PullToRefreshView view)
            {
                requestData(false);
            }

            @Override
            public void onRefreshingFromFooter(PullToRefreshView view)
            {
                requestData(true);
            }
        });
    }

    /** The kind of ranking the page shows. */
    protected String getRankKind()
    {
        return "contribution";
    }

    public void setRankName(String rankName)
    {
        this.rankName = rankName;
    }

    /** Loads the first page, or the next one (loadMore). */
    public void requestData(final boolean loadMore)
    {
        final int requestPage = loadMore ? page + 1 : 1;
        CityListApi.requestRanking(getRankKind(), rankName, requestPage, new EncryptedResponseCallback<App_RankActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().isOk())
                {
                    page = requestPage;
                    if (loadMore)
                    {
                        adapter.getDataHolder().appendData(getActModel().getList());
                    } else
                    {
                        adapter.getDataHolder().setData(getActModel().getList());
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                binding.viewPullToRefresh.stopRefreshing();
            }
        });
    }
}
