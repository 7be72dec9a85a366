package com.dalvidex.ehealth_lib.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers for texts and views.
 */
public class AppUtil {

    /** Null, empty or blank. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The screen's {width, height} in pixels. */
    public static int[] getScreenDispaly(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** Measures a view not yet laid out, so getMeasuredWidth/Height give its wanted size. */
    public static void measureView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = lp == null || lp.width < 0
                ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        int height = lp == null || lp.height < 0
                ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        view.measure(width, height);
    }
}
