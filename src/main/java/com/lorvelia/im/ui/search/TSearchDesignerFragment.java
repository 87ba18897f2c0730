/*
 * Shows designers fetched page by page from the repository for the current keyword and lets the
 * user pick one to send into a conversation. Keyword changes and clears reset to page 1 and
 * replace the list, while reaching the list end asks for the next page and appends it. Tapping an
 * item's child view moves a single check mark, tracked by previousPosition and checkInfo. When the
 * host activity's confirm button fires onConfirm, the chosen designer is sent to targetId and the
 * activity closes on success. initData must run before initList, because the adapter is built over
 * the list it creates, and initList must run before a response arrives, since the callbacks use
 * the adapter.
 */
package com.lorvelia.im.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.TDesignerInfo;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.im.ui.plugin.BaseSearchPluginFragment;
import com.lorvelia.supreme.sdk.imageloader.TSDKImageLoader;
import com.lorvelia.supreme.sdk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师搜索
 */
public class TSearchDesignerFragment extends BaseSearchPluginFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, TSearchDesignerActivity.DesignerConfirmListener {
    private TDesignerAdapter designerAdapter;
    /**
     * Created in initData and handed to the adapter, which then owns its contents through addData
     * and setNewData.
     */
    private List<TDesignerInfo> designerList;
    /**
     * Current search text; response callbacks compare the keyword they were started with against
     * this to drop results that no longer match.
     */
    private String keyWord = "";
    /**
     * Adapter position of the checked row, used to uncheck it on the next tap; each refresh puts
     * it back to 0.
     */
    private int previousPosition = 0;
    /**
     * Designer picked by the user; it is null until a row is tapped and again after every refresh,
     * and onConfirm only sends when it is set.
     */
    public TDesignerInfo checkInfo;
    /**
     * One-based page number: raised before each load-more request and lowered again when that
     * request fails for an unchanged keyword.
     */
    private int page = 1;
    private String targetId;
    private String emptyTips = "没有您想要搜索的设计师噢～";
    private int conversationType;


    /**
     * 可以复写该方法清空数据
     */
    @Override
    public void clearList() {
        // Clears the keyword and reloads from page 1, replacing whatever the list showed.
        page = 1;
        keyWord = "";
        refreshData(page, keyWord);
    }

    /**
     * 监听文字变化然后去搜索对应的数据
     *
     * @param newText
     */
    @Override
    public void changeKeyWord(String newText) {
        page = 1;
        keyWord = newText;
        refreshData(page, keyWord);
    }


    /**
     * 数据初始化
     */
    @Override
    public void initData() {
        // Arguments are set by getInstance; a fragment created any other way has none to read
        // here.
        targetId = getArguments().getString("targetId");
        conversationType = getArguments().getInt("conversationType");
        designerList = new ArrayList<>();
    }

    /**
     * 控件初始化
     */
    @Override
    public void initView() {
        // The cast assumes the host is TSearchDesignerActivity; the null check covers a fragment
        // that is not attached.
        TSearchDesignerActivity activity = (TSearchDesignerActivity) getActivity();
        if (activity != null) {
            activity.setConfirmListener(this);
        }
        // First page for the initial (empty) keyword.
        refreshData(page,keyWord);
    }

