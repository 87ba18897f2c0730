/*
 * Lets the user pick one decoration case from a paged, searchable two-column grid and send it into
 * a conversation. initData registers the fragment as the host TSearchCaseActivity's confirm
 * listener, so that activity's confirm action reaches onConfirm. Keyword changes and cancel reload
 * page one through loadCases, which replaces the list and clears the selection. Scrolling to the
 * end calls loadMoreCases, which appends the next page. A tap on an item child moves the single
 * selection, and onConfirm sends that case with the target id and conversation type read from the
 * arguments.
 */
package com.lorvelia.im.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.ProfileInfo;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.ui.plugin.PluginSearchFragment;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import io.rong.imkit.utilities.RongUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例选择
 */
public class CaseSearchFragment2 extends PluginSearchFragment implements BaseQuickAdapter.RequestLoadMoreListener, TSearchCaseActivity.CaseConfirmListener {

    public TCaseAdapter caseAdapter;
    private List<ProfileInfo> cases;
    private String targetId;
    private int conversationType;
    private ProfileInfo selectedCase;
    private String emptyTips = "没有您想要搜索的案例噢～";

    /**
     * The bundle keys written here are the ones initViews reads back, so a change to either
     * spelling must be made in both places.
     */
    public static CaseSearchFragment2 newInstance(String targetId, int ConversationType) {
        CaseSearchFragment2 fragment = new CaseSearchFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putInt("conversationType", ConversationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCancel() {
        // Cancelling goes back to page one with an empty search string, through the same reset
        // path as a keyword change.
        pageNum = 1;
        loadCases(pageNum, "");
    }

    private String keyword = "";

    @Override
    public void onKeywordChanged(String keyword) {
        pageNum = 1;
        this.keyword = keyword;
        loadCases(pageNum, this.keyword);
    }

    @Override
    public void initViews() {
        targetId = getArguments().getString("targetId");
        conversationType = getArguments().getInt("conversationType");

        cases = new ArrayList<>();
    }

    /**
     * Index of the selected row. It starts at 0 before any tap, so the first tap clears the check
     * on row 0 before marking the tapped row.
     */
    private int selectedPosition = 0;

    @Override
    public void initData() {
        // The cast requires the host to be a TSearchCaseActivity; any other activity throws
        // ClassCastException here.
        TSearchCaseActivity activity = (TSearchCaseActivity) getActivity();
        if (activity != null) {
            activity.setConfirmListener(this);
        }

        loadCases(pageNum, keyword);
    }

    @Override
    public void setupList(RecyclerView mRvList) {
        caseAdapter = new TCaseAdapter(R.layout.im_adapter_case, cases);

        mRvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        caseAdapter.setOnLoadMoreListener(this, mRvList);

        caseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When the previous row's view is on screen, its check is turned off directly.
                // When that row has scrolled away, getViewByPosition returns null, so the row is
                // re-bound with notifyItemChanged instead.
                ImageView preImg = ((ImageView) adapter.getViewByPosition(selectedPosition, R.id.iv_check));
                ProfileInfo preSelected = (ProfileInfo) adapter.getItem(selectedPosition);
                if (preImg != null) {
                    ImageLoader.with(getContext()).load(R.drawable.im_icon_green_check_off).into(preImg);
                } else {
                    adapter.notifyItemChanged(selectedPosition);
                }
                // The enabled flag on the item records the selection as well as the icon, so the
                // choice is kept on the data and not only on a view.
                if (preSelected != null) {
                    preSelected.setEnabled(false);
                }

                ProfileInfo casequ = (ProfileInfo) adapter.getItem(position);
                selectedCase = casequ;
                if (casequ != null)
                    casequ.setEnabled(true);
                selectedPosition = position;

                ImageView curImg = ((ImageView) adapter.getViewByPosition(selectedPosition, R.id.iv_check));
                if (curImg != null) {
                    ImageLoader.with(getContext()).load(R.drawable.im_icon_check_on).into(curImg);
                }
            }
        });
        mRvList.setAdapter(caseAdapter);

        // The cast requires the list's parent to be a LinearLayout. The 10dp side margins frame
        // the grid.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRvList.getLayoutParams();
        layoutParams.rightMargin = RongUtils.dip2px(10);
        layoutParams.leftMargin = RongUtils.dip2px(10);
        mRvList.setLayoutParams(layoutParams);
    }

    private int pageNum = 1;

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request, so the first scroll to the end asks for page
        // 2.
        pageNum++;
        loadMoreCases(pageNum, keyword);
    }

    private void loadMoreCases(int pageNum, String searchText) {
        ImRepositoryImpl.getInstance().getDecorationCases(searchText, pageNum).subscribe(new BaseObserver<List<ProfileInfo>>() {
            @Override
            public void handleResult(List<ProfileInfo> data) {
                // An empty page switches the footer to its no-more state, so no further pages are
                // requested.
                if (!data.isEmpty()) {
                    caseAdapter.addData(data);
                    caseAdapter.loadMoreComplete();
                } else {
                    caseAdapter.loadMoreEnd();
                }
            }
        });
    }

    private void loadCases(int pageNum, String searchText) {
        // The selection is cleared before the request, because setNewData replaces every item and
        // the old index would point at unrelated data.
        selectedPosition = 0;
        selectedCase = null;
        ImRepositoryImpl.getInstance().getDecorationCases(searchText, pageNum).subscribe(new BaseObserver<List<ProfileInfo>>() {
            @Override
            public void handleResult(List<ProfileInfo> data) {
                // A non-empty result hides the tip. An empty result clears the grid and shows the
                // tip, so a search with no match leaves no old cases on screen.
                if (!data.isEmpty()) {
                    showEmptyTips(emptyTips,false);
                    caseAdapter.setNewData(data);
                } else {
                    caseAdapter.setNewData(new ArrayList<>());
                    showEmptyTips(emptyTips,true);
                }
            }

            @Override
            public void handleError(String error) {
                super.handleError(error);
                Log.e("测试测试", error);
            }
        });
    }

    @Override
    public void onConfirm() {
        // Without a selection nothing is sent and a toast asks the user to choose. After a
        // successful send the host activity is closed.
        if (selectedCase != null) {
            ImRepositoryImpl.getInstance().sendDecorationCase(selectedCase, targetId, conversationType).subscribe(new BaseObserver<Integer>() {

                @Override
                public void handleResult(Integer data) {
                    getActivity().finish();
                }

                @Override
                public void handleError(String error) {
                    super.handleError(error);
                    Log.e("测试测试", error);
                }
            });
        } else {
            ToastUtils.show("您还没有选择案例哦~");
        }
    }

}
