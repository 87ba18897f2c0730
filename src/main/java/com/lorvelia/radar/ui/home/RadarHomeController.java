/*
 * Shows a top bar and a vertical list of named groups, each holding a three-column grid of tool
 * tiles, with the adapter and title supplied by a subclass. The constructor inflates the layout,
 * then wires the bar and the list, calling the abstract getTitle and getItemAdapter along the way.
 * A tile click either runs an ItemDescriptionKit's own action or instantiates the item's demo
 * class as a Fragment and hands it to the HomeControlListener, recording the tile's group and
 * index in RadarFloatActionView. Scroll position is kept in static fields and restored when a
 * controller is built, and large vertical scrolls are reported through RecyclerViewScrollListener.
 */
package com.lorvelia.radar.ui.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovo.tmui.base.BaseRecyclerAdapter;
import com.mirovo.tmui.base.RecyclerViewHolder;
import com.mirovo.tmui.util.TMUIViewHelper;
import com.mirovo.tmui.widget.TMUITopBarLayout;
import com.mirovo.tmui.widget.TMUIWindowInsetLayout;
import com.mirovo.tmui.widget.group.TMUIGridListView;
import com.lorvelia.radar.R;
import com.lorvelia.radar.module.okhttp.env.Environment;
import com.lorvelia.radar.ui.radarkit.GroupItemKit;
import com.lorvelia.radar.ui.radarkit.ItemDescriptionKit;
import com.lorvelia.radar.utils.RichTextUtils;
import com.lorvelia.radar.view.RadarFloatActionView;

import java.util.List;

public abstract class RadarHomeController extends TMUIWindowInsetLayout {
    /**
     * Static, so the first visible position and its pixel offset outlive any controller instance,
     * and every controller built later scrolls back to them.
     */
    private static int lastPosition = 0;
    private static int lastOffset = 0;
    /**
     * Generated once per instance, so each controller files its list's saved state under its own
     * key rather than the shared layout id.
     */
    private int mDiffRecyclerViewSaveStateId = TMUIViewHelper.generateViewId();
    private View mRootView;
    private TMUITopBarLayout mTopBar;
    private RecyclerView mRecyclerView;
    private GroupItemAdapter mItemAdapter;
    private HomeControlListener mHomeControlListener;
    private RecyclerViewScrollListener mRecyclerViewScrollListener;


    public RadarHomeController(Context context) {
        super(context);
        // Inflating with this as root attaches the layout to the controller, so the lookups in
        // initTopBar and initRecyclerView must run after it.
        mRootView = LayoutInflater.from(context).inflate(R.layout.radar_home_layout, this);
        initTopBar();
        initRecyclerView();
    }

    /**
     * Does nothing until setHomeControlListener has supplied a listener.
     */
    protected void startFragment(Fragment fragment) {
        if (mHomeControlListener != null) {
            mHomeControlListener.startFragment(fragment);
        }
    }

    public void setHomeControlListener(HomeControlListener mHomeControlListener) {
        this.mHomeControlListener = mHomeControlListener;
    }


    public void setRecyclerViewScrollListener(RecyclerViewScrollListener mRecyclerViewScrollListener) {
        this.mRecyclerViewScrollListener = mRecyclerViewScrollListener;
    }

