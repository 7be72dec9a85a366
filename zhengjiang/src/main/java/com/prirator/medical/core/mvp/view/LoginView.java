/*
 * Receives the parsed reply of a successful login request.
 */
package com.prirator.medical.core.mvp.view;

public interface LoginView<T> extends BaseView {
    void onLoginSuccess(T result);
}
