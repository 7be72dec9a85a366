package com.prirator.medical.zhengjiang.ui.fragment.registration;

/**
 * The patient's past bookings: those cancelled.
 */
public class HistoryVisitFragment extends WaitingVisitFragment {
    @Override
    protected String state() {
        return "2";
    }
}
