/*
 * Shows a grid of live rooms and, optionally, a row of category tags built from cached init data,
 * with a "更多" tab at the end. setData replaces the rooms outright. updateData merges a refreshed
 * list into the adapter's own list and re-sorts it. Call getVisibleRoomIdList before updateData:
 * it records the on-screen rooms in mCurrentList, which updateData uses to drop rooms and then
 * clears. Tag clicks go to the registered OnCategoryItemClickListener.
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
import com.raltedex.live.adapter.LiveVideoRecyclerAdapter;
import com.raltedex.live.model.HomeTabTitleModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.module_common.appview.BaseAppView;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.sd.lib.utils.FCollectionUtil;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.views.FRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LiveTabLiveHotHeaderView extends BaseAppView implements TagFlowLayout.OnTagClickListener
{
    private LiveCategoryFlowLayout mFlCategory;
    private FRecyclerView mRvHotVideo;
    private LiveVideoRecyclerAdapter mHotAdapter;

    private List<HomeTabTitleModel> mCategoryList = new ArrayList<>();
    /**
     * Rooms that were on screen at the last getVisibleRoomIdList call; updateData reads and then
     * empties it.
     */
    private List<LiveRoomModel> mCurrentList = new ArrayList<>();

    private OnCategoryItemClickListener mCategoryItemClickListener;

    public LiveTabLiveHotHeaderView(Context context, AttributeSet attrs)
    {
        // This constructor always shows the category row when cached data allows it.
        this(context, attrs, true);
    }

    public LiveTabLiveHotHeaderView(Context context, AttributeSet attrs, boolean showCategory)
    {
        super(context, attrs);
        setContentView(R.layout.view_live_tab_live_hot_header);
        initView(showCategory);
    }

    private void initView(boolean showCategory)
    {
        mRvHotVideo = (FRecyclerView) findViewById(R.id.rv_hot);
        mRvHotVideo.setGridLayoutManager(1, 2);

        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                // Each side gets 4.5dp, so two neighbouring cards are 9dp apart and the outer
                // edges get 4.5dp.
                final int space = FResUtil.dp2px(4.5f);
                outRect.set(space, space, space, space);
            }
        };

        mRvHotVideo.addItemDecoration(decoration);

        mHotAdapter = new LiveVideoRecyclerAdapter(getActivity(), 1);
        mRvHotVideo.setAdapter(mHotAdapter);

        InitActModel model = InitActModelDao.query();
        // Without category data, mFlCategory stays null and no tag click listener is set, so
        // onTagClick is never reached.
        if (!showCategory || model == null || FCollectionUtil.isEmpty(model.getVideo_classified()))
        {
            return;
        }

        mCategoryList.addAll(model.getVideo_classified());

        // The trailing tab uses classified_id -1 so a listener can tell it apart from real
        // categories.
        final HomeTabTitleModel moreTab = new HomeTabTitleModel();
        moreTab.setTitle("更多");
        moreTab.setClassified_id(-1);
        mCategoryList.add(moreTab);

        mFlCategory = (LiveCategoryFlowLayout) findViewById(R.id.fl_category);
        mFlCategory.setMaxLine(2);
        mFlCategory.setData(mCategoryList);
        mFlCategory.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Trim categories that did not fit and keep the "more" tab as the last visible one
                final int visibleSize = mFlCategory.getChildCount();
                // With 10 categories plus "更多" (11 items) and only 6 tags laid out, subList(5, 11)
                // is cleared and "更多" is re-added, leaving 6 items. The next layout pass then
                // finds size equal to child count and does nothing. The zero check stops subList
                // from getting index -1 before any child exists.
                if (visibleSize != 0 && mCategoryList.size() > visibleSize)
                {
                    mCategoryList.subList(visibleSize - 1, mCategoryList.size()).clear();
                    mCategoryList.add(moreTab);
                    mFlCategory.notifyDataChanged();
                }
            }
        });
        mFlCategory.setOnTagClickListener(this);
    }

    public void setCategoryItemClickListener(OnCategoryItemClickListener listener)
    {
        mCategoryItemClickListener = listener;
    }

    public void setData(List<LiveRoomModel> list)
    {
        // A null or empty list is ignored and the current rooms stay.
        if (FCollectionUtil.isEmpty(list))
        {
            return;
        }

        mHotAdapter.getDataHolder().setData(list);
    }

    public void updateData(List<LiveRoomModel> list)
    {
        if (FCollectionUtil.isEmpty(list))
        {
            return;
        }

        // Edits the adapter's list in place. Matching uses LiveRoomModel.equals, and rooms not
        // already present are not added.
        final List<LiveRoomModel> dataList = mHotAdapter.getDataHolder().getData();

        for (LiveRoomModel itemModel : list)
        {
            final int index = dataList.indexOf(itemModel);
            if (index < 0)
            {
                continue;
            }
            // Remove and re-insert at the same index, so the fresh model takes the old slot
            // without shifting its neighbours.
            dataList.remove(index);
            dataList.add(index, itemModel);
        }

        // Recorded rooms missing from the refresh are removed only when more rooms were recorded
        // than were received.
        if (mCurrentList.size() > list.size())
        {
            for (LiveRoomModel itemModel : mCurrentList)
            {
                if (!list.contains(itemModel))
                {
                    dataList.remove(itemModel);
                }
            }

        }

        mCurrentList.clear();
        // Order comes from LiveRoomModel's natural ordering. A full notifyDataSetChanged redraws
        // every cell after the in-place edits.
        Collections.sort(dataList);
        mHotAdapter.notifyDataSetChanged();
    }

    public List<LiveRoomModel> getData()
    {
        return mHotAdapter.getDataHolder().getData();
    }

    public List<Integer> getVisibleRoomIdList()
    {
        final List<Integer> listId = new ArrayList<>();
        mCurrentList.clear();

        final GridLayoutManager layoutManager = mRvHotVideo.getGridLayoutManager();
        // Positions come from the grid's layout manager, so only laid-out rows count.
        final int first = layoutManager.findFirstVisibleItemPosition();
        final int last = layoutManager.findLastVisibleItemPosition();

        for (int i = first; i <= last; i++)
        {
            final LiveRoomModel model = mHotAdapter.getData(i);
            // Positions with no model are skipped, so the id list and mCurrentList stay the same
            // length.
            if (model != null)
            {
                mCurrentList.add(model);
                listId.add(model.getRoom_id());
            }
        }

        return listId;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent)
    {
        // Returns the listener's result. It returns false when no listener is set or the position
        // has no item.
        final HomeTabTitleModel clickData = mFlCategory.getItem(position);

        final OnCategoryItemClickListener listener = mCategoryItemClickListener;
        if (listener != null && clickData != null)
        {
            return listener.onCategoryItemClick(clickData);
        }

        return false;
    }

    public interface OnCategoryItemClickListener
    {
        /**
         * The return value becomes onTagClick's result for the flow layout.
         */
        boolean onCategoryItemClick(HomeTabTitleModel categoryModel);
    }
}
