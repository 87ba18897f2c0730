// Stand-in: the shrunk name of androidx.viewbinding.ViewBinding, which 9 binding classes implement;
// a() is getRoot() under its shrunk name.
package androidx.k;

import android.view.View;

public interface c extends androidx.viewbinding.ViewBinding {
    View a();
}
