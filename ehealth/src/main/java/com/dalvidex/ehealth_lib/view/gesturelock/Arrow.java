/*
 * Holds one arrow marker for the gesture lock: its two bitmaps, its drawing position and its
 * rotation. The constructor shifts the given point back by half the bitmap size, so a canvas
 * translated to that point draws the image centred there. getMatrix rotates the bitmap about its
 * own centre by the stored angle.
 */
package com.dalvidex.ehealth_lib.view.gesturelock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;

class Arrow {
    private Bitmap normal;
    private Bitmap wrong;
    private Point point;
    private float angle;
    private int btmCentx;
    private int btmCenty;

    public Arrow(Context ctx, Point point, float angle, Bitmap arrowNormal, Bitmap arrowWrong) {
        super();
        this.initBitmap(ctx, arrowNormal, arrowWrong);
        // The passed Point is changed in place, so the caller's object is shifted too; GestureView
        // translates its canvas with that same object.
        point.x -= btmCentx;
        point.y -= btmCenty;
        this.point = point;
        this.angle = angle;
    }

    public void initBitmap(Context ctx, Bitmap arrowNormal, Bitmap arrowWrong) {
        // On a new instance both fields are null, so the given bitmaps are always taken.
        if (normal == null) {
            normal = arrowNormal;
            btmCentx = normal.getWidth() / 2;
            btmCenty = normal.getHeight() / 2;
        }
        if (wrong == null) {
            wrong = arrowWrong;
        }
    }

    public Matrix getMatrix() {
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, btmCentx, btmCenty);
        return matrix;
    }

    public Bitmap getBitmap(State state) {
        Bitmap bitmap;
        switch (state) {
            case WRONG:
                bitmap = wrong;
                break;
            case NORMAL:
                bitmap = normal;
                break;
            // Selected arrows reuse the normal bitmap; only WRONG has an image of its own.
            case SELECTED:
                bitmap = normal;
                break;
            default:
                bitmap = null;
                break;
        }
        return bitmap;
    }
}
