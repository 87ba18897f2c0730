/*
 * Base page for the home pager. It inflates a top bar and a vertical list whose rows are GroupItem
 * sections, each holding a three-column grid of entries. Subclasses supply the title and the
 * ItemAdapter; both are called from this constructor, so they run before any subclass field
 * initializers. A grid click flows from GridAdapter to ItemAdapter to the ItemClickListener set
 * here, which either launches a RadarEntry or instantiates the entry's fragment class for the
 * FragmentListener. The scroll position lives in static fields shared by every instance and is
 * reapplied whenever a view is built.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovo.tmui.base.BaseRecyclerAdapter;
import com.mirovo.tmui.base.RecyclerViewHolder;
import com.mirovo.tmui.util.TMUIViewHelper;
import com.mirovo.tmui.widget.TMUITopBarLayout;
import com.mirovo.tmui.widget.TMUIWindowInsetLayout;
import com.mirovo.tmui.widget.group.TMUIGridListView.ItemDescription;
import com.lorvelia.radar.R;
import com.lorvelia.radar.module.okhttp.env.Environment;
import com.lorvelia.radar.ui.group.GroupItem;
import com.lorvelia.radar.ui.group.RadarEntry;
import com.lorvelia.radar.utils.SpannableBuilder;
import com.lorvelia.radar.view.FloatingManager;

import java.util.List;

public abstract class HomeView extends TMUIWindowInsetLayout {

    private TMUITopBarLayout topBar;
    private RecyclerView recyclerView;

    private View rootView;
    /**
     * Generated id unique to this instance, applied to the list only while state is saved or
     * restored.
     */
    private int recyclerId = TMUIViewHelper.generateViewId();
    private ItemAdapter adapter;
    private FragmentListener controlListener;
    private ScrollListener scrollListener;
    /**
     * Static, so the home and lab pages share one saved position. Both fields start at 0, so the
     * first build shows the top of the list.
     */
    private static int savedPosition;
    private static int savedScrollTop;

    public HomeView(Context context) {
        super(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.radar_home_layout, this);
        initTopBar();
        initRecyclerView();
    }

    protected void notifyFragmentSelected(Fragment fragment) {
        if (controlListener != null) {
            controlListener.onFragmentSelected(fragment);
        }
    }


    protected abstract ItemAdapter getItemAdapter();

    protected abstract String getTitle();


    public void setHomeControlListener(FragmentListener controlListener) {
        this.controlListener = controlListener;
    }

    public void setRecyclerViewScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    private void initTopBar() {
        topBar = rootView.findViewById(R.id.topbar);
        topBar.a(getTitle());

        // Finishes the host only when the context is an Activity; otherwise the click does
        // nothing.
        topBar.b(R.drawable.radar_icon_topbar_back, R.id.topbar_right_about_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    private void initRecyclerView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        adapter = getItemAdapter();
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, ItemDescription item, int[][] pos) {
                // A RadarEntry has no fragment class, so it launches itself and clears cache so
                // that nothing is reopened later. Any other entry stores pos so HomeFragment can
                // reopen the same fragment. Any exception is printed and the click is dropped.
                try {
                    if (item instanceof RadarEntry) {
                        ((RadarEntry) item).launch(getContext());
                        FloatingManager.getInstance().cache = null;
                    } else {
                        FloatingManager.getInstance().cache = pos;
                        Fragment fragment = (Fragment) item.getDemoClass().newInstance();
                        notifyFragmentSelected(fragment);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records the position on every state change (dragging, settling, idle), so the
                // static fields hold the latest resting place.
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moves of 20 px or less are ignored, so small jitters don't flip the tab bar. dy
                // > 0, meaning the list moves toward its end, is reported as down.
                if (Math.abs(dy) > 20) {
                    if (scrollListener != null) {
                        scrollListener.onScrollDirectionChanged(dy > 0);
                    }
                }
            }
        });

        // Runs last, after the adapter and LinearLayoutManager are attached, since the restore
        // needs the layout manager.
        restoreScrollPosition();
    }

    /**
     * Saves the adapter position of the first attached child and its top edge in pixels. For
     * example, with row 3 partly scrolled off, savedPosition is 3 and savedScrollTop is negative,
     * such as -120, which scrollToPositionWithOffset reproduces later.
     */
    private void getPositionAndOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();


        View topView = layoutManager.getChildAt(0);

        if (topView != null) {
            savedScrollTop = topView.getTop();


            savedPosition = layoutManager.getPosition(topView);
        }

    }

    private void restoreScrollPosition() {
        if (recyclerView.getLayoutManager() != null) {
            if (savedPosition >= 0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();


                layoutManager
                        .scrollToPositionWithOffset(savedPosition, savedScrollTop);
            }

        }


    }


    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Both pages inflate the same layout, so their lists share R.id.recyclerView and would
        // overwrite each other in the shared state container. Swapping in this instance's
        // recyclerId during the save, then putting the original id back, stores each list's state
        // under its own key.
        int oldId = recyclerView.getId();
        recyclerView.setId(recyclerId);
        super.dispatchSaveInstanceState(container);
        recyclerView.setId(oldId);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Uses the same swap, so state is read back from the key it was written under.
        int oldId = recyclerView.getId();
        recyclerView.setId(recyclerId);
        super.dispatchRestoreInstanceState(container);
        recyclerView.setId(oldId);
    }

    static class ItemAdapter extends BaseRecyclerAdapter<GroupItem> {
        private final Context context;
        private ItemClickListener itemClickListener;

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public ItemAdapter(Context context, List<GroupItem> items) {
            super(context, items);
            this.context = context;
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.radar_home_group_grid_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, GroupItem item) {
            holder.getTextView(R.id.item_name).setText(item.title);
            RecyclerView recyclerView = holder.getView(R.id.group_kit_container);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            GridAdapter adapter = new GridAdapter(context, item.items);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int i) {
                    ItemDescription item1 = item.items.get(i);
                    itemClickListener.onItemClick(v, item1, new int[][]{{position, i}});
                }
            });
            recyclerView.setAdapter(adapter);
        }


    }

    static class GridAdapter extends BaseRecyclerAdapter<ItemDescription> {

        public GridAdapter(Context context, List<ItemDescription> items) {
            super(context, items);
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.radar_home_grid_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, ItemDescription item) {
            String title = item.getName();
            holder.getTextView(R.id.item_name).setText(title);
            // The tile titled 网络 gets a second, highlighted line while
            // Environment.isOpenUATProxy() returns true.
            if (TextUtils.equals(title, "网络") && Environment.isOpenUATProxy()) {
                holder.getTextView(R.id.item_name).setText(SpannableBuilder.highlight("网络\n" + " 外网UAT", "外网UAT", Color.parseColor("#FE6969")));
            }
            // An icon of 0 leaves the image view untouched.
            if (item.getIconRes() != 0) {
                holder.getImageView(R.id.item_icon).setImageResource(item.getIconRes());
            }
        }
    }

    public interface ScrollListener {
        void onScrollDirectionChanged(boolean directionIsDown);
    }

    public interface FragmentListener {
        void onFragmentSelected(Fragment fragment);
    }

    /**
     * pos is a one-row array {{sectionPosition, indexInSection}}.
     */
    public interface ItemClickListener {
        void onItemClick(View view, ItemDescription item, int[][] pos);
    }
}
