// Stand-in for the FlexibleLayout library (com.gavin, JitPack only; shrunk name): says whether the
// layout may stretch its header now.
package com.gavin.view.flexible.a;

public interface b {
    boolean a();
}
