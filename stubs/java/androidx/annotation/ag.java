// Stand-in: the shrunk name of androidx.annotation.NonNull, which the code writes as @ag.
package androidx.annotation;

public @interface ag {
}
