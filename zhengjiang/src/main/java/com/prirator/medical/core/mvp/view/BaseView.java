package com.prirator.medical.core.mvp.view;

/**
 * The callbacks every presenter makes around one request: showLoading first, then the screen's
 * success callback, showEmpty or showError, then hideLoading and restoreStatus. loadData is the
 * screen's (re)load, which BaseMvpActivity calls once at start.
 */
public interface BaseView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showEmpty() {
    }

    default void showError(String message) {
    }

    default void restoreStatus() {
    }

    default void loadData() {
    }
}