    /**
     * 设置加载更多监听
     *
     * @param recyclerView
     */
    @Override
    public void initList(RecyclerView recyclerView) {
        // The adapter wraps designerList itself rather than a copy.
        designerAdapter = new TDesignerAdapter(R.layout.im_adapter_designer, designerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        designerAdapter.setOnLoadMoreListener(this, recyclerView);
        designerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Unchecks the old row: if its view is on screen the icon is swapped at once,
                // otherwise notifyItemChanged lets the adapter redraw it later. Example: row 2
                // checked, tap row 5 → row 2 icon off and its item unchecked, row 5 item checked,
                // previousPosition becomes 5, row 5 icon on.
                ImageView viewByPosition = (ImageView) adapter.getViewByPosition(previousPosition, R.id.iv_check);
                TDesignerInfo item = (TDesignerInfo) adapter.getItem(previousPosition);
                if (null != viewByPosition) {
                    TSDKImageLoader.with(getContext()).load(R.drawable.im_icon_check_off).into(viewByPosition);
                } else {
                    adapter.notifyItemChanged(previousPosition);
                }
                if (null != item) {
                    item.setCheck(false);
                }

                TDesignerInfo item1 = (TDesignerInfo) adapter.getItem(position);
                checkInfo = item1;
                if (null != item1) {
                    item1.setCheck(true);
                }

                // Updated before the lookup below so the newly tapped row's icon is the one
                // switched on.
                previousPosition = position;
                ImageView viewByPosition1 = (ImageView) adapter.getViewByPosition(previousPosition, R.id.iv_check);
                if (null != viewByPosition1) {
                    TSDKImageLoader.with(getContext()).load(R.drawable.im_icon_check_on).into(viewByPosition1);
                }
            }
        });
        recyclerView.setAdapter(designerAdapter);
    }

    /**
     * 加载更多时触发
     *
     * @param page
     * @param keyWord
     */
    private void loadData(int page, String keyWord) {
        // Appends one more page: a non-empty result is added and the footer reset for the next
        // request, an empty result marks the end of data so loading stops.
        TCommonRepository.getInstance()
                .getDesignerList(keyWord, page)
                .subscribe(new TSubscriber<List<TDesignerInfo>>() {
                    @Override
                    public void onSuccess(List<TDesignerInfo> designerInfos) {
                        if (!designerInfos.isEmpty()) {
                            designerAdapter.addData(designerInfos);
                            designerAdapter.loadMoreComplete();
                        } else {
                            designerAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        Log.e("测试测试", errorMsg);
                        // Only a failure for the keyword still in use rolls the page back, so the
                        // retry asks for the same page; after a keyword change the refresh has
                        // already reset page to 1.
                        if (TextUtils.equals(keyWord, TSearchDesignerFragment.this.keyWord)) {
                            TSearchDesignerFragment.this.page--;
                            designerAdapter.loadMoreFail();
                        }
                    }
                });

    }

    /**
     * 刷新
     *
     * @param page
     * @param keyWord
     */
    private void refreshData(int page, String keyWord) {
        // The list is about to be replaced, so the old selection and its position no longer apply.
        checkInfo = null;
        previousPosition = 0;
        TCommonRepository.getInstance()
                .getDesignerList(keyWord, page)
                .subscribe(new TSubscriber<List<TDesignerInfo>>() {
                    @Override
                    public void onSuccess(List<TDesignerInfo> designerInfos) {
                        // Drops stale replies: if "a" was searched and the user typed "ab" before
                        // the reply came back, the "a" result is ignored.
                        if (!TextUtils.equals(keyWord, TSearchDesignerFragment.this.keyWord)) {
                            return;
                        }
                        // A non-empty page hides the empty hint and replaces the list; an empty
                        // page clears the list and shows emptyTips.
                        if (!designerInfos.isEmpty()) {
                            isEmptyList(emptyTips, false);
                            designerAdapter.setNewData(designerInfos);
                        } else {
                            designerAdapter.setNewData(new ArrayList<>());
                            isEmptyList(emptyTips, true);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        Log.e("测试测试", errorMsg);

                    }
                });
    }

    /**
     * Factory that packs the conversation target into the arguments later read by initData.
     */
    public static TSearchDesignerFragment getInstance(String targetId, int conversationType) {
        TSearchDesignerFragment tSearchDesignerFragment = new TSearchDesignerFragment();

        Bundle arguments = new Bundle();
        arguments.putString("targetId",targetId);
        arguments.putInt("conversationType",conversationType);
        tSearchDesignerFragment.setArguments(arguments);
        return tSearchDesignerFragment;
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before requesting it, e.g. from 1 to 2.
        page++;
        loadData(page, keyWord);
    }

    /**
     * 外部点击确定按钮时回调
     */
    @Override
    public void onConfirm() {

        // Sends nothing without a selection and shows a hint toast instead.
        if (null != checkInfo) {
            TCommonRepository.getInstance()
                    .sendDefinedMessage(checkInfo, targetId,conversationType)
                    .subscribe(new TSubscriber<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            getActivity().finish();
                        }

                        @Override
                        public void onFail(String errorMsg) {
                            super.onFail(errorMsg);
                            Log.e("测试测试", errorMsg);
                        }
                    });
        } else {
            ToastUtils.show("您还没有选择设计师哦~");
        }
    }
}
