package com.prirator.medical.core.mvp.view;

/**
 * A screen told when its request was accepted.
 */
public interface SuccessCallback extends BaseView {
    void onSuccess();
}
