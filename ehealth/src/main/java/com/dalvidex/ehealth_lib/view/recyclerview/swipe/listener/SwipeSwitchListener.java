package com.dalvidex.ehealth_lib.view.recyclerview.swipe.listener;

import com.dalvidex.ehealth_lib.view.recyclerview.swipe.SwipeMenuLayout;

/**
 * 侧滑菜单状态事件监听
 */
public interface SwipeSwitchListener {

    /**
     * 侧滑菜单开始打开
     *
     * @param swipeMenuLayout 侧滑菜单控件
     */
    void beginMenuOpened(SwipeMenuLayout swipeMenuLayout);

    /**
     * 侧滑菜单开始关闭
     *
     * @param swipeMenuLayout 侧滑菜单控件
     */
    void beginMenuClosed(SwipeMenuLayout swipeMenuLayout);

    /**
     * 侧滑菜单打开结束
     *
     * @param swipeMenuLayout 侧滑菜单控件
     */
    void endMenuOpened(SwipeMenuLayout swipeMenuLayout);

    /**
     * 侧滑菜单关闭结束
     *
     * @param swipeMenuLayout 侧滑菜单控件
     */
    void endMenuClosed(SwipeMenuLayout swipeMenuLayout);
}
