// Stand-in: the shrunk name of androidx.annotation.Px, which the code writes as @p.
package androidx.annotation;

public @interface p {
}
