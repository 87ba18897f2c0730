/*
 * Live tab page: shows a user's review records in a grid, with a total count, a newest/hottest
 * sort switch and a state layout set up with an empty strategy over the adapter. loadData requests
 * a page for the current sortType and the user id. Choosing a sort tab restarts paging with
 * loadData(false). When the hosting LiveUserHomeActivity's scroll view reaches the bottom,
 * loadMore shows a loading row and starts refreshTask with a one-second delay, and refreshTask
 * then requests the next page. lastModel, pager and sortType are shared by these paths. Detaching
 * the view hides the loading row and calls refreshTask.removeDelay().
 */
package com.raltedex.live.appview.userhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.activity.LiveUserHomeActivity;
import com.raltedex.live.adapter.UserHomeTabLiveAdapter;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.helper.LiveModuleHelper;
import com.raltedex.live.model.App_user_reviewActModel;
import com.raltedex.live.model.ItemApp_user_reviewModel;
import com.raltedex.live.model.JoinPlayBackData;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.view.SlideToBottomScrollView;
import com.sd.lib.gridlayout.FGridLayout;
import com.sd.lib.selection.selector.SelectionListener;
import com.sd.lib.selection.c.FTextState;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.statelayout.FStateLayout;
import com.sd.lib.utils.FViewUtil;
import com.sd.libcore.utils.PageModel;

public class UserHomeLiveView extends UserHomeBaseView
{
    public UserHomeLiveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    private TextView countText;
    private FGridLayout contentGrid;
    private LinearLayout loadingLayout;

    private TextView sortNewText;
    private TextView sortHotText;

    private UserHomeTabLiveAdapter adapter;
    private FStateLayout stateLayout;

    private void initViews()
    {
        setContentView(R.layout.view_live_user_home_tab_live);

        countText = (TextView) findViewById(R.id.tv_count);
        contentGrid = (FGridLayout) findViewById(R.id.lv_live_content);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);

        sortNewText = (TextView) findViewById(R.id.tab_sort_new);
        sortHotText = (TextView) findViewById(R.id.tab_sort_hot);

        stateLayout = (FStateLayout) findViewById(R.id.view_state_layout);

