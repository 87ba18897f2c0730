/*
 * Freehand pen stroke built from the touch points passed to setPosition. strokePath holds the
 * smoothed line that is drawn. boundsPath collects a circle around every point and backs getBounds
 * and hitTest. The single handle in points[0] is kept just beyond the lowest-rightmost point
 * reached. It moves with the stroke but cannot resize it.
 */
package com.lorvelia.picturecanvas.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

/**
 * 画笔
 *
 */
public class StrokeShape extends Shape{

	private Path strokePath;
	private PointF lastPoint;
	private Region hitRegion=new Region();
	private Path boundsPath;

	@Override
	public Object clone() throws CloneNotSupportedException {
		return copy();
	}

	@Override
	public Shape duplicate() {
		return copy();
	}

	public StrokeShape(TPictureCompilerView compilerView,PointF tLastPoint) {
		super(compilerView);
		paint=new Paint();
		strokePath=new Path();
		boundsPath=new Path();
		points=new PointF[]{new PointF()};
		if (tLastPoint==null){
			lastPoint=new PointF(-1,-1);
		}else {
			lastPoint=new PointF(tLastPoint.x,tLastPoint.y);
			strokePath.moveTo(tLastPoint.x,tLastPoint.y);
			strokePath.lineTo(tLastPoint.x,tLastPoint.y);
			boundsPath.moveTo(tLastPoint.x,tLastPoint.y);
			boundsPath.lineTo(tLastPoint.x,tLastPoint.y);
		}
		paint.setAntiAlias(true);
		paint.setStrokeWidth(15);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.RED);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	@Override
	public void setPosition(float x, float y) {
		// Each sampled point adds a circle of radius 15 to boundsPath, so bounds and hit testing
		// follow the line with some thickness.
		boundsPath.addCircle(x, y, 15, Path.Direction.CCW);
		if (strokePath.isEmpty()) {
			strokePath.moveTo(x, y);
			lastPoint.set(x, y);
		}
		// The previous point is the control point, which joins consecutive touch samples into one
		// continuous line.
		strokePath.quadTo(lastPoint.x, lastPoint.y, x, y);
		// Worked example with handleRadius 16: a point at (100,50) puts the handle at (124,74). A
		// later point at (80,120) gives max(124,104) and max(74,144), so the handle moves to
		// (124,144).
		points[0].set(Math.max(points[0].x, handleRadius * 1.5f + x), Math.max(points[0].y, handleRadius*1.5f+y));
		lastPoint.set(x,y);
	}

	@Override
	protected void drawShape(Canvas canvas) {
		canvas.drawPath(strokePath, paint);
	}

	@Override
	protected void drawHandles(Canvas canvas) {
		canvas.drawPath(strokePath,outlinePaint);
		for (PointF point : points) {
			handlePaint.setShader(new RadialGradient(point.x, point.y
					, handleRadius
					, new int[]{Color.WHITE,Color.rgb(0x87, 0xd7, 0xff)},
					new float[]{.2f,  0.8f},
					Shader.TileMode.MIRROR));
			canvas.drawCircle(point.x, point.y, handleRadius, handlePaint);
		}
	}

	@Override
	protected void move(float dx, float dy) {
		strokePath.offset(dx,dy);
		boundsPath.offset(dx,dy);
		points[0].offset(dx,dy);
	}

	/**
	 * The stroke's handle is not a resize control, so dragging it leaves the stroke as it is.
	 */
	@Override
	protected void resize(float dx, float dy) {

	}

	@Override
	public boolean isValid() {
		// A point at exactly 0 on either axis also counts as not drawn.
		return lastPoint.x>0&&lastPoint.y>0;//小于0说明没有点击过
	}

	@Override
	public RectF getBounds() {
		boundsPath.computeBounds(bounds,true);
		return bounds;
	}

	@Override
	public boolean hitTest(float x, float y) {
		// The clip comes from the bounds field as last filled by getBounds, so getBounds must run
		// after the latest change for the hit test to be current.
		hitRegion.setPath(boundsPath
				, new Region((int)bounds.left,(int)bounds.top,(int)bounds.right,(int)bounds.bottom));
		return hitRegion.contains((int)x,(int)y);
	}

	public StrokeShape copy(){
		// The constructor copies lastPoint into a new PointF and seeds paths, which are then
		// replaced by copies of this stroke's paths.
		StrokeShape shape=new StrokeShape(view, lastPoint);
		super.copyTo(shape);
		shape.strokePath=new Path(strokePath);
		shape.boundsPath=new Path(boundsPath);
		return shape;
	}

}
