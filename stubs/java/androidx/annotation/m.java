// Stand-in: the shrunk name of androidx.annotation.ColorRes, which the code writes as @m.
package androidx.annotation;

public @interface m {
}
