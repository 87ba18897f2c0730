/*
 * Base class for the canvas's editable shapes, driving them from touch input through two paths.
 * handleRelease is used while a shape is first drawn: drags set its position, and a valid result
 * is handed to the view on release. handleDrag is used once a shape is selected: a drag resizes it
 * if selectHandle picked a handle, otherwise it moves the whole shape. On release, notifyIfMoved
 * lets the view record history. TouchTracker supplies the deltas and the moved flag that both
 * paths read.
 */
package com.lorvelia.picturecanvas.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public abstract class Shape {

	@Override
	public Object clone() throws CloneNotSupportedException {
		return duplicate();
	}

	/**
	 * 克隆一个新的
	 */
	public abstract Shape duplicate();

	private long lastTapTime;

	/**
	 * Tracks one gesture: deltaX and deltaY are the step since the previous update, while moved
	 * compares against the origin.
	 */
	public static class TouchTracker {

		float originX, originY;
		float lastX, lastY;
		float deltaX, deltaY;
		private long startTime = System.currentTimeMillis();
		boolean moved = false;

		public TouchTracker(float originX, float originY) {
			this.originX = originX;
			this.originY = originY;
			setLast(originX, originY);
		}

		/**
		 * Leaves moved and the deltas as they were, so a gesture already counted as moved stays
		 * so.
		 */
		public void reset(float originX, float originY) {
			this.originX = originX;
			this.originY = originY;
			setLast(originX, originY);
		}

		public void setLast(float lastX, float lastY) {
			this.lastX = lastX;
			this.lastY = lastY;
		}
		/**
		 * @param touchX 当前手指所在的位置 x
		 * @param touchY 当前手指所在的位置 y
		 * @param moveThreshold 移动阀值
		 * @return 返回是否正在移动
		 */
		public boolean update(float touchX, float touchY, float moveThreshold) {
			deltaX = touchX - lastX;//手指偏移了多少
			deltaY = touchY - lastY;
			lastX = touchX;//记录最后手指位置
			lastY = touchY;
			//离起点超过阀值即视为移动
			if ((Math.abs(touchX - originX) > moveThreshold)
					|| (Math.abs(touchY - originY) > moveThreshold))
				moved = true;
			// moved is sticky: once the finger leaves the threshold square around the origin, it
			// stays true even if the finger returns.
			return moved;
		}
	}

	protected final int handleRadius;
	protected final int handleIndex=-1;
	protected TPictureCompilerView view;
	protected RectF bounds;
	protected Paint outlinePaint;
	protected Paint handlePaint;
	protected Paint paint;
	protected PointF[] points;
	protected PointF activePoint;

	public Shape(TPictureCompilerView compilerView) {
		handleRadius = TPictureCompilerView.dpToPx(8);
		view = compilerView;
		bounds = new RectF();
		outlinePaint = new Paint();
		handlePaint = new Paint();
		outlinePaint.setColor(Color.rgb(0x69, 0xd7, 0xff));//外围线条颜色
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(5);
		outlinePaint.setAntiAlias(true);
		handlePaint.setStyle(Paint.Style.FILL);
		handlePaint.setAntiAlias(true);
	}

	abstract public boolean isValid();

	abstract protected void move(float dx, float dy);
	/** 绘制图形 */
	abstract protected void drawShape(Canvas canvas);
	/** 重新设置大小 */
	abstract protected void resize(float dx, float dy);
	/** 选中后绘制的边框 */
	abstract protected void drawHandles(Canvas canvas);
	/** 设置位置 */
	abstract public void setPosition(float x, float y);
	/** 命中测试 */
	abstract public boolean hitTest(float x, float y);
	/** 获取实际位置大小 */
	abstract public RectF getBounds();

	/** 取消选中 */
	public void onDeactivate() {}
	/** 选中后 */
	public void onActivate() {}

	/**
	 * Creation path: each drag event sets the shape's position to the latest touch point. The view
	 * hears about the shape only if it is valid when the finger lifts.
	 */
	public void handleRelease(TouchTracker tracker, int action) {

		switch (action) {
			//按下
			case 0:
				view.invalidate();
				break;
			//抬起
			case 1:
				// 当图形有效的时候，触发选中事件
				if (isValid()) {
					view.onShapeDrawn(this);
					onActivate();
					view.invalidate();
				}
				break;
			//拖动
			case 2:
				setPosition(tracker.lastX, tracker.lastY);
				view.invalidate();
				break;
			default:
				break;
		}
	}

	/**
	 * Editing path for a selected shape. Release clears activePoint so the next drag moves the
	 * whole shape unless a handle is picked again.
	 */
	public void handleDrag(TouchTracker tracker, int action) {

		switch (action) {
			//按下
			case 0:
				this.view.invalidate();
				break;
			//抬起
			case 1:
				this.activePoint = null;
				notifyIfMoved(tracker);
				this.view.invalidate();
				break;
			//拖动
			case 2:
				if (this.activePoint != null)
					//拖动控制点时重新设置大小
					resize(tracker.deltaX, tracker.deltaY);
				else
					//整体移动
					move(tracker.deltaX, tracker.deltaY);
				this.view.invalidate();
		}
	}

	/**
	 * Each handle gets a square of half-width 1.5 × handleRadius, and the first match in array
	 * order wins. Example: if handleRadius is 16 px, fudge is 24 px, so a touch within 24 px on
	 * both axes of a handle selects it.
	 */
	public boolean selectHandle(float x, float y) {
		float fudge = handleRadius * 1.5f;
		for (PointF point : points) {
			RectF bounds = new RectF(point.x - fudge, point.y - fudge, point.x + fudge, point.y + fudge);
			if (bounds.contains(x, y)) {
				activePoint = point;
				return true;
			}
		}
		return false;
	}


	/**
	 * Only a tap that was not a double tap resets lastTapTime. A third quick tap is measured
	 * against the first one, so it can also count as a double tap.
	 */
	protected boolean isDoubleTap() {
		long t = System.currentTimeMillis(), delta = t - lastTapTime;
		boolean doubleTap = 0 < delta && delta < 300L;
		if (!doubleTap) {
			lastTapTime = t;
		}
		return doubleTap;
	}

	/**
	 * Gives the copy its own points, paints and active point, so editing the copy leaves this
	 * shape unchanged.
	 */
	protected void copyTo(Shape other) {
		if (this.points != null) {
			other.points = new PointF[this.points.length];
			for (int i = 0; i < this.points.length; i++) {
				other.points[i] = new PointF(this.points[i].x, this.points[i].y);
			}
		}
		if (this.outlinePaint != null) {
			other.outlinePaint = new Paint(this.outlinePaint);
		}
		if (this.handlePaint != null) {
			other.handlePaint = new Paint(this.handlePaint);
		}
		if (this.paint != null) {
			other.paint = new Paint(this.paint);
		}
		if (this.activePoint != null) {
			other.activePoint = new PointF(this.activePoint.x, this.activePoint.y);
		}
	}

	protected void notifyIfMoved(TouchTracker tracker) {
		if (tracker.moved) {
			view.recordHistory();
		}
	}
}
