/*
 * A draggable FrameLayout that follows the finger and, on release, slides horizontally to the
 * nearer screen edge. Touch-down records the finger and view positions, refreshes the screen
 * bounds and stops any slide in progress. Moves place the view by the finger's travel, kept
 * vertically between the status bar and the screen bottom. Release starts SnapAnimator, and a
 * press shorter than 150 ms counts as a tap that opens the radar home screen.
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

/**
 * 可吸边悬浮窗口实现
 */
public class MagnetView extends FrameLayout {
    /**
     * Gap in pixels between a snapped view and the screen edge; FloatingManager also uses it as
     * the default left margin.
     */
    public static final int EDGE_MARGIN = 13;

    private float touchDownRawX;
    private float touchDownRawY;
    private float viewStartX;
    private float viewStartY;

    private static final int CLICK_TIME_MS = 150;
    private long downTime;

    // 吸附的位置
    protected int maxX;
    /**
     * maxX is the largest left position that keeps the view on screen. maxY is the screen height
     * and minY the status bar height; together they bound vertical dragging.
     */
    private int maxY, minY;

    protected SnapAnimator animator;

    private MagnetViewListener listener;

    public void setMagnetViewListener(MagnetViewListener listener) {
        this.listener = listener;
    }

    public MagnetView(Context context) {
        this(context, null);
    }

    public MagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMagnet();
    }

    private void initMagnet() {
        animator = new SnapAnimator();
        minY = BitmapUtils.getStatusBarHeight(getContext());
        setClickable(true);
        // getWidth is 0 before layout, so maxX starts at the full screen width until the first
        // touch-down refreshes it.
        updateBounds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null)
            return false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recordTouchDown(event);
                updateBounds();
                animator.stop();
                break;
            case MotionEvent.ACTION_MOVE:
                moveWithTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                snapToEdge();
                if (isQuickClick()) {
                    openRadarActivity();
                }
                break;
            default:
                break;
        }
        return true;
    }

    protected void openRadarActivity() {
        Intent intent = new Intent(getContext(), RadarMainActivity.class);
        // NEW_TASK is required when the context is not an activity, as with the application
        // context RadarFloatButton is built with. CLEAR_TOP drops activities stacked above an
        // existing instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }

    protected boolean isQuickClick() {
        return System.currentTimeMillis() - downTime < CLICK_TIME_MS;
    }

    private void moveWithTouch(MotionEvent event) {
        // New position is the start position plus finger travel, so the view keeps its offset from
        // the finger. X is not clamped.
        float moveX = viewStartX + event.getRawX() - touchDownRawX;
        float moveY = viewStartY + event.getRawY() - touchDownRawY;

        if(moveY < minY){
            moveY = minY;
        }

        if (moveY > maxY - getHeight())
            moveY = maxY - getHeight();

        setX(moveX);
        setY(moveY);
    }

    private void recordTouchDown(MotionEvent event) {
        viewStartX = getX();
        viewStartY = getY();
        touchDownRawX = event.getRawX();
        touchDownRawY = event.getRawY();
        downTime = System.currentTimeMillis();
    }

    protected void updateBounds() {
        maxX = BitmapUtils.getScreenWidth(getContext()) - getWidth();
        maxY = BitmapUtils.getScreenHeight(getContext());
    }

    public void snapToEdge() {
        // Example: screen 1080 px wide and view 120 px gives maxX 960 and midpoint 480, so x = 300
        // snaps to 13 and x = 600 to 947. Y stays put.
        float x = (isOnLeftHalf()) ? EDGE_MARGIN : maxX - EDGE_MARGIN;
        animator.start(x, getY());
    }

    protected boolean isOnLeftHalf() {
        // maxX / 2 is integer division before widening to float.
        float areaW = maxX / 2;
        return getX() < areaW;
    }

    public void notifyListenerClick() {
        if (listener != null) {
            listener.onMagnetClick(this);
        }
    }

    private void translateBy(float dx, float dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    protected class SnapAnimator implements Runnable {
        private Handler handler = new Handler(Looper.getMainLooper());
        private long startTime;

        private float targetX;
        private float targetY;

        void start(float targetX, float targetY) {
            this.targetX = targetX;
            this.targetY = targetY;
            startTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Stops once the root has no parent, which is the case after the view leaves the
            // window.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            int duration = 400;
            // Each step moves the view by the remaining distance times the elapsed fraction of 400
            // ms, so the view lands exactly on the target at fraction 1. Example: 100 ms in and
            // 347 px away, it moves about 87 px.
            float progress = Math.min(1, (System.currentTimeMillis() - startTime) / (float) duration);
            float deltaX = (this.targetX - getX()) * progress;
            float deltaY = (this.targetY - getY()) * progress;
            translateBy(deltaX, deltaY);
            if (progress < 1)
                handler.post(this);
        }

        private void stop() {
            handler.removeCallbacks(this);
        }
    }
}
