package com.sd.lib.swipemenu;

import android.view.MotionEvent;

/**
 * A content view with a menu on up to four sides, revealed by dragging the content away from
 * that side. Short names: a(state, anim) changes the state, a(pullCondition) sets the condition
 * for starting a drag; the callbacks a (scroll state), b (menu state), c (content position) and
 * d (pull condition) have a single method a(...).
 */
public interface SwipeMenu
{
    enum State
    {
        Close,
        OpenLeft,
        OpenTop,
        OpenRight,
        OpenBottom
    }

    enum Mode
    {
        /** The menus stay in place under the content. */
        Overlay,
        /** The menus move in beside the content. */
        Drawer
    }

    /** Direction in which the content is dragged: Right reveals the left menu and so on. */
    enum Direction
    {
        Left,
        Top,
        Right,
        Bottom
    }

    enum ScrollState
    {
        /** Still. */
        Idle,
        /** Following the finger. */
        Drag,
        /** Moving to a state by itself. */
        Fling
    }

    State getState();

    ScrollState getScrollState();

    /** How far the revealed menu is shown, 0 (closed) to 1 (open). */
    float getScrollPercent();

    void setMode(Mode mode);

    /**
     * Moves to a state, animated or at once.
     *
     * @return false when the menu is already in that state or has no menu for it
     */
    boolean a(State state, boolean anim);

    /** Condition for starting a drag from the closed state; null allows every menu. */
    void a(d pullCondition);

    void setOnStateChangeCallback(b callback);

    void setOnScrollStateChangeCallback(a callback);

    void setOnViewPositionChangeCallback(c callback);

    /** Adds a scroll state callback beside the one set with setOnScrollStateChangeCallback. */
    void addOnScrollStateChangeCallback(a callback);

    void removeOnScrollStateChangeCallback(a callback);

    /** Scroll state changes. */
    interface a
    {
        void a(SwipeMenu menu, ScrollState oldState, ScrollState newState);
    }

    /** Menu state changes. */
    interface b
    {
        void a(SwipeMenu menu, State oldState, State newState);
    }

    /**
     * The content moved: left is its new horizontal offset (its vertical offset while a top or
     * bottom menu moves), dx the change, isDrag whether the finger moved it.
     */
    interface c
    {
        void a(SwipeMenu menu, int left, int dx, boolean isDrag);
    }

    /** Whether a drag in a direction may start; false keeps the menu closed. */
    interface d
    {
        boolean a(SwipeMenu menu, Direction direction, MotionEvent event);
    }
}
