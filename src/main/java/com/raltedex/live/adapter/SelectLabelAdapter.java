/*
 * Shows SelectLabelModel labels in item_label rows whose look follows the TextView's selected
 * state: each bind sets a selector background and a color state list, then marks the view selected
 * when the FAdapterDataSelectManager returns true for the model. Taps are only handed to
 * item-click listeners, so a row's look changes only when the manager answers differently at the
 * row's next bind.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.SelectLabelModel;
import com.sd.lib.selectmanager.SelectManager;

/**
 * 标签适配器
 */
public class SelectLabelAdapter extends com.sd.lib.adapter.FSimpleAdapter<SelectLabelModel>
{

    private final SelectManager<SelectLabelModel> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public SelectManager<SelectLabelModel> getSelectManager()
    {
        return selectManager;
    }

    public SelectLabelAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_label;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final SelectLabelModel model)
    {
        TextView tv = get(R.id.tv_label, convertView);
        tv.setText(model.getLabel());
        tv.setBackgroundResource(R.drawable.selector_gray_blue_corner);
        // The first color is black and the other three are white, so the text leaves black only in
        // the states that FDrawable.colorStateList assigns to those later slots.
        tv.setTextColor(com.sd.lib.utils.extend.FDrawable.colorStateList(
                getContext().getResources().getColor(R.color.black),
                getContext().getResources().getColor(R.color.white),
                getContext().getResources().getColor(R.color.white),
                getContext().getResources().getColor(R.color.white)
        ));
        // Both outcomes call setSelected, so a recycled row never keeps the selected state of its
        // previous label.
        if (getSelectManager().a(model))
        {
            tv.setSelected(true);
        } else
        {
            tv.setSelected(false);
        }

        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The click does not touch getSelectManager() here; it only passes the model and
                // view to notifyItemClick(model, v).
                notifyItemClick(model, v);
            }
        });
    }

}
