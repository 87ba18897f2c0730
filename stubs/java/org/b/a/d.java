// Stand-in: the shrunk name of org.jetbrains.annotations.NotNull, which the code writes as @d.
package org.b.a;

public @interface d {
}
