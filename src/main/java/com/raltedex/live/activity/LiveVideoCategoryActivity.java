/*
 * Short-video list for one category. The category tabs come from the cached init data, and the
 * category passed in the Intent is selected when the list contains it; otherwise the first tab is.
 * currentCategory is shared state: requestVideoList fetches banners and videos for its classified
 * id into the banner header and the grid adapter. A pull-down refresh and a click on a different
 * tab both request again. onCreate's order matters: initViews reads currentCategory, initListeners
 * needs categoryAdapter, and initRefresh makes the first request last.
 */
package com.raltedex.live.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.HomeTabAdapter;
import com.raltedex.live.adapter.LiveRoomAdapter;
import com.raltedex.live.appview.LiveHotBannerView;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.live.model.Index_new_videoActModel;
import com.raltedex.live.model.LiveBannerModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.view.widget.CenterLayoutManager;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.pulltorefresh.FPullToRefreshView;
import com.sd.lib.pulltorefresh.PullToRefreshView;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.views.FRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频某个分类列表
 */
public class LiveVideoCategoryActivity extends CommonActivity implements ItemClickCallback<HomeTabTitleModel>
{

    /**
     * Intent extra key under which callers pass a Serializable HomeTabTitleModel.
     */
    public static final String TAB_CATEGORY = "tab_category";

    private ImageView backView;
    private FRecyclerView categoryRecyclerView;
    private HomeTabAdapter categoryAdapter;
    private CenterLayoutManager categoryLayoutManager;
    private FPullToRefreshView refreshView;
    private LiveRoomAdapter videoListAdapter;
    private LiveHotBannerView bannerView;

    /**
     * Set from the Intent, replaced by the fallback tab or by tab clicks; requestVideoList sends
     * no request while it is null.
     */
    private HomeTabTitleModel currentCategory;
    /**
     * Replaced as a whole on each successful response, never appended to.
     */
    private List<LiveRoomModel> videoList = new ArrayList<>();
    private List<HomeTabTitleModel> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_category);
        loadCurrentCategory();
        initViews();
        initListeners();
        initRefresh();
    }

    private void loadCurrentCategory()
    {
        // Null when the extra is absent; initViews then falls back to the first tab.
        currentCategory = (HomeTabTitleModel)getIntent().getSerializableExtra(TAB_CATEGORY);
    }

    private void initViews()
    {
        backView = (ImageView) findViewById(R.id.iv_back);
        categoryRecyclerView = (FRecyclerView) findViewById(R.id.rv_video_category);
        refreshView = (FPullToRefreshView) findViewById(R.id.view_pull_to_refresh);
        FRecyclerView videoRecyclerView = (FRecyclerView) findViewById(R.id.rv_video_list);
        // Kept in a field because both startup and tab clicks scroll the tab strip through it.
        categoryLayoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        categoryRecyclerView.setLayoutManager(categoryLayoutManager);
        videoRecyclerView.k(1,2);
        videoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // Each side gets 8dp, converted to pixels on every call, so two neighbouring items
                // end up 8 + 8 = 16dp apart.
                int space = FResUtil.dp2px(8.0F);
                outRect.set(space, space, space, space);
            }
        });


        // With no cached init data, categories stays the empty list created at declaration;
        // getVideo_classified may also set it to null, which the check below tolerates.
        InitActModel model = InitActStorage.queryInitAct();
        if (model != null)
        {
            categories = model.getVideo_classified();
        }
        categoryAdapter = new HomeTabAdapter(categories,getActivity());
        SelectManager<HomeTabTitleModel> selectManager = categoryAdapter.getSelectManager();
        categoryRecyclerView.setAdapter(categoryAdapter);
        // contains and indexOf compare with HomeTabTitleModel.equals, so the Intent's category is
        // selected only if it equals an entry in the cached list.
        if (currentCategory != null && categories != null && categories.contains(currentCategory))
        {
            int index = categories.indexOf(currentCategory);
            selectManager.b(categories);
            selectManager.a(index,true);
        } else
        {
            selectManager.a(0,true);
            // The intent category is replaced so that requests use the tab that is actually
            // selected.
            currentCategory = FCollectionUtil.get(categories, 0);
        }
        // Scrolls the tab strip so the selected tab is in view at startup; tab clicks make the
        // same call.
        categoryLayoutManager.smoothScrollToPosition(categoryRecyclerView, new RecyclerView.State(), selectManager.b());
        videoListAdapter = new LiveRoomAdapter(getActivity(),2);
        // Must come after the adapter is created, because initBanner adds the banner as that
        // adapter's header.
        initBanner();
        videoRecyclerView.setAdapter(videoListAdapter);
    }

    private void initListeners()
    {
        backView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        categoryAdapter.setItemClickCallback(this);
    }

    private void initRefresh()
    {
        // Only the header pull is enabled, so there is no pull-to-load-more; the second callback
        // method below is left empty.
        refreshView.setMode(PullToRefreshView.Mode.PULL_FROM_HEADER);
        refreshView.setOnRefreshCallback(new PullToRefreshView.a()
        {
            @Override
            public void a(PullToRefreshView refreshView)
            {
                requestVideoList();
            }

            @Override
            public void b(PullToRefreshView refreshView)
            {
            }
        });
        // Initial load; with no category it returns without a network call.
        requestVideoList();
    }

    private void initBanner()
    {
        bannerView = new LiveHotBannerView(getActivity(),null);
        bannerView.setBannerItemClickCallback(new ItemClickCallback<LiveBannerModel>()
        {
            @Override
            public void onItemClick(int position, LiveBannerModel item, View view)
            {
                // The banner item builds its own Intent; a null result means there is nothing to
                // open, and the click is ignored.
                Intent intent = item.parseType(getActivity());
                if (intent != null){
                    getActivity().startActivity(intent);
                }
            }
        });
        // As a header, the banner scrolls together with the video grid.
        videoListAdapter.addHeaderView(bannerView);
    }

    private void requestVideoList()
    {
        if (currentCategory == null)
        {
            // Calls the same d() as onFinish before returning without a request.
            refreshView.d();
            return;
        }
        CityListApi.requestVideoClassified(currentCategory.getClassified_id(), new EncryptedResponseCallback<Index_new_videoActModel>()
        {
            @Override
            public void onSuccess()
            {
                // A response that is not ok leaves the banner and the list as they were.
                if (getActModel().isOk())
                {
                    bannerView.showBanners(getActModel().getBanner());
                    synchronized (getActivity())
                    {
                        // The list is replaced by the latest response, so only the currently
                        // selected category's videos are shown.
                        videoList = getActModel().getList();
                        videoListAdapter.getDataHolder().setData(videoList);
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                // Not tied to isOk, so it runs whatever the response contains.
                refreshView.d();
            }

            @Override
            public void onError(Exception e)
            {
                super.onError(e);
            }
        });
    }

    @Override
    public void onItemClick(int position, HomeTabTitleModel item, View view)
    {
        SelectManager<HomeTabTitleModel> selectManager = categoryAdapter.getSelectManager();
        // Tapping the tab that is already selected does nothing. With tab 2 selected, tapping tab
        // 3 updates currentCategory before requestVideoList, so the request uses tab 3's
        // classified id.
        if (selectManager.b() != position){
            currentCategory = item;
            selectManager.a(position, true);
            categoryLayoutManager.smoothScrollToPosition(categoryRecyclerView, new RecyclerView.State(), position);
            requestVideoList();
        }
    }
}
