// Stand-in for the adapter of jaaksi's PickerView (org.jaaksi.pickerview; served by JitPack only):
// the item count and the item at an index.
package org.jaaksi.pickerview.adapter;

public interface WheelAdapter {
    int getItemCount();

    Object getItem(int index);
}
