/*
 * Holds one public SwipeMenu.State. The constructor sets it, and callers can reassign it later.
 */
package com.raltedex.module_small_video.state;

import com.sd.lib.swipemenu.SwipeMenu;

public class SwipeMenuStateHolder
{
    public SwipeMenuStateHolder(SwipeMenu.State state)
    {
        this.state = state;
    }

    public SwipeMenu.State state;
}
