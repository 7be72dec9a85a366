package com.dalvidex.ehealth_lib.base;

/**
 * A presenter bound to one view; Dagger calls attachView, the screen calls detachView when it goes.
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
