package com.raltedex.live.module.im.filter;

/**
 * Which live room messages the room's message list shows: the types whose data has a row in it
 * (text 0, gift 1, pop 2, forbid-send 4, viewer join 5, red envelope 8, live notice 9, host
 * leave 10, host back 11, light 12, room red envelope 100). Control messages (quit, end, link mic,
 * heartbeat ...) are handled elsewhere and never listed.
 */
public final class ImTypeFilter
{
    private static final int[] DISPLAYABLE = {0, 1, 2, 4, 5, 8, 9, 10, 11, 12, 100};

    private ImTypeFilter()
    {
    }

    public static boolean isDisplayable(int type)
    {
        for (int t : DISPLAYABLE)
        {
            if (t == type)
            {
                return true;
            }
        }
        return false;
    }
}
