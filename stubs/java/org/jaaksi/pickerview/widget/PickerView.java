// Stand-in for jaaksi's PickerView (org.jaaksi.pickerview; served by JitPack only): a list of the
// adapter's items, one of them chosen (the first, until another is tapped).
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.jaaksi.pickerview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class PickerView<T> extends ListView {
    private WheelAdapter adapter;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    public void setCenterDecoration(DefaultCenterDecoration decoration) {
        setDividerHeight(Math.max(1, (int) decoration.width));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            labels.add(String.valueOf(adapter.getItem(i)));
        }
        super.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, labels));
        if (!labels.isEmpty()) {
            setItemChecked(0, true);
        }
    }

    public int getSelectedPosition() {
        return adapter == null ? -1 : getCheckedItemPosition();
    }

    @SuppressWarnings("unchecked")
    public T getSelectedItem() {
        int position = getSelectedPosition();
        return position < 0 ? null : (T) adapter.getItem(position);
    }
}
