/*
 * Draws nine circles in a 3x3 grid sized by the view's shorter side, filling in blue those whose
 * digit appears in the gesture string and outlining the rest in gray; setPath stores the string
 * and redraws.
 */
package com.dalvidex.ehealth_lib.view.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small 3x3 preview of a gesture: the nodes named in the path ("0".."8") are filled.
 */
public class LockIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String path = "";

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setPath(String gestureCode) {
        path = gestureCode == null ? "" : gestureCode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float radius = cell / 3f;
        for (int i = 0; i < 9; i++) {
            // Only membership counts, not order or repeats: path "0147" lights the top-left,
            // top-middle, centre and bottom-middle nodes.
            boolean on = path.indexOf((char) ('0' + i)) >= 0;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
            // Node i sits in column i % 3 and row i / 3, so node 5 is centred at (2.5, 1.5) cells.
            canvas.drawCircle(cell * (i % 3 + 0.5f), cell * (i / 3 + 0.5f), radius, paint);
        }
    }
}
