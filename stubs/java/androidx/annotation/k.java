// Stand-in: the shrunk name of androidx.annotation.ColorInt, which the code writes as @k.
package androidx.annotation;

public @interface k {
}
