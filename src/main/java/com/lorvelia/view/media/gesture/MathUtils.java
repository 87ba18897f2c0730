/*
 * Geometry helpers for touch gestures: the straight-line distance and midpoint between two points
 * or the first two pointers of a MotionEvent, the angle of the line between two points, and
 * rotating a point about a pivot.
 */
package com.lorvelia.view.media.gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * 计算的工具类
 */
public class MathUtils {

    /**
     * 计算两个手指间的直线距离
     *
     * @param event 手势参数
     * @return 相对距离
     */
    public static float distance(MotionEvent event) {
        // Reads pointer indices 0 and 1, so at least two pointers must be down when this is
        // called.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float distance(PointF a, PointF b) {
        float x = a.x - b.x;
        float y = a.y - b.y;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float distance(float x0, float y0, float x1, float y1) {
        float x = x0 - x1;
        float y = y0 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes into the caller's PointF rather than returning a new one, so the same object can be
     * reused across events.
     */
    public static void midpoint(MotionEvent event, PointF result) {
        midpoint(event.getX(0), event.getY(0), event.getX(1), event.getY(1), result);
    }

    public static void midpoint(float x0, float y0, float x1, float y1, PointF result) {
        // Example: (0,0) and (10,4) give (5,2).
        result.x = (x0 + x1) / 2;
        result.y = (y0 + y1) / 2;
    }

    /**
     * 计算指定点绕旋转轴点通过z轴旋转指定角度后的新坐标
     *
     * @param point 待旋转的点坐标
     * @param firstPoint 旋转轴点
     * @param moveAfterRotate 旋转的角度
     */
    public void rotate(PointF point, PointF firstPoint, float moveAfterRotate) {
        // The point is moved in place: it is shifted so the pivot is the origin, rotated by the
        // angle in radians, then shifted back; e.g. point (2,1), pivot (1,1), π/2 gives offset
        // (1,0), then (0,1), then (1,2).
        float tempX = point.x;
        float tempY = point.y;
        float rotation = moveAfterRotate;

        float pivotX = firstPoint.x;
        float pivotY = firstPoint.y;
        tempX -= pivotX;
        tempY -= pivotY;

        point.x = (float)((Math.cos(rotation)*tempX) - (Math.sin(rotation)*tempY) + pivotX);
        point.y = (float)((Math.sin(rotation)*tempX) + (Math.cos(rotation)*tempY) + pivotY);
    }

    public static float angle(PointF a, PointF b) {
        return angle(a.x, a.y, b.x, b.y);
    }

    public static float angle(float x0, float y0, float x1, float y1) {
        // Returns radians in the range -π to π, measured from the first point to the second; (0,0)
        // to (0,1) gives π/2.
        return (float) Math.atan2(y1 - y0, x1 - x0);
    }
}
