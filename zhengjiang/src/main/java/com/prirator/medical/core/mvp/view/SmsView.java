package com.prirator.medical.core.mvp.view;

/** A screen that asks for an SMS code: the server's reply carries the mobile and the code sent. */
public interface SmsView<T> extends BaseView {
    void onSmsSuccess(T result);
}
