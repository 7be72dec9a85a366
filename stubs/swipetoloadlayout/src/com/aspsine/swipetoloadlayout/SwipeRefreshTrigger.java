package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's header trigger (the library is on JitPack only).
 */
public interface SwipeRefreshTrigger {
    void onRefresh();
}
