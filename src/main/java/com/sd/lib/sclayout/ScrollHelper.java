/*
 * Drives a scroll or fling through a pluggable ScrollEngine, by default an Android Scroller, and
 * turns its progress into listener callbacks. A caller starts motion with startScroll, a
 * scrollTo/scrollBy helper or fling, then calls update once per frame. update asks the engine for
 * the next position, reports any move from the last recorded position through onScrollChanged, and
 * keeps that position in endX/endY. Each start and update also compares the engine's finished flag
 * with a cached copy, so onScrollStateChanged and onFinished fire once when motion ends, and stop
 * passes true to mark a forced end. A negative duration makes the helper derive one from the
 * distance.
 */
package com.sd.lib.sclayout;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 滚动辅助类
 */
class ScrollHelper
{
    /**
     * Never null once constructed, because setScroller rejects null; every method here calls it
     * without a check.
     */
    private ScrollEngine scroller;
    private ScrollListener listener;

    /**
     * Upper bound in ms for a duration derived by computeDuration.
     */
    private int maxDuration = 400;
    /**
     * Time in ms for each baseDistance of travel; computeDuration also adds it once as a floor.
     */
    private int duration = 200;
    /**
     * Distance covered in duration ms; while it is 0, a derived duration is just duration.
     */
    private int baseDistance;

    /**
     * Start position at a start call, then the last position seen by update, which passes it as
     * the old position to onScrollChanged.
     */
    private int endX;
    private int endY;

    /**
     * Cached copy of the engine's finished flag, so end callbacks fire only on a change; it starts
     * true because nothing runs yet.
     */
    private boolean finished = true;

    // 滚动实现接口
    public interface ScrollEngine
    {
        void setFriction(float friction);

        /**
         * @param startX
         * @param dx 滚动X的距离，+值表示向左滚动，-值向右滚动
         * @param duration 动画时长
         */
        void startScroll(int startX, int startY, int dx, int dy, int duration);

        /**
         * Same argument order as Scroller.fling: start, velocity, then the min and max bounds for
         * each axis.
         */
        void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY);

        boolean computeScrollOffset();

        void abortAnimation();

        boolean isFinished();

        int getCurrX();

