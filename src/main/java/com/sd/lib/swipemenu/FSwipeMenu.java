package com.sd.lib.swipemenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe menu view. Its children with the ids lib_swipemenu_content and
 * lib_swipemenu_menu_left / _top / _right / _bottom are the content and the menus; a menu is
 * opened by dragging the content away from its side and stays open when dragged past half its
 * size or flung. A swipe menu without children is a horizontal swipe area: its left and right
 * "menus" are as wide as the view itself.
 */
public class FSwipeMenu extends FrameLayout implements SwipeMenu
{
    private static final int AXIS_NONE = 0;
    private static final int AXIS_X = 1;
    private static final int AXIS_Y = 2;

    private View mContentView;
    private View mMenuLeft;
    private View mMenuTop;
    private View mMenuRight;
    private View mMenuBottom;

    private Mode mMode = Mode.Overlay;
    private State mState = State.Close;
    private ScrollState mScrollState = ScrollState.Idle;

    private int mOffsetX;
    private int mOffsetY;

    /** The side being revealed during a drag or an animation. */
    private State mSide = State.Close;
    private int mDragAxis = AXIS_NONE;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;
    private State mAnimTarget = State.Close;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;

    private d mPullCondition;
    private b mStateCallback;
    private a mScrollStateCallback;
    private c mPositionCallback;
    private final List<a> mScrollStateCallbacks = new ArrayList<>();

    public FSwipeMenu(Context context)
    {
        this(context, null);
    }

    public FSwipeMenu(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    public void onViewAdded(View child)
    {
        super.onViewAdded(child);
        findChildren();
    }

    @Override
    public void onViewRemoved(View child)
    {
        super.onViewRemoved(child);
        findChildren();
    }

    private void findChildren()
    {
        mContentView = findChild("lib_swipemenu_content");
        mMenuLeft = findChild("lib_swipemenu_menu_left");
        mMenuTop = findChild("lib_swipemenu_menu_top");
        mMenuRight = findChild("lib_swipemenu_menu_right");
        mMenuBottom = findChild("lib_swipemenu_menu_bottom");
        if (mContentView != null)
            mContentView.bringToFront();
    }

    private View findChild(String idName)
    {
        final int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0)
            return null;
        for (int i = 0; i < getChildCount(); i++)
        {
            final View child = getChildAt(i);
            if (child.getId() == id)
                return child;
        }
        return null;
    }

    private View menuOf(State side)
    {
        switch (side)
        {
            case OpenLeft:
                return mMenuLeft;
            case OpenTop:
                return mMenuTop;
            case OpenRight:
                return mMenuRight;
            case OpenBottom:
                return mMenuBottom;
            default:
                return null;
        }
    }

    /** How far the content moves to open the side; 0 when the side has no menu. */
    private int sizeOf(State side)
    {
        if (getChildCount() == 0)
        {
            return side == State.OpenLeft || side == State.OpenRight ? getWidth() : 0;
        }
        final View menu = menuOf(side);
        if (menu == null)
            return 0;
        return side == State.OpenLeft || side == State.OpenRight ? menu.getWidth() : menu.getHeight();
    }

    private static boolean isHorizontal(State side)
    {
        return side == State.OpenLeft || side == State.OpenRight;
    }

    /** Content offset of the side when open. */
    private int openOffsetOf(State side)
    {
        final int size = sizeOf(side);
        return side == State.OpenLeft || side == State.OpenTop ? size : -size;
    }

    private static State sideOf(Direction direction)
    {
        switch (direction)
        {
            case Right:
                return State.OpenLeft;
            case Bottom:
                return State.OpenTop;
            case Left:
                return State.OpenRight;
            default:
                return State.OpenBottom;
        }
    }

    //---------- state ----------

    @Override
    public State getState()
    {
        return mState;
    }

    @Override
    public ScrollState getScrollState()
    {
        return mScrollState;
    }

    @Override
    public float getScrollPercent()
    {
        final State side = mSide != State.Close ? mSide : mState;
        final int size = sizeOf(side);
        if (side == State.Close || size <= 0)
            return 0;
        final int offset = isHorizontal(side) ? mOffsetX : mOffsetY;
        return Math.min(1f, Math.abs(offset) / (float) size);
    }

    @Override
    public void setMode(Mode mode)
    {
        if (mode == null)
            throw new IllegalArgumentException("mode is null");
        mMode = mode;
        updateViews();
    }

    public Mode getMode()
    {
        return mMode;
    }

    @Override
    public boolean a(State state, boolean anim)
    {
        if (state == null)
            throw new IllegalArgumentException("state is null");
        if (state == mState && mScrollState == ScrollState.Idle)
            return false;
        if (state != State.Close && sizeOf(state) <= 0)
            return false;

        cancelAnimator();
        if (state != State.Close)
            mSide = state;
        final int targetX = isHorizontal(state) ? openOffsetOf(state) : 0;
        final int targetY = state != State.Close && !isHorizontal(state) ? openOffsetOf(state) : 0;
        if (anim && isLaidOut())
        {
            animateTo(targetX, targetY, state);
        } else
        {
            moveTo(targetX, targetY, false);
            settle(state);
        }
        return true;
    }

