/*
 * A draggable floating view. A press records where the finger and the view started. Each move
 * shifts the view by the finger's travel, with Y kept between the status bar and the bottom of the
 * screen. A release animates the view to the nearer side edge, and a release within 150 ms of the
 * press also counts as a tap that opens the main radar screen. The glide is done by an inner
 * Runnable reposted on the main thread, and a new press cancels it so the drag and the animation
 * never move the view at once.
 */
package com.lorvelia.radar.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lorvelia.radar.ui.home.RadarMainActivity;
import com.lorvelia.radar.utils.BitmapUtils;

public class RadarFloatActionMagnetView extends FrameLayout {

    /**
     * Distance kept from the screen edge when the view snaps to a side.
     */
    public static final int MARGIN_EDGE = 13;
    /**
     * Longest gap, in milliseconds, between press and release that is still treated as a tap. Any
     * movement during the press is ignored.
     */
    private static final int TOUCH_TIME_THRESHOLD = 150;

    /**
     * Screen width minus this view's width, so it is the largest X at which the view stays fully
     * on screen. It is refreshed by updateSize.
     */
    protected int mScreenWidth;
    private int mScreenHeight;
    private int mStatusBarHeight;
    /**
     * Raw screen coordinates of the finger and the view's own X and Y at the last press. Each move
     * is computed from these, not from the previous move.
     */
    private float mOriginalRawX;
    private float mOriginalRawY;
    private float mOriginalX;
    private float mOriginalY;

    protected MoveAnimator mMoveAnimator;
    private long mLastTouchDownTime;
    private RadarMagnetViewListener mMagnetViewListener;

    public RadarFloatActionMagnetView(Context context) {
        this(context, null);
    }

    public RadarFloatActionMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarFloatActionMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMoveAnimator = new MoveAnimator();
        mStatusBarHeight = BitmapUtils.getStatusBarHeight(getContext());
        setClickable(true);
        // This runs before layout, when getWidth() is 0, so mScreenWidth is the full screen width
        // until the first press refreshes it.
        updateSize();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                changeOriginalTouchParams(event);
                // Refreshed on every press, since by then the view has its measured width and the
                // screen may have rotated.
                updateSize();
                // Cancels any running edge glide so it does not pull the view away from the
                // finger.
                mMoveAnimator.stop();
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition(event);
                break;
            case MotionEvent.ACTION_UP:
                moveToEdge();
                if (isOnClickEvent()) {
                    dealClickEvent();
                }
                break;
            default:
                break;
        }
        // Consuming every event, including unhandled ones, keeps this view receiving the rest of
        // the gesture.
        return true;
    }
    protected void dealClickEvent(){
        Intent intent = new Intent(getContext(), RadarMainActivity.class);
        // NEW_TASK is needed because the view may hold an application context rather than an
        // activity. CLEAR_TOP reuses an existing main activity by closing the ones above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }
    protected boolean isOnClickEvent() {
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD;
    }

    private void updateViewPosition(MotionEvent event) {
        setX(mOriginalX + event.getRawX() - mOriginalRawX);
        float y = mOriginalY + event.getRawY() - mOriginalRawY;
        // Only Y is clamped. X may leave the screen during a drag and is pulled back by moveToEdge
        // on release.
        if (y < mStatusBarHeight) y = mStatusBarHeight;
        if (y > mScreenHeight - getHeight())
            y = mScreenHeight - getHeight();
        setY(y);
    }

    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
        mLastTouchDownTime = System.currentTimeMillis();
    }

    protected void updateSize() {
        mScreenWidth = BitmapUtils.getScreenWidth(getContext()) - getWidth();
        mScreenHeight = BitmapUtils.getScreenHeight(getContext());
    }

    public void moveToEdge() {
        // Example: a screen 1080 px wide and a view 120 px wide give mScreenWidth 960 and a middle
        // of 480. A release at X 500 targets 960 - 13 = 947, and a release at X 300 targets 13.
        float moveDistance = isNearestLeft() ? MARGIN_EDGE : mScreenWidth - MARGIN_EDGE;
        mMoveAnimator.start(moveDistance, getY());
    }

    protected boolean isNearestLeft() {
        int middle = mScreenWidth / 2;
        return getX() < middle;
    }

    /**
     * Only forwards to the listener, and does nothing when none is set.
     */
    public void onRemove() {
        if (mMagnetViewListener != null) mMagnetViewListener.onRemove(this);
    }

    private void move(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    protected class MoveAnimator implements Runnable {

        private Handler handler = new Handler(Looper.getMainLooper());
        private float destinationX;
        private float destinationY;
        private long startingTime;

        void start(float x, float y) {
            this.destinationX = x;
            this.destinationY = y;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops reposting once the view is no longer in a window hierarchy.
            if (RadarFloatActionMagnetView.this.getRootView() == null || RadarFloatActionMagnetView.this.getRootView().getParent() == null)
                return;
            // Each frame moves the view by the elapsed fraction of 400 ms times the remaining gap,
            // so it eases out. At 100 ms a quarter of the current gap is covered, and from 400 ms
            // on progress is 1 and the view lands exactly on the target.
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            float deltaX = (destinationX - RadarFloatActionMagnetView.this.getX()) * progress;
            float deltaY = (destinationY - RadarFloatActionMagnetView.this.getY()) * progress;
            move(deltaX, deltaY);
            if (progress < 1) handler.post(this);
        }

        private void stop() {
            handler.removeCallbacks(this);
        }
    }

    public void setMagnetViewListener(RadarMagnetViewListener magnetViewListener) {
        this.mMagnetViewListener = magnetViewListener;
    }

}