        int getCurrY();
    }

    // 用Scroller实现
    private static class ScrollerEngine implements ScrollEngine
    {
        private final Scroller scroller;

        public ScrollerEngine(Context context, Interpolator interpolator)
        {
            // A null interpolator goes straight to Scroller, which then uses its default.
            scroller = new Scroller(context, interpolator);
        }

        @Override
        public void setFriction(float friction)
        {
            scroller.setFriction(friction);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration)
        {
            scroller.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY)
        {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        }

        @Override
        public boolean computeScrollOffset()
        {
            return scroller.computeScrollOffset();
        }

        @Override
        public void abortAnimation()
        {
            scroller.abortAnimation();
        }

        @Override
        public boolean isFinished()
        {
            return scroller.isFinished();
        }

        @Override
        public int getCurrX()
        {
            return scroller.getCurrX();
        }

        @Override
        public int getCurrY()
        {
            return scroller.getCurrY();
        }
    }

    /**
     * All three are optional, because each notify method does nothing while listener is null.
     */
    public static interface ScrollListener
    {
        void onFinished();

        void onScrollChanged(int oldX, int oldY, int newX, int newY);

        /**
         * stop is true when stop() ended the motion, and false when update or a start call found
         * the engine finished on its own.
         */
        void onScrollStateChanged(boolean stop);
    }

    //---------- constructor start ----------

    public ScrollHelper(Context context)
    {
        this(context, null);
    }

    public ScrollHelper(Context context, Interpolator interpolator)
    {
        this(new ScrollerEngine(context, interpolator));
    }

    public ScrollHelper(ScrollEngine scroller)
    {
        setScroller(scroller);
    }

    //---------- constructor end ----------

    public final boolean isFinished()
    {
        return finished;
    }

    public void setListener(ScrollListener listener)
    {
        this.listener = listener;
    }

    public void setScroller(ScrollEngine scroller)
    {
        // Rejected here because no later method null-checks the engine.
        if (scroller == null)
            throw new NullPointerException();

        this.scroller = scroller;
    }

    /**
     * 设置基础距离
     *
     * @param baseDistance
     */
    public final void setBaseDistance(int baseDistance)
    {
        this.baseDistance = baseDistance;
    }

    /**
     * 设置最大动画时长，单位毫秒
     *
     * @param maxDuration
     */
    public final void setMaxDuration(int maxDuration)
    {
        this.maxDuration = maxDuration;
    }

    /**
     * 设置每个baseDistance的动画时长
     *
     * @param duration
     */
    public final void setDuration(int duration)
    {
        this.duration = duration;
    }

    /**
     * 设置滚动摩擦力度
     *
     * @param friction
     */
    public final void setFriction(float friction)
    {
        scroller.setFriction(friction);
    }

    /**
     * 滚动X到某个位置
     *
     * @param startX
     * @param toX
     * @param duration 动画时长，单位毫秒
     * @return true-已经开始滚动，false-调用者不需要处理
     */
    public final boolean scrollXTo(int startX, int toX, int duration)
    {
        return scrollTo(startX, 0, toX, 0, duration);
    }

    /**
     * 滚动Y到某个位置
     *
     * @param startY
     * @param toY
     * @param duration 动画时长，单位毫秒
     * @return true-已经开始滚动，false-调用者不需要处理
     */
    public final boolean scrollYTo(int startY, int toY, int duration)
    {
        return scrollTo(0, startY, 0, toY, duration);
    }

    /**
     * 滚动到某个位置
     *
     * @param startX
     * @param startY
     * @param toX
     * @param toY
     * @param duration 动画时长，单位毫秒
     * @return true-已经开始滚动，false-调用者不需要处理
     */
    public final boolean scrollTo(int startX, int startY, int toX, int toY, int duration)
    {
        // Turns the target into a delta; for example, going from 100 to 40 gives dX = -60.
        final int dX = toX - startX;
        final int dY = toY - startY;

        return startScroll(startX, startY, dX, dY, duration);
    }

    /**
     * @param startX
     * @param dX     滚动X的距离，+值表示向左滚动，-值向右滚动
     * @param duration
     * @return
     */
    public final boolean scrollXBy(int startX, int dX, int duration)
    {
        return startScroll(startX, 0, dX, 0, duration);
    }

    /**
     * @param startY
     * @param dY     滚动Y的距离，+值表示向上滚动，-值向下滚动
     * @param duration
     * @return
     */
    public final boolean scrollYBy(int startY, int dY, int duration)
    {
        return startScroll(0, startY, 0, dY, duration);
    }

    /**
     * 开始滚动
     *
     * @param startX
     * @param startY
     * @param dX     X轴滚动的距离，+值表示向左滚动，-值向右滚动
     * @param dY     Y轴滚动的距离，+值表示向上滚动，-值向下滚动
     * @param duration
     */
    public final boolean startScroll(int startX, int startY, int dX, int dY, int duration)
    {
        // A zero delta on both axes starts nothing and returns false, leaving the positions, the
        // flag and the listener untouched.
        final boolean started = !(dX == 0 && dY == 0);

        if (started)
        {
            // 记录起始位置
            endX = startX;
            endY = startY;

            // Any negative duration means derive it: with baseDistance 100, duration 200 and
            // maxDuration 400, a move of dX 30, dY 40 is 50 px, giving 200 * 0.5 + 200 = 300 ms.
            if (duration < 0)
                duration = computeDuration(dX, dY, baseDistance, maxDuration, this.duration);

            scroller.startScroll(startX, startY, dX, dY, duration);
            // A Scroller reports unfinished right after startScroll, so this only flips the cached
            // flag to false, and no callback fires on start.
            checkState();
        }

        return started;
    }

    public final boolean flingX(int startX, int velocityX, int minX, int maxX)
    {
        return fling(startX, 0, velocityX, 0, minX, maxX, 0, 0);
    }

    public final boolean flingY(int startY, int velocityY, int minY, int maxY)
    {
        return fling(0, startY, 0, velocityY, 0, 0, minY, maxY);
    }

    public final boolean fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY)
    {
        // Starts only if an axis has a non-zero velocity and a start strictly inside its bounds;
        // flingX passes 0 for startY, minY and maxY, so 0 > 0 fails and only X counts.
        final boolean started = (startX > minX && startX < maxX && velocityX != 0)
                || (startY > minY && startY < maxY && velocityY != 0);

        if (started)
        {
            // 记录起始位置
            endX = startX;
            endY = startY;

            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
            checkState();
        }

        return started;
    }

    /**
     * 更新动画进度
     *
     * @return true-动画正在执行
     */
    public final boolean update()
    {
        // The position is read even when this returns false, so endX/endY still track where the
        // engine stopped.
        final boolean computeScrollOffset = scroller.computeScrollOffset();
        final int x = scroller.getCurrX();
        final int y = scroller.getCurrY();

        if (computeScrollOffset)
        {
            // The listener hears only real moves, with the previous frame's position as the old
            // values, and only while the engine reports progress.
            if (x != endX || y != endY)
                notifyScrollChanged(endX, endY, x, y);
        }

        endX = x;
        endY = y;
        // Fires onScrollStateChanged(false) and onFinished the first time the engine reports
        // finished.
        checkState();
        return computeScrollOffset;
    }

    /**
     * 停止滚动
     *
     * @return 完成状态是否发生变化
     */
    public final boolean stop()
    {
        // Aborting first makes isFinished true before the flag comparison.
        scroller.abortAnimation();
        // Returns false and fires nothing if no motion was running.
        return updateFinished(true);
    }

    private void checkState()
    {
        updateFinished(false);
    }

    /**
     * Only a change of the flag counts; a change to unfinished just updates the cache, while a
     * change to finished fires onScrollStateChanged(force) and then onFinished, in that order.
     */
    private boolean updateFinished(boolean force)
    {
        final boolean finished = scroller.isFinished();

        if (this.finished == finished)
            return false;

        this.finished = finished;

        if (finished)
        {
            notifyScrollStateChanged(force);
            notifyFinished();
        }

        return true;
    }

    protected void notifyFinished()
    {
        if (listener != null)
            listener.onFinished();
    }

    protected void notifyScrollChanged(int oldX, int oldY, int newX, int newY)
    {
        if (listener != null)
            listener.onScrollChanged(oldX, oldY, newX, newY);
    }

    protected void notifyScrollStateChanged(boolean stop)
    {
        if (listener != null)
            listener.onScrollStateChanged(stop);
    }

    /**
     * 计算动画时长
     *
     * @return
     */
    public static int computeDuration(int dX, int dY, int baseDistance, int maxDuration, int duration)
    {
        // Signs are dropped, so negative settings act like positive ones.
        maxDuration = Math.abs(maxDuration);
        duration = Math.abs(duration);
        baseDistance = Math.abs(baseDistance);

        if (baseDistance == 0)
        {
            // 原始距离为0，返回duration
            return duration;
        }

        // Checked after the baseDistance 0 case, so that case never throws.
        if (duration > maxDuration)
        {
            throw new IllegalArgumentException();
        }

        final float distance;
        // Straight-line length of the move; dX 30 and dY 40 give 50.
        distance = (float) Math.sqrt(Math.abs(dX * dX) + Math.abs(dY * dY));

        // Happens only when both deltas are 0, which startScroll never passes, though this method
        // is public.
        if (distance == 0)
            return 0;

        final float factor = distance / baseDistance;
        // Grows linearly from a floor of duration: 300 px with base 100 and duration 200 gives
        // 800, which the cap below cuts to 400 when maxDuration is 400.
        final float computeDuration = duration * factor + duration;

        return Math.min((int) computeDuration, maxDuration);
    }
}
