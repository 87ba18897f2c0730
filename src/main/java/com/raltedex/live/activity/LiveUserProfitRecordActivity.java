/*
 * Lists the user's gain records page by page, with a money total above the list and a link to the
 * wallet detail route. Each onResume resets page to 1 and calls loadRecords, and the adapter's
 * load-more listener calls it again when the list scrolls to its end. page names the next page to
 * request and advances only after a non-empty page arrives. Page 1 therefore replaces the list,
 * while later pages append to it. A failed first page shows the empty hint, and a failed later
 * page marks the load-more footer as failed.
 */
package com.raltedex.live.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.common.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedex.live.R;
import com.raltedex.live.helper.CityListApi;
import com.raltedex.live.adapter.LiveUserProfitRecordAdapter;
import com.raltedex.live.model.App_GainRecordActModel;
import com.raltedex.live.model.GainRecordModel;
import com.raltedex.live.module.common.activity.CommonActivity;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.module_common.view.ItemDividerDecoration;
import com.sd.lib.statusbar.FStatusBarUtils;
import com.sd.lib.utils.FViewUtil;
import com.obtenor.tmui.common.actionbar.TBaseActionBar;
import com.lorvelia.supreme.sdk.utils.DimenUtils;
import com.lorvelia.tianeye.event.AppWidgetEvent;

import java.util.List;

public class LiveUserProfitRecordActivity extends CommonActivity {

    /**
     * 金额总结
     */
    private TextView summaryText;
    private TextView emptyText;
    private TextView recordTitleText;
    /**
     * 收益总列表
     */
    private RecyclerView recordList;
    /**
     * Next page number to request, starting at 1. It is reset in onResume and incremented after
     * each non-empty page.
     */
    private int page = 1;
    private LiveUserProfitRecordAdapter recordAdapter;

    @Override
    protected void adjustSystemWindow(View rootView) {
        super.adjustSystemWindow(rootView);
        rootView.setFitsSystemWindows(false);
        FStatusBarUtils.setTransparent(getWindow(), true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_profit_record);
        TBaseActionBar actionbar = findViewById(R.id.action_bar);
        actionbar.setOnTitleBarClickListener(new TBaseActionBar.OnTitleBarClickListener() {
            @Override
            public void onAction(View view, int action, int title, String titleStr) {
                finish();
            }
        });
        actionbar.getTvCenter().setTextSize(17);
        summaryText = findViewById(R.id.tv_summary);
        recordList = findViewById(R.id.lv_record);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        ItemDividerDecoration divider = new ItemDividerDecoration(1);
        divider.setDividerColor(Color.parseColor("#ebecf5"));
        divider.setDividerHeight(DimenUtils.dp2px(1) / 2);
        recordList.addItemDecoration(divider);
        emptyText = findViewById(R.id.tv_empty);
        recordTitleText = findViewById(R.id.tv_record_title);
        findViewById(R.id.tv_to_wallet).setOnClickListener(this);
        initAdapter();
    }

    private void initAdapter() {
        recordAdapter = new LiveUserProfitRecordAdapter(this);
        recordList.setAdapter(recordAdapter);
        // Load-more fires as recordList scrolls and requests whatever page currently holds, so a
        // failed page is retried with the same number.
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadRecords();
            }
        }, recordList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting before the request makes the response replace, rather than append to, what an
        // earlier visit showed.
        page = 1;
        loadRecords();
    }

    private void loadRecords() {
        // Requests 20 records per page. For example, page 1 returns 20 rows and page becomes 2. A
        // scroll then loads 5 more rows, which are appended, and page becomes 3. The next empty
        // result ends load-more.
        CityListApi.requestGainRecord(page, 20, new EncryptedResponseCallback<App_GainRecordActModel>() {
            @Override
            public void onStart() {
                super.onStart();
                getConfig().showResponseMsg = false;
            }

            @Override
            public void onSuccess() {
                if (getActModel().isOk() && getActModel().data != null) {
                    String total_money = getActModel().data.getTotal_money();
                    if (TextUtils.isEmpty(total_money)) {
                        // Shows "0.00" when the total is null or empty.
                        total_money = "0.00";
                    }
                    summaryText.setText(total_money + "");
                    List<GainRecordModel> list = getActModel().data.getList();
                    if (list != null && list.size() > 0) {
                        if (page == 1) {
                            FViewUtil.setVisibility(emptyText, View.INVISIBLE);
                            FViewUtil.setVisibility(recordTitleText, View.VISIBLE);
                            recordAdapter.setNewData(getActModel().data.getList());
                        } else {
                            recordAdapter.addData(getActModel().data.getList());
                            recordAdapter.loadMoreComplete();
                        }
                        page++;
                    } else {
                        if (page == 1) {
                            recordAdapter.setNewData(null);
                            // loadMoreEnd(true) ends paging with the footer hidden, and then the
                            // empty hint replaces the record title.
                            recordAdapter.loadMoreEnd(true);
                            FViewUtil.setVisibility(emptyText, View.VISIBLE);
                            FViewUtil.setVisibility(recordTitleText, View.GONE);
                        } else {
                            recordAdapter.loadMoreEnd(true);
                        }

                    }
                } else if (page > 1) {
                    // Reached on a not-ok response or missing data with page above 1. On page 1
                    // the same case leaves the screen unchanged.
                    recordAdapter.loadMoreFail();
                }
            }

            @Override
            public void onError(Exception e) {
                super.onError(e);
                // A failed load-more marks the footer as failed. A failed first page hides the
                // title and shows the empty hint.
                if (page > 1) {
                    recordAdapter.loadMoreFail();
                } else {
                    FViewUtil.setVisibility(recordTitleText, View.GONE);
                    FViewUtil.setVisibility(emptyText, View.VISIBLE);
                }
                ToastUtil.showToast(LiveUserProfitRecordActivity.this, "网络错误，无法操作");
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Reports the click event, then routes to "/money/detail" through ARouter.
        if (view.getId() == R.id.tv_to_wallet) {
            com.lorvelia.tianeye.event.AppWidgetEvent.build("appWidgetClick").setWidgetUid("go_wallet_btn").report();
            ARouter.getInstance().build("/money/detail").navigation();
        }
    }
}
