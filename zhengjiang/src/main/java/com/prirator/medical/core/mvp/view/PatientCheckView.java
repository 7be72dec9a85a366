package com.prirator.medical.core.mvp.view;

/** A screen that asks whether a mobile belongs to an account: found, or not registered. */
public interface PatientCheckView<T> extends BaseView {
    void onPatientSuccess(T result);

    void onNotRegistered(String message);
}
