/*
 * Callback pair that receives a SwipeMenuLayout together with a float fraction, one call marked
 * begin and one marked end.
 */
package com.dalvidex.ehealth_lib.view.recyclerview.swipe.listener;

import com.dalvidex.ehealth_lib.view.recyclerview.swipe.SwipeMenuLayout;

/**
 * 侧滑菜单事件回调
 */
public interface SwipeFractionListener {

    void beginMenuSwipeFraction(SwipeMenuLayout swipeMenuLayout, float fraction);

    void endMenuSwipeFraction(SwipeMenuLayout swipeMenuLayout, float fraction);
}