        initAdapter();
        initScroll();
        initSort();
        // Runs after the views and adapter are set up, since the success callback writes to
        // countText and the adapter.
        loadData(false);
    }

    private void initScroll()
    {
        // Scroll paging is hooked only when the host is a LiveUserHomeActivity; under any other
        // activity loadMore is never called, so no further pages are requested by scrolling.
        if (getActivity() instanceof LiveUserHomeActivity)
        {
            ((LiveUserHomeActivity) getActivity()).getScrollView().setOnScrollToBottomListener(new SlideToBottomScrollView.OnScrollToBottomListener()
            {
                @Override
                public void onScrollToBottom()
                {
                    loadMore();
                }
            });
        }
    }

    private void initAdapter()
    {
        adapter = new UserHomeTabLiveAdapter(getActivity());
        adapter.setItemClickCallback(new com.sd.lib.adapter.callback.ItemClickCallback<ItemApp_user_reviewModel>()
        {
            @Override
            public void onItemClick(int position, ItemApp_user_reviewModel model, View view)
            {
                // Null rows are ignored; otherwise the record id becomes the playback room id.
                if (model != null)
                {
                    JoinPlayBackData playBackData = new JoinPlayBackData();
                    playBackData.setRoomId(model.getId());
                    LiveModuleHelper.joinPlayBack(playBackData, getActivity());
                }
            }
        });
        contentGrid.setAdapter(adapter);

        stateLayout.setEmptyStrategy(new com.sd.lib.statelayout.empty.AdapterEmptyStrategy(adapter));
    }

    private com.sd.lib.selectmanager.SimpleSelectManager<TextView> selectManager = new com.sd.lib.selectmanager.SimpleSelectManager<>();
    // 0: newest first, 1: hottest first
    private int sortType = 0;

    private void initSort()
    {
        // The selected label gets 5dp top and bottom and 10dp left and right padding and a rounded
        // main-colour background; the deselected label only gets the two a(...) calls, so its
        // padding and background are not reset here.
        SelectionListener textListener = new SelectionListener<FTextState>()
        {
            @Override
            public void onSelectionChanged(FTextState oldSelection, FTextState newSelection)
            {
                oldSelection.a(getResources().getColor(R.color.res_text_gray_l));
                oldSelection.a(0);

                newSelection.a(getResources().getColor(R.color.white));
                newSelection.setPaddingBottom(com.sd.lib.utils.context.FResUtil.dp2px(5.0F));
                newSelection.setPaddingTop(com.sd.lib.utils.context.FResUtil.dp2px(5.0F));
                newSelection.setPaddingLeft(com.sd.lib.utils.context.FResUtil.dp2px(10.0F));
                newSelection.setPaddingRight(com.sd.lib.utils.context.FResUtil.dp2px(10.0F));
                newSelection.setBackground(getResources().getDrawable(R.drawable.res_layer_main_color_corner_l));
            }
        };

        sortNewText.setText("最新");
        com.sd.lib.selection.selector.FSelector.of(sortNewText).setup(textListener);

        sortHotText.setText("最热");
        com.sd.lib.selection.selector.FSelector.of(sortHotText).setup(textListener);

        selectManager.a(new SelectManager.a<TextView>()
        {
            @Override
            public void a(boolean selected, TextView item)
            {
                // sortType is set before loadData(false) because the request reads it; a sort
                // change therefore restarts paging under the new order.
                if (selected)
                {
                    if (item == sortNewText)
                    {
                        sortType = 0;
                        loadData(false);
                    } else if (item == sortHotText)
                    {
                        sortType = 1;
                        loadData(false);
                    }
                }
            }
        });
        selectManager.a(new TextView[]{
                sortNewText,
                sortHotText
        });

        selectManager.b(sortNewText);
    }

    /**
     * Hiding the row always calls refreshTask.removeDelay() as well, so the loading row and the
     * delayed load are cleared together, both from onFinish and from onDetachedFromWindow.
     */
    private void setLoading(boolean loading)
    {
        if (loading)
        {
            loadingLayout.setVisibility(View.VISIBLE);
        } else
        {
            loadingLayout.setVisibility(View.GONE);
            refreshTask.removeDelay();
        }
    }

    /**
     * Last successful reply; it stays null until the first status-1 reply, and while null,
     * loadMore falls back to a fresh loadData(false) instead of a delayed next page.
     */
    private App_user_reviewActModel lastModel;

    private void loadMore()
    {
        // Returns unless FViewUtil.isAttachedToWindow(this) holds and the view is shown; isShown is false when this view or
        // an ancestor is not visible.
        if (!FViewUtil.isAttachedToWindow(this) || !isShown())
        {
            return;
        }

        // Example: the first page has loaded and the user scrolls to the bottom, so the loading
        // row appears; after 1000 ms refreshTask runs loadData(true), and that request's onFinish
        // hides the row again.
        if (lastModel != null)
        {
            // show the loading view, then load the next page after a delay
            setLoading(true);
            refreshTask.runDelay(1000L);
        } else
        {
            loadData(false);
        }
    }

    private com.sd.lib.utils.extend.FDelayRunnable refreshTask = new com.sd.lib.utils.extend.FDelayRunnable()
    {
        @Override
        public void run()
        {
            loadData(true);
        }
    };

    /**
     * Picks the request page from the loadMore flag and is advanced by updatePageOnSuccess using
     * has_next == 1.
     */
    private PageModel pager = new PageModel();

    private void loadData(final boolean loadMore)
    {
        int p = pager.getPageForRequest(loadMore);

        CityListApi.requestUserReview(p, sortType, getUserId(), new EncryptedResponseCallback<App_user_reviewActModel>()
        {
            @Override
            public void onSuccess()
            {
                if (getActModel().getStatus() == 1)
                {
                    // Only status 1 updates lastModel, pager, the count and the list; any other
                    // reply changes none of them but still hides the loading row in onFinish.
                    lastModel = getActModel();

                    pager.updatePageOnSuccess(loadMore, getActModel().getHas_next() == 1);
                    // countText shows getCount() from every successful reply, including replies
                    // for appended pages.
                    countText.setText(String.valueOf(getActModel().getCount()));

                    if (loadMore)
                    {
                        adapter.d().b(getActModel().getList());
                    } else
                    {
                        adapter.d().a(getActModel().getList());
                    }
                }
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                setLoading(false);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // loadMore does nothing while detached, so no new delayed load is started until the view
        // is attached again.
        setLoading(false);
    }
}
