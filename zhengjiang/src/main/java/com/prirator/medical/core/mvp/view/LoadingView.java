package com.prirator.medical.core.mvp.view;

/**
 * A screen that shows a loading state while a request runs (BaseView's callbacks).
 */
public interface LoadingView extends BaseView {

}
