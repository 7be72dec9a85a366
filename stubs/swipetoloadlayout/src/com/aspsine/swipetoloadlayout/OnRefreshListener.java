package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's refresh callback (the library is on JitPack only).
 */
public interface OnRefreshListener {
    void onRefresh();
}
