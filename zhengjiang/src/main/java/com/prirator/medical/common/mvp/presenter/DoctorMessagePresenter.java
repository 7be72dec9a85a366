package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.core.mvp.presenter.BasePresenter;

/**
 * The doctor page's presenter: the page's data comes through its tabs, so it makes no call.
 */
public class DoctorMessagePresenter extends BasePresenter<Object> {
}
