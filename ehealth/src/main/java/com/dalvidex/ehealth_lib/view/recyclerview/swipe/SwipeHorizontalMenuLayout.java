package com.dalvidex.ehealth_lib.view.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The horizontal swipe row used in layouts (menu on the right).
 */
public class SwipeHorizontalMenuLayout extends SwipeMenuLayout {

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
