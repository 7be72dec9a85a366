package com.prirator.medical.core.mvp.view;

/**
 * A screen that may receive a certification token of type T; only the base callbacks are used.
 */
public interface TokenCallback<T> extends BaseView {
}
