package com.sd.lib.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.sd.lib.pulltorefresh.a.FRefreshLoadingView;
import com.sd.lib.pulltorefresh.pullcondition.SimpleViewPullCondition;

/**
 * The refresh view: its one child from the layout is the content; a header and a footer loading
 * view sit beyond it. Pulling the content (where the mode and the pull condition let it, by
 * default when the content cannot scroll further) moves it by half the finger's way; letting go
 * beyond the loading view's height refreshes, otherwise it goes back to rest.
 */
public class FPullToRefreshView extends ViewGroup implements PullToRefreshView
{
    private static final String TAG = "FPullToRefreshView";

    private final FRefreshLoadingView mHeaderView;
    private final FRefreshLoadingView mFooterView;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_HEADER;
    private State mState = State.RESET;
    private Direction mDirection;
    private OnRefreshCallback mCallback;
    private a mShrunkCallback;
    private SimpleViewPullCondition mPullCondition;
    private boolean mIsDebug;
    private float mDownY;
    private boolean mIsDragging;
    private int mOffset;

    public FPullToRefreshView(Context context)
    {
        this(context, null);
    }

    public FPullToRefreshView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new FRefreshLoadingView(context);
        mFooterView = new FRefreshLoadingView(context);
        addView(mHeaderView);
        addView(mFooterView);
    }

    /** The content: the child that is neither the header nor the footer. */
    public View getContentView()
    {
        for (int index = 0; index < getChildCount(); index++)
        {
            final View child = getChildAt(index);
            if (child != mHeaderView && child != mFooterView)
                return child;
        }
        return null;
    }

    @Override
    public void setMode(Mode mode)
    {
        if (mode != null)
            mMode = mode;
    }

    @Override
    public Mode getMode()
    {
        return mMode;
    }

    @Override
    public State getState()
    {
        return mState;
    }

    /** Which end refreshes (or was last pulled); null at rest. */
    public Direction getDirection()
    {
        return mDirection;
    }

    public void setDebug(boolean debug)
    {
        mIsDebug = debug;
    }

    public void setPullCondition(SimpleViewPullCondition condition)
    {
        mPullCondition = condition;
    }

    @Override
    public void setOnRefreshCallback(OnRefreshCallback callback)
    {
        mCallback = callback;
    }

    @Override
    public void setOnRefreshCallback(a callback)
    {
        mShrunkCallback = callback;
    }

    @Override
    public void startRefreshingFromHeader()
    {
        startRefreshing(Direction.FROM_HEADER);
    }

    @Override
    public void startRefreshingFromFooter()
    {
        startRefreshing(Direction.FROM_FOOTER);
    }

    private void startRefreshing(Direction direction)
    {
        if (mState == State.REFRESHING)
            return;
        mDirection = direction;
        setOffset(direction == Direction.FROM_HEADER ? loadingHeight(mHeaderView) : -loadingHeight(mFooterView));
        setState(State.REFRESHING);
    }

    @Override
    public void stopRefreshing()
    {
        if (mState != State.REFRESHING)
            return;
        setState(State.FINISH);
        setOffset(0);
        mDirection = null;
        setState(State.RESET);
    }

    @Override
    public boolean isRefreshing()
    {
        return mState == State.REFRESHING;
    }

    @Override
    public void b()
    {
        startRefreshingFromHeader();
    }

    @Override
    public void d()
    {
        stopRefreshing();
    }

    @Override
    public boolean e()
    {
        return isRefreshing();
    }

    private void setState(State state)
    {
        if (mState == state)
            return;
        final State old = mState;
        mState = state;
        if (mIsDebug)
            Log.i(TAG, "state " + old + " -> " + state + " " + mDirection);
        final FRefreshLoadingView loading = mDirection == Direction.FROM_FOOTER ? mFooterView : mHeaderView;
        loading.onStateChanged(old, state, this);
        if (state == State.REFRESHING)
        {
            final boolean header = mDirection != Direction.FROM_FOOTER;
            if (mCallback != null)
            {
                if (header)
                    mCallback.onRefreshingFromHeader(this);
                else
                    mCallback.onRefreshingFromFooter(this);
            }
            if (mShrunkCallback != null)
            {
                if (header)
                    mShrunkCallback.a(this);
                else
                    mShrunkCallback.b(this);
            }
        }
    }

    private static int loadingHeight(View view)
    {
        return Math.max(view.getMeasuredHeight(), 1);
    }

    private void setOffset(int offset)
    {
        mOffset = offset;
        requestLayout();
    }

    /** How far the content is pulled: positive from the header, negative from the footer. */
    public int getOffset()
    {
        return mOffset;
    }

    private boolean canPull(boolean fromHeader)
    {
        if (mState == State.REFRESHING || mMode == Mode.PULL_DISABLE)
            return false;
        if (fromHeader && mMode == Mode.PULL_FROM_FOOTER || !fromHeader && mMode == Mode.PULL_FROM_HEADER)
            return false;
        final SimpleViewPullCondition condition = mPullCondition != null ? mPullCondition : new SimpleViewPullCondition(getContentView());
        return fromHeader ? condition.canPullFromHeader() : condition.canPullFromFooter();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mIsDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                final float dy = event.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && canPull(dy > 0))
                {
                    mIsDragging = true;
                    mDirection = dy > 0 ? Direction.FROM_HEADER : Direction.FROM_FOOTER;
                    mDownY = event.getY();
                }
                break;
            default:
                break;
        }
        return mIsDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging)
                {
                    onInterceptTouchEvent(event);
                    return true;
                }
                onPull((int) ((event.getY() - mDownY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging)
                    onRelease();
                mIsDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onPull(int offset)
    {
        final boolean header = mDirection == Direction.FROM_HEADER;
        offset = header ? Math.max(offset, 0) : Math.min(offset, 0);
        setOffset(offset);
        final int height = loadingHeight(header ? mHeaderView : mFooterView);
        setState(Math.abs(offset) >= height ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
    }

    private void onRelease()
    {
        if (mState == State.RELEASE_TO_REFRESH)
        {
            startRefreshing(mDirection);
        } else
        {
            setOffset(0);
            mDirection = null;
            setState(State.RESET);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final View content = getContentView();
        if (content != null)
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
        final int childWidth = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        final int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderView.measure(childWidth, childHeight);
        mFooterView.measure(childWidth, childHeight);
        final int width = resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec);
        final int height = resolveSize(content == null ? 0 : content.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        final int width = r - l;
        final int height = b - t;
        final View content = getContentView();
        if (content != null)
            content.layout(0, mOffset, width, mOffset + height);
        mHeaderView.layout(0, mOffset - mHeaderView.getMeasuredHeight(), width, mOffset);
        mFooterView.layout(0, height + mOffset, width, height + mOffset + mFooterView.getMeasuredHeight());
    }
}
