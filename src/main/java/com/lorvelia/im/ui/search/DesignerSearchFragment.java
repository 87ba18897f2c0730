/*
 * Searches designers by keyword, lists the matches page by page, and sends the picked designer
 * into a conversation as a setting message. A keyword change or cancel reloads page one through
 * loadDesigners, which replaces the whole list. Scrolling to the end calls loadMoreDesigners,
 * which appends. A load-more reply is dropped when the keyword has changed since it was sent, so a
 * slow page from an older search cannot mix into a newer one. onConfirm is reached through the
 * host TSearchDesignerActivity, with which initData registers this fragment.
 */
package com.lorvelia.im.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.SettingInfo;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.ui.plugin.PluginSearchFragment;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师选择
 */
public class DesignerSearchFragment extends PluginSearchFragment implements BaseQuickAdapter.RequestLoadMoreListener, TSearchDesignerActivity.DesignerConfirmListener {

    public SettingInfo selectedDesigner;
    private List<SettingInfo> designers;
    private TDesignerAdapter designerAdapter;
    private String targetId;
    private int conversationType;
    private String keyword = "";
    private int selectedPosition = 0;
    private int pageNum = 1;

    private String emptyTips = "没有您想要搜索的设计师噢～";

    public static DesignerSearchFragment newInstance(String targetId, int ConversationType) {
        DesignerSearchFragment fragment = new DesignerSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("targetId", targetId);
        bundle.putInt("conversationType", ConversationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCancel() {
        // Cancel also clears the keyword, so later load-more requests page through the unfiltered
        // list instead of the old search.
        pageNum = 1;
        keyword = "";
        loadDesigners(pageNum, "");
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // Page one is restarted so the replaced list and the counter stay in step;
        // onLoadMoreRequested counts up from here.
        pageNum = 1;
        this.keyword = keyword;
        loadDesigners(pageNum, this.keyword);
    }

    @Override
    public void initViews() {
        targetId = getArguments().getString("targetId");
        conversationType = getArguments().getInt("conversationType");

        designers = new ArrayList<>();
    }

    @Override
    public void initData() {
        TSearchDesignerActivity activity = (TSearchDesignerActivity) getActivity();
        if (activity != null) {
            activity.setConfirmListener(this);
        }

        // On the first load the keyword is empty, so the whole designer list is shown until
        // something is typed.
        loadDesigners(pageNum, keyword);
    }

    @Override
    public void setupList(RecyclerView mRvList) {
        designerAdapter = new TDesignerAdapter(R.layout.im_adapter_designer, designers);

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        designerAdapter.setOnLoadMoreListener(this, mRvList);

        designerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The previous row's check is cleared on its view when the view is shown, or by
                // re-binding the row when it is off screen. Then the tapped row is marked. Before
                // any tap the previous index is 0.
                ImageView preImg = ((ImageView) adapter.getViewByPosition(selectedPosition, R.id.iv_check));
                SettingInfo preSelected = (SettingInfo) adapter.getItem(selectedPosition);
                if (preImg != null) {
                    ImageLoader.with(getContext()).load(R.drawable.im_icon_check_off).into(preImg);
                } else {
                    adapter.notifyItemChanged(selectedPosition);
                }
                if (preSelected != null) {
                    preSelected.setVisible(false);
                }

                SettingInfo designer = (SettingInfo) adapter.getItem(position);
                selectedDesigner = designer;
                if (designer != null)
                    designer.setVisible(true);
                selectedPosition = position;
                ImageView curImg = ((ImageView) adapter.getViewByPosition(selectedPosition, R.id.iv_check));
                if (curImg != null) {
                    ImageLoader.with(getContext()).load(R.drawable.im_icon_check_on).into(curImg);
                }
            }
        });
        mRvList.setAdapter(designerAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the call; handleError steps it back if the call fails.
        pageNum++;
        loadMoreDesigners(pageNum, keyword);
    }

    private void loadMoreDesigners(int pageNum, String searchText) {
        ImRepositoryImpl.getInstance().getDesignerInfos(searchText, pageNum).subscribe(new BaseObserver<List<SettingInfo>>() {
            @Override
            public void handleResult(List<SettingInfo> data) {
                // searchText is the keyword captured when this page was requested, so a mismatch
                // means the reply belongs to an older search. For example, a load-more for "wang"
                // that returns after the user typed "li" changes neither the rows nor the footer.
                if (!searchText.equals(keyword)) {
                    return;
                }
                if (!data.isEmpty()) {
                    designerAdapter.addData(data);
                    designerAdapter.loadMoreComplete();
                } else {
                    designerAdapter.loadMoreEnd();
                }
            }

            @Override
            public void handleError(String error) {
                super.handleError(error);
                Log.e("测试测试", error);
                // The counter is stepped back only for the current search. For an older search,
                // onKeywordChanged has already reset pageNum to 1, so decrementing here would push
                // it to 0.
                if (searchText.equals(keyword)) {
                    DesignerSearchFragment.this.pageNum--;
                    designerAdapter.loadMoreFail();
                }
            }
        });
    }

    private void loadDesigners(int pageNum, String searchText) {
        // setNewData replaces the whole list, so an old index or designer would point at unrelated
        // data. The selection is cleared when the new list arrives.
        ImRepositoryImpl.getInstance().getDesignerInfos(searchText, pageNum).subscribe(new BaseObserver<List<SettingInfo>>() {
            @Override
            public void handleResult(List<SettingInfo> data) {
                selectedDesigner = null;
                // Resetting to 0 matches the starting value, so the next tap first clears row 0 of
                // the new list.
                selectedPosition = 0;
                if (!data.isEmpty()) {
                    showEmptyTips(emptyTips, false);
                    designerAdapter.setNewData(data);
                } else {
                    // An empty result clears the list instead of leaving the previous search's
                    // designers visible, and shows the search tip.
                    designerAdapter.setNewData(new ArrayList<>());
                    showEmptyTips(emptyTips, true);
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
        // Without a selection a toast is shown. After a successful send the activity is closed, if
        // it still exists.
        if (selectedDesigner != null) {
            ImRepositoryImpl.getInstance().sendSettingMessage(selectedDesigner, targetId, conversationType).subscribe(new BaseObserver<Integer>() {

                @Override
                public void handleResult(Integer data) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void handleError(String error) {
                    super.handleError(error);
                    Log.e("测试测试", error);
                }
            });
        } else {
            ToastUtils.show("您还没有选择设计师哦~");
        }
    }
}
