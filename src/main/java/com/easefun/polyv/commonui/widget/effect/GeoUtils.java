package com.easefun.polyv.commonui.widget.effect;

import android.graphics.PointF;

import java.util.List;

public class GeoUtils {

    public final static double TWO_PI = Math.PI * 2;

    /**
     * Method retrieves the quadrant location of the secondary coordinates pair relative to the primary coordinates pair.
     * The primary coordinates pair acts as a center of Axis X and Y.
     *
     * @return Quadrant number (1,2,3 or 4). If the coordinates pairs share an x or y value method returns -1
     */
    public static int quadrant(PointF primary, PointF secondary) {
        // Screen-style numbering: secondary left of and above primary is 4, right and above is 3,
        // right and below is 2, left and below is 1. Any shared x or y returns -1.
        if (primary.x > secondary.x && primary.y > secondary.y) {
            return 4;
        } else if (primary.x < secondary.x && primary.y > secondary.y) {
            return 3;
        } else if (primary.x < secondary.x && primary.y < secondary.y) {
            return 2;
        } else if (primary.x > secondary.x && primary.y < secondary.y) {
            return 1;
        } else if (primary.x == secondary.x && primary.y > secondary.y) {
            return -1;
        } else if (primary.x == secondary.x && primary.y < secondary.y) {
            return -1;
        } else if (primary.x < secondary.x && primary.y == secondary.y) {
            return -1;
        } else if (primary.x > secondary.x && primary.y == secondary.y) {
            return -1;
        } else {
            return -1;
        }
    }

    public static float distance(PointF a, PointF b) {
        return (float) Math.sqrt(Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    /**
     * Line equation: y - y1 = slope(x - x1)
     * <p>
     * The operation shown below adds two points to a PointF list, positioned at the specified 'distance' from the origin
     * on both sides of it, along the direction given by the slope. A null slope places them horizontally.
     *
     * @param origin
     * @param distance
     * @param slope
     * @param coordinates
     */
    public static void addMirroredPoints(PointF origin, float distance, Double slope, List<PointF> coordinates) {
        // With a null slope the offsets lie along the x axis at the full distance.
        float x = distance, y = 0;

        if (slope != null) {
            // atan yields an angle in (-pi/2, pi/2), so cos is positive and the first point added
            // always has the larger x. For example, slope 1 and distance sqrt(2) give offsets (1,
            // 1).
            float angle = (float) Math.atan(slope);
            y = (float) (Math.sin(angle) * distance);
            x = (float) (Math.cos(angle) * distance);
        }

        coordinates.add(new PointF(
                origin.x + x,
                origin.y + y
        ));

        coordinates.add(new PointF(
                origin.x - x,
                origin.y - y
        ));
    }

    /**
     * @param radians Value in radians
     * @return Value in degrees
     */
    public static double radiansToDegrees(double radians) {
        // For example, pi becomes 180.
        return (radians / TWO_PI) * 360;
    }

    /**
     * Method adds (quadrant - 1) quarter turns to the 'angle' in the xy system.
     * Negative angles are first shifted by a quarter turn.
     *
     * @param angle
     * @param quadrant
     * @return
     */
    public static double quadrantAngle(double angle, int quadrant) {
        // For example, -pi/6 becomes pi/3, and quadrant 3 then adds pi, giving 4pi/3.
        if (angle < 0)
            angle += Math.PI / 2;

        angle += (quadrant - 1) * (Math.PI / 2);

        return angle;
    }

}
