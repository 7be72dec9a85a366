package com.prirator.medical.core.mvp.view;

/** A hospital's check-up packages: {@code showSetMealList} gets the list. */
public interface SetMealView<T> extends BaseView {
    void showSetMealList(T data);
}