    private void initTopBar() {
        mTopBar = (TMUITopBarLayout) mRootView.findViewById(R.id.topbar);
        mTopBar.setTitle(getTitle());
        mTopBar.addLeftImageButton(R.drawable.radar_icon_topbar_back, R.id.topbar_right_about_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the host only when the context is an Activity; otherwise the back button
                // does nothing.
                if (getContext()instanceof Activity)
                    ((Activity)getContext()).finish();
            }
        });
    }


    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);

        // Runs inside the constructor, so a subclass's getItemAdapter must not rely on its own
        // fields being initialised yet.
        mItemAdapter = getItemAdapter();

        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, TMUIGridListView.ItemDescription item, int[][] currentPostion) {

                try {
                    if (item instanceof ItemDescriptionKit) {
                        ((ItemDescriptionKit) item).onClick(getContext());
                        // Clearing the stored position means RadarHomeFragment.jumpTargetPage will
                        // not reopen anything for a kit action.
                        RadarFloatActionView.get().currentPostion = null;
                    } else {
                        // Remembers which tile opened the fragment, as {{groupIndex, position}},
                        // so jumpTargetPage can open it again when the home fragment is rebuilt.
                        RadarFloatActionView.get().currentPostion = currentPostion;
                        // Requires the demo class to be a Fragment with an accessible no-argument
                        // constructor; a failed cast or instantiation lands in the catch below and
                        // nothing opens.
                        Fragment fragment = (Fragment) item.getDemoClass().newInstance();
                        startFragment(fragment);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mRecyclerView.setAdapter(mItemAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    // Records the top view's position and offset on every scroll state change,
                    // including the final settle.
                    getPositionAndOffset();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Small jitters of 20 px or less are ignored; for example dy = 25 reports true, dy
                // = -30 reports false, and dy = 10 reports nothing.
                if (Math.abs(dy) > 20 && mRecyclerViewScrollListener != null) {
                    mRecyclerViewScrollListener.onScrolled(dy > 0);
                }


            }
        });

        // The layout manager was set just above, so this restores the position recorded by
        // whichever controller scrolled last.
        scrollToPosition();

    }


    private void getPositionAndOffset() {
        // Casting is valid because initRecyclerView always installs a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        // With no attached children, such as an empty list, the previous values are kept.
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    private void scrollToPosition() {

        // Example: if the top view was adapter position 3 with its top at -40 px, this puts item 3
        // back 40 px above the list's top edge.
        if (mRecyclerView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Both pages inflate the same layout, so their RecyclerViews share one id and would
        // overwrite each other's state in the container. Swapping to the per-instance id around
        // the super call keys the state uniquely, and restoring the id afterwards keeps
        // findViewById on R.id.recyclerView working.
        int id = mRecyclerView.getId();
        mRecyclerView.setId(mDiffRecyclerViewSaveStateId);
        super.dispatchSaveInstanceState(container);
        mRecyclerView.setId(id);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Must use the same temporary id as dispatchSaveInstanceState, or the saved list state is
        // not found.
        int id = mRecyclerView.getId();
        mRecyclerView.setId(mDiffRecyclerViewSaveStateId);
        super.dispatchRestoreInstanceState(container);
        mRecyclerView.setId(id);
    }

    /**
     * Called from the constructor and again by RadarHomeFragment.jumpTargetPage, so each call
     * should return an adapter over the same group list.
     */
    protected abstract GroupItemAdapter getItemAdapter();

    /**
     * Called from the constructor, before subclass fields are initialised.
     */
    protected abstract String getTitle();

    /**
     * Implemented by the hosting fragment to display a tool's fragment.
     */
    public interface HomeControlListener {
        void startFragment(Fragment fragment);
    }

    public interface RecyclerViewScrollListener {
        /**
         * isUp is true when the list moved with a positive dy, meaning its content moved toward
         * the end.
         */
        void onScrolled(boolean isUp);
    }

    public interface OnItemClickListener{
        /**
         * currentPostion holds one pair, {group index, item index within that group}.
         */
        void onItemClick(View itemView,TMUIGridListView.ItemDescription item,int[][] currentPostion);
    }

    /**
     * Binds one row per GroupItemKit, showing the group name above a nested grid of that group's
     * items.
     */
    static class GroupItemAdapter extends BaseRecyclerAdapter<GroupItemKit> {

        private final Context mContext;
        private RadarHomeController.OnItemClickListener onItemClickListener;

        /**
         * Must be set before any tile is clicked, because the nested click handler calls it
         * without a null check; initRecyclerView sets it right after creating the adapter.
         */
        public void setOnItemClickListener(RadarHomeController.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        public GroupItemAdapter(Context context, List<GroupItemKit> list) {
            super(context, list);
            this.mContext = context;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.radar_home_group_grid_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, final int groupIndex, final GroupItemKit item) {
            holder.getTextView(R.id.item_name).setText(item.name);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.group_kit_container);
            // A fresh layout manager and adapter are created on every bind, so a recycled row
            // never keeps the previous group's items.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            ItemAdapter adapter = new ItemAdapter(mContext, item.list);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    TMUIGridListView.ItemDescription item1 = item.list.get(position);
                    // Translates the nested grid's flat position into a group-and-item pair; for
                    // example, the third tile of the second group gives {{1, 2}}.
                    onItemClickListener.onItemClick(view,item1,new int[][]{{groupIndex,position}});
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    static class ItemAdapter extends BaseRecyclerAdapter<TMUIGridListView.ItemDescription> {

        public ItemAdapter(Context context, List<TMUIGridListView.ItemDescription> list) {
            super(context, list);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.radar_home_grid_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, TMUIGridListView.ItemDescription item) {
            String text = item.getName();
            holder.getTextView(R.id.item_name).setText(text);

            // While the UAT proxy is on, the network tile gets a two-line label whose "外网UAT" part
            // is drawn in the given colour.
            if (TextUtils.equals(text, "网络") && Environment.isOpenUATProxy()) {
                holder.getTextView(R.id.item_name).setText(RichTextUtils.getColorString("网络\n 外网UAT", "外网UAT", Color.parseColor("#FE6969")));
            }
            // A resource id of 0 means the item has no icon, so the image view is not touched.
            if (item.getIconRes() != 0) {
                holder.getImageView(R.id.item_icon).setImageResource(item.getIconRes());
            }
        }


    }

}
