package com.prirator.medical.core.mvp.view;

/**
 * A screen that shows departments (of one hospital, or found by a keyword).
 */
public interface DepartmentView<T> extends BaseView {
    void showDepartments(T departments);
}
