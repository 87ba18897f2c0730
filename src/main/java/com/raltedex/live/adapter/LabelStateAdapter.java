/*
 * Lists SelectLabelModel labels in item_label_state rows and colors each one by what its
 * FAdapterDataSelectManager returns for the model: res_text_gray_l when a(model) is true,
 * res_text_gray_s otherwise.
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
public class LabelStateAdapter extends com.sd.lib.adapter.FSimpleAdapter<SelectLabelModel>
{

    private final SelectManager<SelectLabelModel> selectManager = new com.sd.lib.adapter.d.FAdapterDataSelectManager<>(this);

    public SelectManager<SelectLabelModel> getSelectManager()
    {
        return selectManager;
    }

    public LabelStateAdapter(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent)
    {
        return R.layout.item_label_state;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final SelectLabelModel model)
    {
        TextView tv = get(R.id.tv_label, convertView);
        tv.setText(model.getLabel());
        // Both branches set a color, so a recycled row never keeps the color of its previous
        // label.
        if (getSelectManager().a(model))
        {
            tv.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_l));
        } else
        {
            tv.setTextColor(getContext().getResources().getColor(R.color.res_text_gray_s));
        }


        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The manager call comes before notifyItemClick, so item-click listeners run after
                // the manager has been given this model and true.
                getSelectManager().a(model, true);
                notifyItemClick(model, v);
            }
        });
    }

}
