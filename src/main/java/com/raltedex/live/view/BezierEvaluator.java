/*
 * Computes points on a cubic Bezier curve for a property animation. The two inner control points
 * are fixed at construction, and the animator supplies the start and end points on each frame.
 */
package com.raltedex.live.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {

    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        PointF point0 = (PointF) startValue;
        PointF point3 = (PointF) endValue;
        return bezierPoint(t, point0, point3);
    }

    public PointF bezierPoint(float t, PointF point0, PointF point3){
        // With f = 1 - t, the four weights at t = 0.5 are 0.125, 0.375, 0.375 and 0.125, so the
        // midpoint is pulled toward both control points.
        float f = 1 - t;
        PointF pointF = new PointF();
        float f1 = f * f * f * point0.x;
        float f2 = 3 * f * f * t * pointF1.x;
        float f3 = 3 * f * t * t * pointF2.x;
        float f4 = t * t * t * point3.x;
        pointF.x = f1 + f2 + f3 + f4;
        f1 = f * f * f * point0.y;
        f2 = 3 * f * f * t * pointF1.y;
        f3 = 3 * f * t * t * pointF2.y;
        f4 = t * t * t * point3.y;
        pointF.y = f1 + f2 + f3 + f4;
        return pointF;
    }
}
