package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/**
 * A screen that lists a patient's bookings.
 */
public interface NoVisitView<T> extends BaseView {
    void showData(T bookings);
}
