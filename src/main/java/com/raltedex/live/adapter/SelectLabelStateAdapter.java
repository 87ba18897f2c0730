/*
 * Lists text labels, coloring each by whether a select manager bound to this adapter marks it as
 * selected. Tapping a row selects that label and then fires the item click callback.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.SelectLabelModel;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.adapter.selectable.FAdapterSelectManager;
import com.sd.lib.selectmanager.SelectManager;

public class SelectLabelStateAdapter extends FSimpleAdapter<SelectLabelModel> {

    /**
     * The constructor sets no selection mode, so the manager's default mode applies.
     */
    private final SelectManager<SelectLabelModel> mSelectManager = new FAdapterSelectManager<>(this);

    public SelectLabelStateAdapter(Activity activity) {
        super(activity);
    }

    public SelectManager<SelectLabelModel> getSelectManager() {
        return mSelectManager;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_label_state;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final SelectLabelModel model) {
        final TextView tv_label = get(R.id.tv_label, convertView);
        tv_label.setText(model.getLabel());

        // A color is set in both branches so a reused row never keeps the previous label's color.
        if (getSelectManager().isSelected(model)) {
            tv_label.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
        } else {
            tv_label.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_s));
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This always passes true, so a click never clears a label's selection here.
                getSelectManager().setSelected(model, true);
                notifyItemClickCallback(model, view);
            }
        });

    }
}
