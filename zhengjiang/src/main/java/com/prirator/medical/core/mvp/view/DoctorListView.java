package com.prirator.medical.core.mvp.view;

/**
 * A screen that shows doctors (of one department, or found by a keyword).
 */
public interface DoctorListView<T> extends BaseView {
    void showDoctors(T doctors);
}
