/*
 * Shows one report's details: the id arrives as an intent extra, the views are looked up, then a
 * single request fills the text fields and the attachment images. The image adapter is built over
 * reportImgList, so loadData appends the attachment paths to that same list and notifies the
 * adapter. Tapping an image opens the image viewer with the full list.
 */
package com.lorvelia.im.ui.all.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvelia.im.R;
import com.lorvelia.im.base.TIMBaseActivity;
import com.lorvelia.im.repository.entity.ReportDetail;
import com.lorvelia.im.repository.impl.TCommonRepository;
import com.lorvelia.im.repository.remote.TSubscriber;
import com.lorvelia.im.ui.all.TImageActivity;

import java.util.ArrayList;

/**
 * 举报详情页面
 *
 */
public class TReportDetailsActivity extends TIMBaseActivity {

    TextView tvReportDesc;
    TextView tvReportReason;
    TextView tvReportStatus;
    TextView tvReportSubmitTime;
    TextView tvUsername;
    private RecyclerView rvReportImg;
    private TReportImgAdapter reportImgAdapter;
    /**
     * Shared with reportImgAdapter and with the image viewer intent; it is filled only in
     * loadData.
     */
    ArrayList<String> reportImgList = new ArrayList<>();

    String reportId = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_report_detail);
        setPageTitle("举报详情");
        // initView must run before loadData, because the response callback writes to the views and
        // to the adapter that initView creates.
        initData();
        initView();
        loadData();
    }

    void initData() {
        Intent intent = getIntent();
        reportId = intent.getStringExtra("reportId");
    }

    void initView() {
        tvReportDesc = findViewById(R.id.tv_report_desc);
        tvReportReason = findViewById(R.id.tv_report_reason);
        tvReportStatus = findViewById(R.id.tv_report_status);
        tvReportSubmitTime = findViewById(R.id.tv_report_submit_time);
        tvUsername = findViewById(R.id.tv_username);
        rvReportImg = findViewById(R.id.rv_report_img);
        reportImgAdapter = new TReportImgAdapter(R.layout.im_item_img, reportImgList);
        reportImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(TReportDetailsActivity.this, TImageActivity.class);
                // The whole list is sent no matter which image was tapped; the tapped position i
                // is not passed.
                intent.putStringArrayListExtra("imgList", reportImgList);
                startActivity(intent);
            }
        });
        rvReportImg.setAdapter(reportImgAdapter);
    }

    void loadData() {
        TCommonRepository.getInstance().getReportDetail(reportId).subscribe(new TSubscriber<ReportDetail>() {
            @Override
            public void onSuccess(ReportDetail data) {
                tvReportDesc.setText(data.getDescription());
                tvReportReason.setText(data.getReasonName());
                tvReportStatus.setText(data.getStatusName());
                tvReportSubmitTime.setText(data.getCreateTime());
                tvUsername.setText(data.getUserName());
                // Each enclosure adds its attachPath in array order; for example, two enclosures
                // add two paths and so two images.
                for (int i = 0; i < data.getEnclosureVOS().length; i++) {
                    reportImgList.add(data.getEnclosureVOS()[i].getAttachPath());
                }
                reportImgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                // Failures are only logged; the fields keep whatever the layout gave them.
                Log.e("测试测试", message);
            }
        });
    }

}
