/*
 * Shows all designers in a paged, single-column list behind a search entry, and sends the picked
 * designer into a conversation as a setting message. initData registers the fragment as the host
 * TSearchDesignerActivity's confirm listener and loads page one. Every later page comes through
 * the same loadDesigners call, which always appends. openSearch swaps DesignerSearchFragment into
 * the same container and puts this fragment on the back stack.
 */
package com.lorvelia.im.ui.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.callback.BaseObserver;
import com.lorvelia.im.repository.entity.SettingInfo;
import com.lorvelia.im.repository.impl.ImRepositoryImpl;
import com.lorvelia.im.ui.plugin.PluginListFragment;
import com.lorvelia.supreme.sdk.imageloader.ImageLoader;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师选择
 */
public class DesignerPickFragment extends PluginListFragment implements BaseQuickAdapter.RequestLoadMoreListener, TSearchDesignerActivity.DesignerConfirmListener {

    public SettingInfo selectedDesigner;
    private List<SettingInfo> designers;
    private TDesignerAdapter designerAdapter;
    private String targetId;
    private int conversationType;
    private int selectedPosition = 0;
    private int pageNum = 1;

    /**
     * The conversation type is stored under "ConversationType" with a capital C, which is the key
     * initViews reads. DesignerSearchFragment reads its own key, so values reach it through its
     * own newInstance.
     */
    public static DesignerPickFragment newInstance(String targetId, int conversationType) {
        DesignerPickFragment fragment = new DesignerPickFragment();
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        args.putInt("ConversationType", conversationType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void openSearch() {
        // The search fragment replaces this one in R.id.fragment_container. Because the
        // transaction is added to the back stack, Back brings this fragment back.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, DesignerSearchFragment.newInstance(targetId, conversationType));
        transaction.addToBackStack((String) null);
        transaction.commit();
    }

    @Override
    public void setupList(RecyclerView mRvList) {
        designerAdapter = new TDesignerAdapter(R.layout.im_adapter_designer, designers);

        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        designerAdapter.setOnLoadMoreListener(this, mRvList);
        designerAdapter.openLoadAnimation();

        designerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The previous row's icon is switched off when its view exists. When the view is
                // off screen, notifyItemChanged re-binds the row instead. Before the first tap,
                // selectedPosition is 0, so row 0 is the one cleared.
                ImageView preImg = ((ImageView) adapter.getViewByPosition(selectedPosition, R.id.iv_check));
                SettingInfo preSelected = (SettingInfo) adapter.getItem(selectedPosition);
                if (preImg != null) {
                    ImageLoader.with(getContext()).load(R.drawable.im_icon_check_off).into(preImg);
                } else {
                    adapter.notifyItemChanged(selectedPosition);
                }
                if (preSelected != null) {
                    // The visible flag on each item records the selection alongside the check
                    // icon.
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
    public void initViews() {
        targetId = getArguments().getString("targetId");
        conversationType = getArguments().getInt("ConversationType");

        designers = new ArrayList<>();
    }

    @Override
    public void initData() {
        setSearchText("搜索设计师");
        TSearchDesignerActivity activity = (TSearchDesignerActivity) getActivity();
        if (activity != null) {
            activity.setConfirmListener(this);
        }

        // pageNum is 1 on the first load. No search text is sent, so the full designer list is
        // requested.
        loadDesigners(pageNum);
    }

    @Override
    public void onLoadMoreRequested() {
        pageNum++;
        loadDesigners(pageNum);
    }

    private void loadDesigners(int pageNum) {
        // Every page, including page one, is added with addData, so the list only grows. The empty
        // view is set again on each reply, so it appears if the list stays empty.
        ImRepositoryImpl.getInstance().getDesignerInfos("", pageNum).subscribe(new BaseObserver<List<SettingInfo>>() {
            @Override
            public void handleResult(List<SettingInfo> data) {
                showEmptyView();
                if (!data.isEmpty()) {
                    designerAdapter.addData(data);
                    designerAdapter.loadMoreComplete();
                } else {
                    // An empty page ends paging.
                    designerAdapter.loadMoreEnd();
                }
            }

            @Override
            public void handleError(String error) {
                super.handleError(error);
                showEmptyView();
                Log.e("测试测试", error);
                // A failed later page is asked for again.
                if (pageNum > 1) {
                    // The parameter holds the page that failed, while the field has already moved
                    // on. Stepping the field back makes the next load-more ask for the same page:
                    // for example, page 3 fails, the field drops to 2, and the next request is for
                    // page 3 again. A failed page 1 leaves the counter unchanged.
                    DesignerPickFragment.this.pageNum--;
                    designerAdapter.loadMoreFail();
                }
            }
        });
    }

    private void showEmptyView() {
        // The empty view is inflated against the list's parent for layout params. With no context
        // or no parent, no empty view is set.
        if (getContext() != null && mRvList.getParent() != null) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.im_view_empty, (ViewGroup) mRvList.getParent(), false);
            ((TextView) emptyView.findViewById(R.id.tv_empty_tips)).setText("没有设计师噢～");
            designerAdapter.setEmptyView(emptyView);
        }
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
