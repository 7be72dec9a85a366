/*
 * Empty implementation of SwipeFractionListener; both callbacks ignore their arguments, so
 * subclasses override only what they need.
 */
package com.dalvidex.ehealth_lib.view.recyclerview.swipe.listener;

import com.dalvidex.ehealth_lib.view.recyclerview.swipe.SwipeMenuLayout;

/**
 * 侧滑菜单事件回调空实现
 */
public class SimpleSwipeFractionListener implements SwipeFractionListener {
    @Override
    public void beginMenuSwipeFraction(SwipeMenuLayout menuLayout, float fraction) {

    }

    @Override
    public void endMenuSwipeFraction(SwipeMenuLayout menuLayout, float fraction) {

    }
}
