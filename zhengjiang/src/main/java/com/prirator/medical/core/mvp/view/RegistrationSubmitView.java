package com.prirator.medical.core.mvp.view;

/**
 * The booking confirmation: the booking made, the server's refusal, or no answer.
 */
public interface RegistrationSubmitView<T> extends BaseView {
    void onSubmitSuccess(T booking);

    void onSubmitFailed(String message);

    void onRequestError();
}
