// Stand-in for the adapter of jaaksi's PickerView (org.jaaksi.pickerview; served by JitPack only),
// under the shrunk names that its caller uses: a() is the item count, b(index) an item.
package org.jaaksi.pickerview.a;

public interface c {
    int a();

    Object b(int index);
}
