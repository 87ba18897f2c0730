// Stand-in: the shrunk name of androidx.annotation.DrawableRes, which the code writes as @q.
package androidx.annotation;

public @interface q {
}
