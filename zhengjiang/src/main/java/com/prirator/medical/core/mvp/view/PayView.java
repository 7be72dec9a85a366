package com.prirator.medical.core.mvp.view;

/**
 * Paying: the hospital's answer to a payment request (ChosePayMethodActivity), or the payment order
 * to hand to Alipay (PayActivity).
 */
public interface PayView<T> extends BaseView {
    default void onPaySuccess(String message) {
    }

    default void onPayFail(String message) {
    }

    default void startAlipay(T payOrder) {
    }
}
