/*
 * Receives the parsed reply of a successful account registration.
 */
package com.prirator.medical.core.mvp.view;

public interface RegisterView<T> extends BaseView {
    void onRegisterSuccess(T result);
}
