package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.LoadingView;

/**
 * Attached by the booking confirmation beside its main presenter; it makes no call.
 */
public class ReservationPresenter extends BasePresenter<LoadingView> {
}
