/*
 * Geometry helpers for placing and rotating arrows between gesture nodes, working on node centres.
 */
package com.dalvidex.ehealth_lib.view.gesturelock;

import android.graphics.Point;

class Util {
    public static Point calculationPoint(float r, GestureView.GesturePoint first, GestureView.GesturePoint second) {
        final int x0 = first.getCenterX();
        final int y0 = first.getCenterY();
        final int x1 = second.getCenterX();
        final int y1 = second.getCenterY();
        // Returns the point r pixels from first's centre toward second's, or null when the centres
        // are closer than r; from (0,0) to (100,0) with r 72 it gives (72,0).
        final double l = Math.sqrt(Math.pow(x1 - x0, 2) + Math.pow(y1 - y0, 2));
        Point point = null;
        if (l >= r) {
            int x = (int) (x0 + (x1 - x0) * r / l);
            int y = (int) (y0 + (y1 - y0) * r / l);
            point = new Point(x, y);
        }
        return point;
    }

    public static float calculationAngle(GestureView.GesturePoint first, GestureView.GesturePoint second) {
        final int dx = second.getCenterX() - first.getCenterX();
        final int dy = second.getCenterY() - first.getCenterY();
        // Screen y grows downward, so a target straight below gives 90 degrees and one straight to
        // the left gives 180.
        float rad = (float) Math.atan2(dy, dx);
        float angle = (float) (rad * 180 / Math.PI);
        return angle;
    }
}
