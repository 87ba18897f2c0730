/*
 * Lists report types with a checkbox each and keeps track of the chosen type. Selection is held in
 * two places that a click keeps in step. Each model's selected flag drives its checkbox on bind,
 * and selectedIndex is what getSelectedItem reads.
 */
package com.raltedex.live.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.raltedex.live.R;
import com.raltedex.live.model.App_tipoff_typeModel;
import com.sd.lib.adapter.SimpleListAdapter;
import com.sd.lib.utils.TextViewUtils;
import com.sd.lib.utils.ViewFinder;

import java.util.List;

public class TipoffTypeAdapter extends SimpleListAdapter<App_tipoff_typeModel> {

    /**
     * -1 means no type has been chosen yet.
     */
    private int selectedIndex = -1;

    public TipoffTypeAdapter(Activity activity) {
        super(activity);
    }

    /**
     * 返回当前选中的类型
     */
    public App_tipoff_typeModel getSelectedItem() {
        final List<App_tipoff_typeModel> items = getDataHolder().getData();
        // Returns null while the list is empty or before any row has been clicked.
        if (items.size() > 0 && selectedIndex >= 0) {
            return items.get(selectedIndex);
        } else {
            return null;
        }
    }

    @Override
    public int getItemLayoutId(int i, View view, ViewGroup viewGroup) {
        return R.layout.item_live_tipoff_type;
    }

    @Override
    public void onBindView(final int position, View convertView, ViewGroup parent, final App_tipoff_typeModel model) {
        final CheckBox checkBox = ViewFinder.find(R.id.cb, convertView);
        // Rows without a name show 未知类型 instead.
        TextViewUtils.setTextOrDefault((TextView) ViewFinder.find(R.id.tv_type, convertView), model.getName(), "未知类型");

        checkBox.setChecked(model.isSelected());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row whose checkbox is already checked changes nothing.
                if (checkBox.isChecked()) {
                    return;
                }

                checkBox.setSelected(true);
                model.setSelected(true);

                // Clears the previously chosen model. For example, picking row 0 after row 2
                // unsets row 2 and stores 0.
                if (selectedIndex != -1) {
                    App_tipoff_typeModel item = getDataHolder().get(selectedIndex);
                    item.setSelected(false);
                }
                selectedIndex = position;
                // Rebinding every row makes each checkbox show its model's selected flag.
                notifyDataSetChanged();
            }
        });
    }
}
