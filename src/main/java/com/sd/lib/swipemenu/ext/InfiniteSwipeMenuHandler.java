package com.sd.lib.swipemenu.ext;

import com.sd.lib.swipemenu.SwipeMenu;

/**
 * Turns a swipe menu into an endless pager: the menus show the neighbours of the content's item.
 * When a menu has opened and the menu is still, the handler moves the index that way
 * ({@link #a(Direction)}), binds every view again to its item ({@link #a(Direction, Direction,
 * boolean)} with isInfinite true), closes the menu at once and calls {@link #b(Direction)}.
 */
public abstract class InfiniteSwipeMenuHandler
{
    public enum Direction
    {
        Left,
        Top,
        Center,
        Right,
        Bottom
    }

    private SwipeMenu mSwipeMenu;

    private final SwipeMenu.a mScrollStateCallback = new SwipeMenu.a()
    {
        @Override
        public void a(SwipeMenu menu, SwipeMenu.ScrollState oldState, SwipeMenu.ScrollState newState)
        {
            if (newState != SwipeMenu.ScrollState.Idle)
                return;
            final SwipeMenu.State state = menu.getState();
            if (state == SwipeMenu.State.Close || !InfiniteSwipeMenuHandler.this.a(state))
                return;
            shift(menu, state);
        }
    };

    /** Attaches to a swipe menu (detaching from the previous one). */
    public void a(SwipeMenu swipeMenu)
    {
        if (mSwipeMenu != null)
            mSwipeMenu.removeOnScrollStateChangeCallback(mScrollStateCallback);
        mSwipeMenu = swipeMenu;
        if (swipeMenu != null)
            swipeMenu.addOnScrollStateChangeCallback(mScrollStateCallback);
    }

    /** Binds a view to an item. */
    public void a(Direction viewType, Direction modelType)
    {
        a(viewType, modelType, false);
    }

    /** Whether opening the menu of this state moves the index; every open state does by default. */
    protected boolean a(SwipeMenu.State state)
    {
        return state != SwipeMenu.State.Close;
    }

    private void shift(SwipeMenu menu, SwipeMenu.State state)
    {
        final Direction direction;
        final boolean horizontal;
        switch (state)
        {
            case OpenLeft:
                direction = Direction.Left;
                horizontal = true;
                break;
            case OpenRight:
                direction = Direction.Right;
                horizontal = true;
                break;
            case OpenTop:
                direction = Direction.Top;
                horizontal = false;
                break;
            default:
                direction = Direction.Bottom;
                horizontal = false;
                break;
        }

        a(direction);
        if (horizontal)
        {
            a(Direction.Left, Direction.Left, true);
            a(Direction.Center, Direction.Center, true);
            a(Direction.Right, Direction.Right, true);
        } else
        {
            a(Direction.Top, Direction.Top, true);
            a(Direction.Center, Direction.Center, true);
            a(Direction.Bottom, Direction.Bottom, true);
        }
        menu.a(SwipeMenu.State.Close, false);
        b(direction);
    }

    /** Binds the view on one side to the item on that side. */
    protected abstract void a(Direction viewType, Direction modelType, boolean isInfinite);

    /** Moves the index one item towards the opened side. */
    protected abstract void a(Direction direction);

    /** Called after the views were moved. */
    protected void b(Direction direction)
    {
    }
}
