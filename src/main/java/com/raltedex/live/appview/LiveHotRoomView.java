/*
 * Shows live rooms in an FRecyclerView and, optionally, category tags from the cached init model,
 * capped at two lines and always ending in a "更多" entry. setData fills the adapter.
 * getVisibleRoomIdList records the rooms currently on screen and returns their ids. updateRooms
 * then merges refreshed rooms into the adapter list, drops recorded visible rooms that the refresh
 * no longer contains, sorts and redraws. Because updateRooms reads and then clears the recorded
 * rooms, call getVisibleRoomIdList before each updateRooms. Tag clicks go to an optional
 * CategoryClickListener, which may consume them.
 */
package com.raltedex.live.appview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.live.R;
import com.raltedex.live.adapter.LiveRoomAdapter;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.module_common.b.LegacyView;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.views.FRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 直播房间View
 */
public class LiveHotRoomView extends LegacyView implements TagFlowLayout.OnTagClickListener
{
    /**
     * Assigned only when the category row is set up. Otherwise it stays null, but onTagClick is
     * then never registered, so it is not reached.
     */
    private LiveCategoryFlowLayout categoryLayout;
    private FRecyclerView recyclerView;

    private LiveRoomAdapter adapter;

    /**
     * 直播间分类列表
     */
    private List<HomeTabTitleModel> categories = new ArrayList<>();

    /**
     * Passing false for isShowHeadMottle skips the whole category row setup.
     */
    public LiveHotRoomView(Context context, AttributeSet attrs, boolean isShowHeadMottle)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_tab_live_hot_header);

        initView(isShowHeadMottle);
    }

    public LiveHotRoomView(Context context, AttributeSet attrs)
    {
        this(context, attrs, true);
    }

    private void initView(boolean isShowHeadMottle)
    {
        this.recyclerView = (FRecyclerView) findViewById(R.id.rv_hot);
        this.recyclerView.k(1, 2);
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@org.jetbrains.annotations.NotNull Rect rect, @org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.NotNull RecyclerView parent, @org.jetbrains.annotations.NotNull RecyclerView.State state)
            {
                super.getItemOffsets(rect, view, parent, state);
                // Every item gets 4.5dp on each side, so neighbouring items end up 9dp apart and
                // the outer edges 4.5dp.
                final int space = FResUtil.dp2px(4.5f);
                rect.set(space, space, space, space);
            }
        });

        this.adapter = new LiveRoomAdapter(getActivity(), 1);
        this.recyclerView.setAdapter(adapter);

        final InitActModel initModel = InitActStorage.queryInitAct();
        // The category row needs the flag, a cached init model and a non-empty category list. If
        // any of these is missing, categories stays empty.
        if (isShowHeadMottle && initModel != null && !FCollectionUtil.isEmpty(initModel.getVideo_classified()))
        {

            categories.addAll(initModel.getVideo_classified());
            // The synthetic "更多" entry uses classified_id -1, so a click listener can tell it
            // apart from real categories.
            HomeTabTitleModel more = new HomeTabTitleModel();
            more.setTitle("更多");
            more.setClassified_id(-1);
            categories.add(more);
            categoryLayout = (LiveCategoryFlowLayout) findViewById(R.id.fl_category);
            categoryLayout.setMaxLine(2);
            categoryLayout.setData(categories);
            categoryLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    // Trims the categories to the tags actually laid out. For example, 12
                    // categories plus "更多" make 13; if only 9 children fit, entries 8 to 12 are
                    // cleared and "更多" is re-added, giving 9. On the next layout the sizes match,
                    // so the listener changes nothing.
                    int count = categoryLayout.getChildCount();
                    if (count == 0)
                    {
                        return;
                    }
                    if (categories.size() > count) {
                        categories.subList(count-1,categories.size()).clear();
                        categories.add(more);
                        categoryLayout.notifyDataChanged();
                    }
                }
            });
            categoryLayout.setOnTagClickListener(this);
        }
    }

    private CategoryClickListener categoryClickListener;

    public void setCategoryItemClickListener(CategoryClickListener listener)
    {
        this.categoryClickListener = listener;
    }

    /**
     * A null or empty list returns early and keeps the previous rooms; it does not clear them.
     */
    public void setData(List<LiveRoomModel> list)
    {
        if (FCollectionUtil.isEmpty(list))
        {
            return;
        }
        this.adapter.getDataHolder().a(list);
    }

    public void updateRooms(List<LiveRoomModel> list)
    {
        if (FCollectionUtil.isEmpty(list))
        {
            return;
        }

        // This list is edited in place and the adapter is notified only at the end.
        final List<LiveRoomModel> adapterList = this.adapter.getDataHolder().b();

        // 替换更新相同的数据
        for (LiveRoomModel item : list)
        {
            // Matching uses equals, so each returned room that has an equal replaces it at the same
            // position.
            final int index = adapterList.indexOf(item);
            if (index < 0)
            {
                continue;
            }
            adapterList.remove(index);
            adapterList.add(index, item);
        }

        // The removal pass runs only when more rooms were recorded as visible than were returned.
        // For example, 6 visible and 4 returned removes every visible room that is not equal to
        // one of the 4.
        if (this.visibleRooms.size() > list.size())
        {
            // 移除不在返回列表中的可见条目
            for (LiveRoomModel model : this.visibleRooms)
            {
                if (!list.contains(model))
                {
                    adapterList.remove(model);
                }
            }
        }
        // Clearing here means a later updateRooms removes nothing unless getVisibleRoomIdList runs
        // again first.
        this.visibleRooms.clear();

        // Sorts by LiveRoomModel's natural ordering, after both replacement and removal, so the
        // final order does not depend on the positions of replaced items.
        Collections.sort(adapterList);

        this.adapter.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's list itself, the same one updateRooms edits, so callers see later
     * changes.
     */
    public List<LiveRoomModel> getData()
    {
        return this.adapter.getDataHolder().b();
    }

    /**
     * 页面上可见的房间
     */
    private List<LiveRoomModel> visibleRooms = new ArrayList<>();

    /**
     * 获取页面上可见条目的房间id
     */
    public List<Integer> getVisibleRoomIdList()
    {
        final List<Integer> listRoomId = new ArrayList<>();
        // Cleared first so the record reflects only the current screen, not earlier calls.
        this.visibleRooms.clear();

        final GridLayoutManager manager = this.recyclerView.getGridLayoutManager();
        final int firstPosition = manager.findFirstVisibleItemPosition();
        final int lastPosition = manager.findLastVisibleItemPosition();

        // Covers the first through the last visible position inclusive. Positions where the adapter returns null are skipped.
        for (int i = firstPosition; i <= lastPosition; i++)
        {
            final LiveRoomModel model = this.adapter.getDataHolder().get(i);
            if (model != null)
            {
                this.visibleRooms.add(model);
                listRoomId.add(model.getRoom_id());
            }
        }

        return listRoomId;
    }

    /**
     * 分类点击监听
     */
    public interface CategoryClickListener
    {
        /**
         * @return true-拦截事件
         */
        boolean onCategoryClick(HomeTabTitleModel click);
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent)
    {
        // With no listener or no item at that position, false is returned, meaning the click is
        // not consumed.
        HomeTabTitleModel clickModel = categoryLayout.getItem(position);
        if (categoryClickListener != null && clickModel != null)
        {
            return categoryClickListener.onCategoryClick(clickModel);
        }
        return false;
    }

}
