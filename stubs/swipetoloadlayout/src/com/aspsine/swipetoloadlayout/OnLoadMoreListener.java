package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's load-more callback (the library is on JitPack only).
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
