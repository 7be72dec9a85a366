package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

import java.util.List;

/** Hospitals for the map and the hospital list; showList and showHospitalsEmpty are left to the screens that want them. */
public interface HealthMapView<T> extends BaseView {
    void showHospitals(List<T> hospitals);

    default void showHospitalsEmpty(List<T> hospitals) {
    }

    default void showList(List<T> hospitals) {
    }
}
