package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.SuccessCallback;

/**
 * Attached by the add-member screen; it makes no request of its own.
 */
public class SuccessPresenter extends BasePresenter<SuccessCallback> {
}
