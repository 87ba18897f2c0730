/*
 * Lists cities with a count, highlighting the selected city with a colored background and white
 * text, while other cities get no background and gray text. Selection is read from the select
 * manager on every bind. A tap only raises an item click, so the highlight moves only when the
 * click listener updates the manager. No mode is set, so the manager's default mode applies.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.SelectCityModel;
import com.sd.lib.adapter.SimpleListAdapter;
import com.sd.lib.adapter.select.AdapterSelectManager;
import com.sd.lib.selectmanager.SelectManager;
import com.sd.lib.utils.ViewHolderUtils;
import com.sd.lib.utils.res.DensityUtils;

public class SelectCityAdapter extends SimpleListAdapter<SelectCityModel> {
    public SelectCityAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Created with this adapter as its target; it is the only source of the highlight state.
     */
    private final SelectManager<SelectCityModel> selectManager = new AdapterSelectManager<>(this);

    public SelectManager<SelectCityModel> getSelectManager() {
        return selectManager;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_live_select_city;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final SelectCityModel model) {
        TextView tv_city = (TextView) ViewHolderUtils.get(R.id.tv_city_selected, convertView);
        TextView tv_number = (TextView) ViewHolderUtils.get(R.id.tv_number, convertView);
        RelativeLayout mRelativeLayout = (RelativeLayout) ViewHolderUtils.get(R.id.rel_container, convertView);

        tv_city.setText(model.getCity());
        tv_number.setText(model.getNumber());
        // Both branches set the background and both text colors, because a recycled row may still
        // show another city's highlight.
        if (getSelectManager().isSelected(model)) {
            mRelativeLayout.setBackgroundResource(R.drawable.res_layer_main_color_corner_l);
            tv_city.setTextColor(Color.WHITE);
            tv_number.setTextColor(Color.WHITE);
        } else {
            // A resource id of 0 removes the background, undoing the highlight on a recycled row.
            mRelativeLayout.setBackgroundResource(0);
            // The gray color is read through DensityUtils.getResources rather than through the
            // activity.
            tv_city.setTextColor(DensityUtils.getResources().getColor(R.color.res_text_gray_l));
            tv_number.setTextColor(DensityUtils.getResources().getColor(R.color.res_text_gray_l));
        }

        // A new listener per bind, so the click carries the city now shown in this row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemClick(model, v);
            }
        });
    }
}