    @Override
    public void a(d pullCondition)
    {
        mPullCondition = pullCondition;
    }

    @Override
    public void setOnStateChangeCallback(b callback)
    {
        mStateCallback = callback;
    }

    @Override
    public void setOnScrollStateChangeCallback(a callback)
    {
        mScrollStateCallback = callback;
    }

    @Override
    public void setOnViewPositionChangeCallback(c callback)
    {
        mPositionCallback = callback;
    }

    @Override
    public void addOnScrollStateChangeCallback(a callback)
    {
        if (callback != null && !mScrollStateCallbacks.contains(callback))
            mScrollStateCallbacks.add(callback);
    }

    @Override
    public void removeOnScrollStateChangeCallback(a callback)
    {
        mScrollStateCallbacks.remove(callback);
    }

    private void setScrollState(ScrollState state)
    {
        final ScrollState old = mScrollState;
        if (old == state)
            return;
        mScrollState = state;
        if (mScrollStateCallback != null)
            mScrollStateCallback.a(this, old, state);
        for (a item : new ArrayList<>(mScrollStateCallbacks))
            item.a(this, old, state);
    }

    /** The content came to rest in a state. */
    private void settle(State state)
    {
        final State old = mState;
        mState = state;
        mSide = State.Close;
        updateViews();
        if (old != state && mStateCallback != null)
            mStateCallback.a(this, old, state);
        setScrollState(ScrollState.Idle);
    }

    private void moveTo(int x, int y, boolean isDrag)
    {
        final int dx = x - mOffsetX;
        final int dy = y - mOffsetY;
        if (dx == 0 && dy == 0)
            return;
        mOffsetX = x;
        mOffsetY = y;
        updateViews();
        if (mPositionCallback != null)
        {
            if (dx != 0)
                mPositionCallback.a(this, mOffsetX, dx, isDrag);
            else
                mPositionCallback.a(this, mOffsetY, dy, isDrag);
        }
    }

    private void updateViews()
    {
        if (mContentView != null)
        {
            mContentView.setTranslationX(mOffsetX);
            mContentView.setTranslationY(mOffsetY);
        }
        final State side = mSide != State.Close ? mSide : mState;
        updateMenu(mMenuLeft, State.OpenLeft, side, mOffsetX - sizeOf(State.OpenLeft), true);
        updateMenu(mMenuRight, State.OpenRight, side, mOffsetX + sizeOf(State.OpenRight), true);
        updateMenu(mMenuTop, State.OpenTop, side, mOffsetY - sizeOf(State.OpenTop), false);
        updateMenu(mMenuBottom, State.OpenBottom, side, mOffsetY + sizeOf(State.OpenBottom), false);
    }

    private void updateMenu(View menu, State menuSide, State side, int drawerTranslation, boolean horizontal)
    {
        if (menu == null)
            return;
        menu.setVisibility(menuSide == side ? VISIBLE : INVISIBLE);
        final float translation = mMode == Mode.Drawer ? drawerTranslation : 0;
        if (horizontal)
            menu.setTranslationX(translation);
        else
            menu.setTranslationY(translation);
    }

    //---------- layout ----------

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        final int width = right - left;
        final int height = bottom - top;
        layoutMenu(mMenuLeft, 0, 0);
        if (mMenuRight != null)
            layoutMenu(mMenuRight, width - mMenuRight.getMeasuredWidth(), 0);
        layoutMenu(mMenuTop, 0, 0);
        if (mMenuBottom != null)
            layoutMenu(mMenuBottom, 0, height - mMenuBottom.getMeasuredHeight());

