// Stand-in: the shrunk name of androidx.annotation.CallSuper, which the code writes as @i.
package androidx.annotation;

public @interface i {
}
