package com.raltedex.live.appview.ranking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.raltedex.live.adapter.RankingListAdapter;
import com.raltedex.live.binding.FragLiveRankingList;
import com.raltedex.live.binding.RankingListHeaderBinding;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_RankActModel;
import com.raltedex.live.model.RankUserItemModel;
import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the contribution ranking: the users of a period ("day", "month", "all"), page by
 * page with pull to refresh.
 */
public class RankingItemView extends RankingBaseView
{
    private final FragLiveRankingList binding;
    private final RankingListHeaderBinding header;
    private final RankingListAdapter adapter;
    private String rankName;
    private int page = 1;

    public RankingItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        binding = FragLiveRankingList.inflate(LayoutInflater.from(context), this, true);
        adapter = new RankingListAdapter(getActivity());
        adapter.setTicketName(LiveModuleHelper.getTicketName());
        header = RankingListHeaderBinding.inflate(LayoutInflater.from(context), binding.lvContent, false);
        binding.lvContent.addHeaderView(header.getRoot());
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
                        final List<RankUserItemModel> list = getActModel().getList() != null ? getActModel().getList() : new ArrayList<RankUserItemModel>();
                        bindTopThree(list);
                        adapter.getDataHolder().setData(new ArrayList<>(list.subList(Math.min(3, list.size()), list.size())));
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

    /** The first three of the ranking stand in the list's header; the adapter numbers the rest from 4. */
    private void bindTopThree(List<RankUserItemModel> list)
    {
        final TextView[] names = {header.nicknameFirst, header.nicknameSecond, header.nicknameThird};
        final TextView[] numbers = {header.otherNumFirst, header.otherNumSecond, header.otherNumThird};
        final ImageView[] heads = {header.headFirst, header.headSecond, header.headThird};
        for (int i = 0; i < names.length; i++)
        {
            final RankUserItemModel user = i < list.size() ? list.get(i) : null;
            names[i].setText(user != null ? user.getNick_name() : "");
            numbers[i].setText(user != null ? String.valueOf(user.getTicket()) : "");
            Glide.with(ContextHolder.get()).load(user != null ? user.getHead_image() : null).apply(new HeadImageOptions()).into(heads[i]);
        }
    }
}
