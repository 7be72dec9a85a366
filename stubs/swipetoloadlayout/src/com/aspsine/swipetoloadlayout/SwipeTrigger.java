package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for SwipeToLoadLayout's header/footer state callbacks (the library is on JitPack only).
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
