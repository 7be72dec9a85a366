package com.prirator.medical.core.mvp.view;

/** The unpaid bills of a patient at a hospital. */
public interface PaymentInquiryView<T> extends BaseView {
    void onRecordsLoaded(T records);
}
