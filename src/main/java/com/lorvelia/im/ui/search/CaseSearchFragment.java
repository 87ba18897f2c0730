/*
 * Shows decoration cases in a two-column grid with paged loading, lets the user check one, and
 * sends that case to the conversation when the hosting activity confirms. newInstance packs the
 * target id and conversation type into arguments, initViews unpacks them, and initData registers
 * this fragment as the activity's confirm listener before loading page 1. The selection is kept
 * both in selectedIndex/selectedCase and in each item's enabled flag, which the adapter reads when
 * it binds a row. Load-more requests advance the page field, and a failed later page rolls it
 * back.
 */
package com.lorvelia.im.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.ProfileInfo;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.ui.plugin.PluginListFragment;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.utilities.RongUtils;

import java.util.ArrayList;
import java.util.List;

public class CaseSearchFragment extends PluginListFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, TSearchCaseActivity.CaseConfirmListener {

    private String targetId;
    private int conversationType;
    private List<ProfileInfo> caseList;
    private TCaseAdapter caseAdapter;
    /**
     * Position of the checked row; it starts at 0, so the first tap also clears row 0, which
     * changes nothing when no row was checked.
     */
    private int selectedIndex = 0;
    /**
     * Null until the user taps a row; onConfirm sends nothing while it is null.
     */
    private ProfileInfo selectedCase;
    /**
     * Next page number to request; pages start at 1.
     */
    private int page = 1;

    public static CaseSearchFragment newInstance(String targetId, int conversationType) {
        CaseSearchFragment fragment = new CaseSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putInt("conversationType", conversationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void openSearch() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Swaps in the search screen with the same target and type; the back stack entry lets Back
        // return to this list.
        transaction.replace(R.id.fragment_container, CaseSearchFragment2.newInstance(targetId, conversationType));
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void setupList(RecyclerView pluginList) {
        caseAdapter = new TCaseAdapter(R.layout.im_adapter_case, caseList);
        pluginList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Paging calls onLoadMoreRequested when the user scrolls to the end of the list.
        caseAdapter.setOnLoadMoreListener(CaseSearchFragment.this, pluginList);
        caseAdapter.openLoadAnimation();
        // Fired for the child views registered in TCaseAdapter.bindCase, that is, the item_case
        // area of each row.
        caseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getViewByPosition returns null when the previously checked row is not on screen.
                ImageView beforeCheck = (ImageView) adapter.getViewByPosition(selectedIndex, R.id.iv_check);
                ProfileInfo beforeCase = (ProfileInfo) adapter.getItem(selectedIndex);
                if (beforeCheck != null) {
                    ImageLoader.with(getContext())
                            .load(R.drawable.im_icon_green_check_off)
                            .into(beforeCheck);
                } else {
                    // The off-screen row is rebound later; by then its enabled flag has been
                    // cleared below, so the rebind draws the off icon.
                    adapter.notifyItemChanged(selectedIndex);
                }
                if (beforeCase != null) {
                    beforeCase.setEnabled(false);
                }

                // The enabled flag is what keeps the check icon right when this row scrolls off
                // and is rebound.
                ProfileInfo newCase = (ProfileInfo) adapter.getItem(position);
                selectedCase = newCase;
                if (newCase != null) {
                    newCase.setEnabled(true);
                }
                selectedIndex = position;
                // If the new row has no view yet, its icon is drawn at its next bind from the
                // enabled flag.
                ImageView newCheck = (ImageView) adapter.getViewByPosition(selectedIndex, R.id.iv_check);
                if (newCheck != null) {
                    ImageLoader.with(getContext())
                            .load(R.drawable.im_icon_check_on)
                            .into(newCheck);
                }
            }
        });
        pluginList.setAdapter(caseAdapter);
        // The cast assumes the list sits inside a LinearLayout; both side margins become 10 dp
        // converted to pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pluginList.getLayoutParams();
        params.rightMargin = RongUtils.dip2px(10);
        params.leftMargin = RongUtils.dip2px(10);
        pluginList.setLayoutParams(params);
    }

    @Override
    public void initViews() {
        // Reads back what newInstance stored.
        targetId = getArguments().getString("targetId");
        conversationType = getArguments().getInt("conversationType");
        caseList = new ArrayList<>();
    }

    @Override
    public void initData() {
        setSearchText("");
        TSearchCaseActivity activity = (TSearchCaseActivity) getActivity();
        if (activity != null) {
            activity.setConfirmListener(this);
        }
        // Starts with page 1; later pages come from onLoadMoreRequested.
        loadCases(page);
    }

    private void loadCases(int page) {
        // An empty keyword is passed, so this requests the unfiltered listing.
        ImRepositoryImpl.getInstance().getDecorationCases("", page)
                .subscribe(new BaseObserver<List<ProfileInfo>>() {
                    @Override
                    public void handleResult(List<ProfileInfo> profileInfoList) {
                        // The empty view is set on every response; the adapter shows it only while
                        // its data is empty.
                        showEmptyView();
                        // A non-empty page is appended and paging continues; an empty page ends
                        // paging, so no further requests are made.
                        if (!profileInfoList.isEmpty()) {
                            caseAdapter.addData(profileInfoList);
                            caseAdapter.loadMoreComplete();
                        } else {
                            caseAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void handleError(String error) {
                        super.handleError(error);
                        showEmptyView();
                        Log.e("", error);
                        // A failed later page is asked for again.
                        if (page > 1) {
                            // The condition reads the page argument captured for this request
                            // while the decrement changes the field: if page 3 fails, the field
                            // drops to 2 and the next load-more asks for 3 again.
                            CaseSearchFragment.this.page--;
                            caseAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the field before loading, so after a success it names the last loaded page.
        page++;
        loadCases(page);
    }

    private void showEmptyView() {
        // Skipped once the fragment has no context or the list has no parent to inflate into.
        if (getContext() != null && pluginList.getParent() != null) {
            View emptyView = LayoutInflater.from(getContext())
                    .inflate(R.layout.im_view_empty, (ViewGroup) pluginList.getParent(), false);
            TextView emptyTips = emptyView.findViewById(R.id.tv_empty_tips);
            emptyTips.setText("没有案例噢～");
            caseAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void onConfirm() {
        // Reached through the activity's send(); with no selection only a toast is shown.
        if (selectedCase != null) {
            ImRepositoryImpl.getInstance().sendDecorationCase(selectedCase, targetId, conversationType)
                    .subscribe(new BaseObserver<Integer>() {
                        @Override
                        public void handleResult(Integer integer) {
                            // The activity closes only after the send succeeds; on error it stays
                            // open and the error is just logged.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void handleError(String error) {
                            super.handleError(error);
                            Log.e("", error);
                        }
                    });
        } else {
            ToastUtils.showToast("您还没有选择案例哦~");
        }
    }

}
