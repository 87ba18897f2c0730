/*
 * Binds each report to a list row: user name, reason and submit time as text, plus one of three
 * status labels chosen by the report status. The row's ll_my_report view is registered for child
 * clicks so the hosting activity can open the report's details.
 */
package com.lorvelia.im.ui.all.report;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.ReportListItem;

import java.util.List;

/**
 * 我的举报页面   列表item的adapter
 *
 */
public class TMyReportsAdapter extends BaseQuickAdapter<ReportListItem, TMyReportsAdapter.ViewHolder> {

    public TMyReportsAdapter(int layoutResId, @Nullable List<ReportListItem> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(ViewHolder helper, ReportListItem item) {
        // Without this registration the activity's OnItemChildClickListener never fires for the
        // row.
        helper.addOnClickListener(R.id.ll_my_report);
        helper.setText(R.id.tv_username, item.getUserName());
        helper.setText(R.id.tv_report_reason, item.getReasonName());
        helper.setText(R.id.tv_submit_time, item.getCreateTime());
        // All three labels are set on every bind because rows are recycled; status 2, for example,
        // shows only tv_label_no_report and hides the other two, and an unknown status hides all
        // three.
        switch (item.getStatus()) {
            case 1:
                helper.itemView.findViewById(R.id.tv_label_wait_report).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.tv_label_no_report).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_label_report).setVisibility(View.GONE);
                break;
            case 2:
                helper.itemView.findViewById(R.id.tv_label_wait_report).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_label_no_report).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.tv_label_report).setVisibility(View.GONE);
                break;
            case 3:
                helper.itemView.findViewById(R.id.tv_label_wait_report).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_label_no_report).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_label_report).setVisibility(View.VISIBLE);
                break;
            default:
                helper.itemView.findViewById(R.id.tv_label_wait_report).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_label_no_report).setVisibility(View.GONE);
                helper.itemView.findViewById(R.id.tv_label_report).setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Adds nothing to BaseViewHolder; it is the holder type the adapter is declared with.
     */
    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }

}