        if (mScrollState == ScrollState.Idle)
        {
            // Menu sizes may have changed: keep an open menu fully open.
            mOffsetX = isHorizontal(mState) ? openOffsetOf(mState) : 0;
            mOffsetY = mState != State.Close && !isHorizontal(mState) ? openOffsetOf(mState) : 0;
        }
        updateViews();
    }

    private static void layoutMenu(View menu, int x, int y)
    {
        if (menu != null)
            menu.layout(x, y, x + menu.getMeasuredWidth(), y + menu.getMeasuredHeight());
    }

    //---------- touch ----------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        trackVelocity(ev);
        switch (ev.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                return mDragAxis != AXIS_NONE;
            case MotionEvent.ACTION_MOVE:
                if (mDragAxis == AXIS_NONE)
                    tryStartDrag(ev);
                return mDragAxis != AXIS_NONE;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragAxis == AXIS_NONE)
                    recycleVelocity();
                return false;
            default:
                return mDragAxis != AXIS_NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        trackVelocity(event);
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragAxis == AXIS_NONE && !tryStartDrag(event))
                    return true;
                drag(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragAxis != AXIS_NONE)
                    release();
                recycleVelocity();
                return true;
            default:
                return true;
        }
    }

    private void onDown(MotionEvent event)
    {
        mDownX = mLastX = event.getX();
        mDownY = mLastY = event.getY();
        if (mScrollState != ScrollState.Drag)
            mDragAxis = AXIS_NONE;
        if (mAnimator != null && mAnimator.isRunning())
        {
            // Catch the moving content: the drag continues from where it is.
            cancelAnimator();
            mDragAxis = isHorizontal(mSide) ? AXIS_X : AXIS_Y;
            setScrollState(ScrollState.Drag);
        }
    }

    /** Starts a drag once the finger moved past the slop in a direction that has a menu. */
    private boolean tryStartDrag(MotionEvent event)
    {
        final float dx = event.getX() - mDownX;
        final float dy = event.getY() - mDownY;
        final boolean horizontal;
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy))
            horizontal = true;
        else if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx))
            horizontal = false;
        else
            return false;

        final State side;
        if (mState != State.Close)
        {
            // An open menu can be dragged along its own axis only.
            if (isHorizontal(mState) != horizontal)
                return false;
            side = mState;
        } else
        {
            final Direction direction = horizontal ? (dx > 0 ? Direction.Right : Direction.Left) : (dy > 0 ? Direction.Bottom : Direction.Top);
            side = sideOf(direction);
            if (sizeOf(side) <= 0)
                return false;
            if (mPullCondition != null && !mPullCondition.a(this, direction, event))
                return false;
        }

        mSide = side;
        mDragAxis = horizontal ? AXIS_X : AXIS_Y;
        mLastX = event.getX();
        mLastY = event.getY();
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(true);
        updateViews();
        setScrollState(ScrollState.Drag);
        return true;
    }

    private void drag(MotionEvent event)
    {
        final int open = openOffsetOf(mSide);
        final int min = Math.min(0, open);
        final int max = Math.max(0, open);
        if (mDragAxis == AXIS_X)
        {
            final int x = clamp(mOffsetX + Math.round(event.getX() - mLastX), min, max);
            moveTo(x, 0, true);
        } else
        {
            final int y = clamp(mOffsetY + Math.round(event.getY() - mLastY), min, max);
            moveTo(0, y, true);
        }
        mLastX = event.getX();
        mLastY = event.getY();
    }

    private void release()
    {
        float velocity = 0;
        if (mVelocityTracker != null)
        {
            mVelocityTracker.computeCurrentVelocity(1000);
            velocity = mDragAxis == AXIS_X ? mVelocityTracker.getXVelocity() : mVelocityTracker.getYVelocity();
        }
        mDragAxis = AXIS_NONE;

        final int open = openOffsetOf(mSide);
        final int offset = isHorizontal(mSide) ? mOffsetX : mOffsetY;
        final boolean toOpen;
        if (Math.abs(velocity) >= mMinFlingVelocity)
            toOpen = Math.signum(velocity) == Math.signum(open);
        else
            toOpen = open != 0 && Math.abs(offset) * 2 >= Math.abs(open);

        final State target = toOpen ? mSide : State.Close;
        final int targetX = isHorizontal(mSide) && toOpen ? open : 0;
        final int targetY = !isHorizontal(mSide) && toOpen ? open : 0;
        animateTo(targetX, targetY, target);
    }

    private static int clamp(int value, int min, int max)
    {
        return Math.max(min, Math.min(max, value));
    }

    private void trackVelocity(MotionEvent event)
    {
        if (mVelocityTracker == null)
            mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(event);
    }

    private void recycleVelocity()
    {
        if (mVelocityTracker != null)
        {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    //---------- animation ----------

    private void animateTo(final int targetX, final int targetY, final State targetState)
    {
        cancelAnimator();
        final int startX = mOffsetX;
        final int startY = mOffsetY;
        final int distance = Math.max(Math.abs(targetX - startX), Math.abs(targetY - startY));
        if (distance == 0)
        {
            settle(targetState);
            return;
        }
        setScrollState(ScrollState.Fling);
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.min(300, 100 + distance / 3));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                final float fraction = (float) animation.getAnimatedValue();
                moveTo(startX + Math.round((targetX - startX) * fraction), startY + Math.round((targetY - startY) * fraction), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter()
        {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation)
            {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                if (mAnimator == animation)
                    mAnimator = null;
                if (!mCanceled)
                {
                    moveTo(targetX, targetY, false);
                    settle(targetState);
                }
            }
        });
        mAnimator = animator;
        mAnimTarget = targetState;
        animator.start();
    }

    private void cancelAnimator()
    {
        final ValueAnimator animator = mAnimator;
        mAnimator = null;
        if (animator != null)
            animator.cancel();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (mAnimator != null)
        {
            final State target = mAnimTarget;
            cancelAnimator();
            // Finish at once where the animation was going.
            a(target, false);
        }
    }
}
