package com.prirator.medical.core.mvp.view;

import java.util.List;

/**
 * A screen that lists hospitals (booking, search, pickers, community services).
 */
public interface HospitalListView<T> extends BaseView {
    void showHospitals(List<T> hospitals);
}
