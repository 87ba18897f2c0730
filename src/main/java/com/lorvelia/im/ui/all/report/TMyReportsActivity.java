/*
 * Lists the user's own reports page by page and opens a report's details when an item is tapped.
 * onCreate loads page 1 first, then builds the list and its adapter. Each later page is requested
 * through the adapter's load-more callback, and each non-empty response is appended to the
 * adapter.
 */
package com.lorvelia.im.ui.all.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvelia.im.R;
import com.lorvelia.im.base.TIMBaseActivity;
import com.lorvelia.im.repository.entity.ReportListItem;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.remote.TSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的举报页面
 *
 */
public class TMyReportsActivity extends TIMBaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    List<ReportListItem> myReportsList = new ArrayList<>();
    RecyclerView rvMyReports;
    TMyReportsAdapter myReportsAdapter;
    /**
     * Next page to request; it starts at 1 and only grows, incremented in onLoadMoreRequested
     * before each further load.
     */
    Integer page = 1;
    Integer size = 20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_fragment_report);
        initData();
        initView();
    }

    void initData() {
        loadData(page);
    }

    void initView() {
        setPageTitle("我的举报");
        rvMyReports = findViewById(R.id.rv_report_reason);
        myReportsAdapter = new TMyReportsAdapter(R.layout.im_item_my_reports, myReportsList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMyReports.setLayoutManager(linearLayoutManager);
        rvMyReports.setAdapter(myReportsAdapter);
        myReportsAdapter.setOnLoadMoreListener(this, rvMyReports);
        myReportsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(TMyReportsActivity.this, TReportDetailsActivity.class);
                // The tap comes from the child view registered in TMyReportsAdapter.convert; the
                // report id is sent as a string, which TReportDetailsActivity reads back under the
                // same key.
                intent.putExtra("reportId", ((ReportListItem) baseQuickAdapter.getItem(i)).getId().toString());
                startActivity(intent);
            }
        });
    }

    private void loadData(int page) {
        TCommonRepository.getInstance()
                .getReportsList(page, size)
                .subscribe(new TSubscriber<List<ReportListItem>>() {
                    @Override
                    public void onSuccess(List<ReportListItem> data) {
                        // A non-empty page is appended and load-more is re-armed; an empty page
                        // tells the adapter there are no more pages.
                        if (!data.isEmpty()) {
                            myReportsAdapter.addData(data);
                            myReportsAdapter.loadMoreComplete();
                        } else {
                            //load more end
                            myReportsAdapter.loadMoreEnd();
                        }
                    }
                });
    }



    @Override
    public void onLoadMoreRequested() {
        // Example: after the first page has loaded, the first call here asks for page 2 with size
        // 20.
        page++;
        loadData(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
