/*
 * Lists report reasons. Each row shows one label's property name and registers the whole row as a
 * child click target, so the owner learns which reason was picked through the adapter's item child
 * click listener.
 */
package com.lorvelia.im.ui.all.report;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvelia.im.R;
import com.lorvelia.im.repository.entity.TCommentLabel;

import java.util.List;

public class TReportReasonAdapter extends BaseQuickAdapter<TCommentLabel, TReportReasonAdapter.ViewHolder> {

    public TReportReasonAdapter(int layoutResId, @Nullable List<TCommentLabel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, TCommentLabel item) {
        helper.addOnClickListener(R.id.rl_report_reason);
        helper.setText(R.id.tv_report_reason, item.propertyName);
    }

    public class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
