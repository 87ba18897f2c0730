/*
 * Draws a filled arrow whose tip is points[0] and whose tail is points[1]. drawShape rebuilds two
 * paths on every draw from the direction between the two points. The notched fillPath is what gets
 * painted, while the simpler outlinePath backs hitTest and getBounds, so those report the arrow as
 * it was at the last draw. While the arrow is being created, setPosition moves only the tip. Once
 * it is selected, move shifts both ends and resize shifts whichever end selectHandle picked.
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
 * 箭头
 *
 */
public class AngleShape extends Shape {

    private Path fillPath = new Path();
    private Path outlinePath = new Path();

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public Shape duplicate() {
        return copy();
    }

    public AngleShape(TPictureCompilerView compilerView, PointF point) {
        super(compilerView);
        this.points = new PointF[]{new PointF(-1, -1),
                point == null ? new PointF(-1, -1) : point};
        this.paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    protected void drawShape(Canvas c) {
        // Direction from tip to tail, so the barbs at ±30° and the notches at ±18° fan back along
        // the shaft rather than past the tip.
        double degree = angleBetween(this.points[0], this.points[1]);

        // 箭头大小
        int arrowSize = TPictureCompilerView.dpToPx(28);
        // 箭头开口角度
        PointF p3 = pointAt(this.points[0], degree - 30, arrowSize);
        PointF p4 = pointAt(this.points[0], degree + 30, arrowSize);

        // 箭头内侧
        PointF p31 = pointAt(this.points[0], degree - 18, TPictureCompilerView.dpToPx(18));
        PointF p41 = pointAt(this.points[0], degree + 18, TPictureCompilerView.dpToPx(18));

        // 箭尾
        PointF p1 = pointAt(this.points[1], degree - 90, TPictureCompilerView.dpToPx(1));
        // p1 and p2 sit 1 dp on either side of the tail, perpendicular to the shaft, so the shaft
        // narrows to a thin sliver at its far end.
        PointF p2 = pointAt(this.points[1], degree + 90, TPictureCompilerView.dpToPx(1));

        this.fillPath.reset();
        this.outlinePath.reset();

        // The outline leaves out the notch points p31 and p41, so hit testing covers the whole
        // triangular head plus the shaft.
        outlinePath.moveTo(points[0].x, points[0].y);
        outlinePath.lineTo(points[0].x, points[0].y);
        outlinePath.lineTo(p3.x, p3.y);
        outlinePath.lineTo(p1.x, p1.y);
        outlinePath.lineTo(p2.x, p2.y);
        outlinePath.lineTo(p4.x, p4.y);
        outlinePath.close();

        fillPath.moveTo(points[0].x, points[0].y);
        fillPath.lineTo(points[0].x, points[0].y);
        fillPath.lineTo(p3.x, p3.y);
        fillPath.lineTo(p31.x, p31.y);
        fillPath.lineTo(p1.x, p1.y);
        fillPath.lineTo(p2.x, p2.y);
        fillPath.lineTo(p41.x, p41.y);
        fillPath.lineTo(p4.x, p4.y);
        fillPath.close();
        c.drawPath(this.fillPath, this.paint);
    }

    @Override
    protected void drawHandles(Canvas c) {
        c.drawPath(fillPath, outlinePaint);
        for (PointF p : this.points) {
            // A new gradient is made for each handle because a RadialGradient is fixed to the
            // centre it was built with.
            this.handlePaint.setShader(new RadialGradient(p.x, p.y,
                    this.handleRadius, new int[]{Color.WHITE,
                    Color.rgb(135, 215, 255)}, new float[]{0.2F, 0.8F},
                    Shader.TileMode.MIRROR));
            c.drawCircle(p.x, p.y, this.handleRadius, this.handlePaint);
        }
    }

    @Override
    protected void move(float dx, float dy) {
        points[0].offset(dx, dy);
        points[1].offset(dx, dy);
    }

    @Override
    protected void resize(float dx, float dy) {
        // selectHandle stores the array element itself, so offsetting activePoint drags just that
        // one end of the arrow.
        activePoint.offset(dx, dy);
    }

    @Override
    public void setPosition(float x, float y) {
        // Used while the arrow is first dragged out: the tail stays where the gesture began and
        // only the tip follows the finger.
        points[0].set(x, y);
    }

    @Override
    public boolean isValid() {
        // -1 is the constructor's marker for an end that has not been placed yet.
        if (this.points[0].x <= -1 || this.points[0].y <= -1
                || this.points[1].x <= -1 || this.points[1].y <= -1) {
            return false;
        }
        float cx = Math.abs(this.points[0].x - this.points[1].x);
        float cy = Math.abs(this.points[0].y - this.points[1].y);
        // Both ends must be more than 20 dp apart before the arrow counts as drawn.
        return Math.sqrt(cx * cx + cy * cy) > TPictureCompilerView.dpToPx(20);
    }

    @Override
    public boolean hitTest(float x, float y) {
        // Region.setPath needs a clip region, so the path's own bounds are used, which also
        // refreshes the bounds field.
        bounds = new RectF();
        Region region = new Region();
        outlinePath.computeBounds(bounds, true);
        region.setPath(outlinePath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        return region.contains((int) x, (int) y);
    }

    @Override
    public RectF getBounds() {
        outlinePath.computeBounds(bounds, true);
        return bounds;
    }

    /**
     * Returns the screen-space angle in degrees from a to b, possibly above 360. Example: a=(0,0),
     * b=(10,0) gives l2=0 and a1=0, takes the third branch to 180, and returns 360, which points
     * along +x toward b.
     */
    private double angleBetween(PointF a, PointF b) {
        double l1 = Math.abs(a.x - b.x);
        double l2 = Math.abs(a.y - b.y);
        double l3 = Math.sqrt(l1 * l1 + l2 * l2);
        double a1 = Math.asin(l2 / l3) / Math.PI * 180;
        if (a.x < b.x && a.y > b.y)
            a1 = 180 - a1;
        else if (a.x > b.x && a.y < b.y)
            a1 = 360 - a1;
        else if (a.x <= b.x && a.y <= b.y)
            a1 = a1 + 180;
        return a1 + 180;
    }

    /**
     * Screen y grows downward, so angles increase clockwise on screen.
     */
    private PointF pointAt(PointF p, double angle, double radius) {
        double ax = p.x + Math.cos(Math.toRadians(angle)) * radius;
        double ay = p.y + radius * Math.sin(Math.toRadians(angle));
        return new PointF((float) ax, (float) ay);
    }

    public AngleShape copy() {
            // Passing null builds placeholder points, which copyTo then replaces with copies of
            // this arrow's points.
            AngleShape shape = new AngleShape(this.view, null);
            copyTo(shape);
            shape.fillPath = new Path(this.fillPath);
            shape.outlinePath = new Path(this.outlinePath);
            return shape;
    }
}
