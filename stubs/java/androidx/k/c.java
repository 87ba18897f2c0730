// Stand-in: the shrunk name of androidx.viewbinding.ViewBinding, which 9 binding classes implement.
package androidx.k;

public interface c extends androidx.viewbinding.ViewBinding {
}
