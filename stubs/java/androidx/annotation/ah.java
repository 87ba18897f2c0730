// Stand-in: the shrunk name of androidx.annotation.Nullable, which the code writes as @ah.
package androidx.annotation;

public @interface ah {
}
